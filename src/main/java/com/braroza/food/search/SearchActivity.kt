/*
 * Runs a search screen with a text box, a fixed set of hot words and the saved search history,
 * both lists laid out with flexbox. A word comes either from the "searchWord" extra or through the
 * SearchWordListener callback. search saves that word in history, reloads the history list and
 * hands a SearchResultFragment to the fragment container. refreshHistory rebuilds the history
 * adapter from HistorySearchDao on every call. The input's listeners are wired last in onCreate.
 */
package com.braroza.food.search

import app.fund.actions.FocusChangeListener
import app.adapter.MixedListAdapter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.CaiPuDao
import com.braroza.food.dataandtool.HistorySearchDao
import com.braroza.food.dataandtool.KeyWordDao
import com.braroza.food.dataandtool.SearchWordListener
import com.google.android.flexbox.FlexboxLayoutManager
import app.response.ActivityInsetsHandler
import app.core.RowBinding
import app.databinding.ActivitySearchBinding
import androidx.core.view.ViewCompat
import app.search.KeywordFragment
import app.search.SearchButtonListener
import app.search.SearchEditorActionListener
import app.search.SearchResultFragment
import app.search.SearchViewModel
import androidx.viewbinding.ViewBindings
import app.zendetro.listeners.MultiTextWatcher

class SearchActivity : BaseActivity(), SearchWordListener {
    val TAG = "SearchActivity"
    lateinit var binding: ActivitySearchBinding
    val viewModel: SearchViewModel by viewModels()
    @JvmField
    val historyDao = HistorySearchDao(this)
    private val caiPuDao = CaiPuDao(this)
    val keyWordDao = KeyWordDao(this)
    val emptyState = KeywordFragment()
    private var searchWord : String? = null
    private var historyList : List<String> = ArrayList()
    /**
     * Fixed words listed in hotWordsRecycler, and nothing in this class changes them.
     */
    private val hotWords : ArrayList<String> = arrayListOf(
        "鲁菜",
        "川菜",
        "粤菜",
        "淮扬菜",
        "闽菜",
        "浙菜",
        "湘菜",
        "徽菜",
        "东北菜",
        "荤",
        "素",
        "荤素搭配",
        "健康美食",
        "减肥",
        "凉菜",
        "面食",
        "麻辣",
        "清淡",
        "汤"
    )

    companion object {
        const val DEFAULT_MODE = 0
        /** The same mode under the name that the search listeners read. */
        const val CODE = DEFAULT_MODE
    }

    /**
     * Set when onCreate puts focus on the input for an open that has no search word.
     */
    @JvmField
    var focusRequested = false


    /**
     * Builds a new adapter on each call rather than updating the old one. The whole history block
     * is hidden when the DAO returns no entries.
     */
    fun refreshHistory() {
        historyList = historyDao.getHistorySearch()
        binding.historyRecycler.adapter = MixedListAdapter(historyList, this)
        if (historyList.isEmpty()) {
            binding.historyContainer.visibility = View.GONE
        } else {
            binding.historyContainer.visibility = View.VISIBLE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131427379, null, false)
        // 布局中缺少控件时报出其资源名
        fun requireView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val searchButton = requireView(2131230988) as TextView
        val clearInputIcon = requireView(2131230989) as ImageView
        requireView(2131231011) as ConstraintLayout
        val hotWordsRecycler = requireView(2131231012) as RecyclerView
        requireView(2131231010) as TextView
        val fragmentContainer = requireView(2131231160) as FrameLayout
        val historyContainer = requireView(2131231245) as ConstraintLayout
        requireView(2131231244) as TextView
        val root = view as ConstraintLayout
        val historyRecycler = requireView(2131231621) as RecyclerView
        requireView(2131231670) as ConstraintLayout
        requireView(2131231671) as ImageView
        val clearHistoryButton = requireView(2131231674) as TextView
        val searchInput = requireView(2131231669) as EditText

        val _binding = ActivitySearchBinding(
            root, searchButton, clearInputIcon, hotWordsRecycler, fragmentContainer,
            historyContainer, historyRecycler, clearHistoryButton, searchInput
        )
        binding = _binding
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rootCoordinate)!!, ActivityInsetsHandler(28))

        // When a word is supplied, the search runs at once; otherwise focus goes to the input only
        // while viewModel.hasMore is true.
        searchWord = intent.getStringExtra("searchWord")
        if (searchWord != null) {
            binding.searchInput.setText(searchWord)
            search(searchWord!!)
        } else {
            if (viewModel.hasMore) {
                binding.searchInput.requestFocus()
                binding.clearInputIcon.visibility = View.VISIBLE
                focusRequested = true
                // The ViewModel outlives activity recreation, so clearing hasMore stops the focus
                // request from repeating, for example after a rotation.
                viewModel.hasMore = false
            }
        }

        // refreshHistory runs again here after the layout manager is set, even when search above
        // has already filled the list.
        binding.historyRecycler.layoutManager = FlexboxLayoutManager(this)
        refreshHistory()

        binding.hotWordsRecycler.layoutManager = FlexboxLayoutManager(this)
        binding.hotWordsRecycler.adapter = MixedListAdapter(
            hotWords as List<String>,
            this
        )

        // One listener class serves three views, told apart by code: 0 for the clear-history
        // button, 1 for the search button and 2 for the clear-input icon.
        binding.clearHistoryButton.setOnClickListener(SearchButtonListener(this, 0))
        binding.searchButton.setOnClickListener(SearchButtonListener(this, 1))
        binding.clearInputIcon.setOnClickListener(SearchButtonListener(this, 2))
        // The input's listeners are attached after the initial setText, so that text never reaches
        // MultiTextWatcher; later setText calls made by search do reach it.
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchInput.onFocusChangeListener = FocusChangeListener(1, this)
        binding.searchInput.addTextChangedListener(MultiTextWatcher(5, this))
    }

    /**
     * Always writes the word into the input, but an empty word stops there, with no history entry
     * and no fragment change.
     */
    override fun search(searchWord: String) {
        clearRecyclerFocus()
        binding.searchInput.setText(searchWord)
        if (searchWord.isNotEmpty()) {
            // Saving first and then refreshing keeps the visible history in step with the DAO.
            historyDao.insert(searchWord)
            refreshHistory()
            val fragmentId = binding.fragmentContainer.id
            // Each search makes a new SearchResultFragment, passes the word as its "searchWord"
            // argument and hands it to updateFragment under the container's id.
            val searchFragment = SearchResultFragment()
            val args = Bundle()
            args.putString("searchWord", searchWord)
            searchFragment.arguments = args
            updateFragment(fragmentId, searchFragment, false, direction = false)
        }
    }
}
