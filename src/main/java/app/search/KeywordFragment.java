/*
 * Shows the search view model's suggestion words in a RecyclerView and forwards a tapped word to
 * SearchActivity.search. The pendingRefresh and viewCreated flags let a refresh flagged before the
 * view exists be applied once onViewCreated runs.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.SearchWordListener;
import com.braroza.food.search.SearchActivity;

import kotlin.jvm.internal.Reflection;

/**
 * The live keyword suggestions of the search screen: the words of the activity's SearchViewModel (filled by
 * MultiTextWatcher while typing) as a list; tapping one searches it.
 */
public final class KeywordFragment extends BaseFragment implements SearchWordListener {
    /**
     * The three suppliers fill ViewModelLazy's store, factory and extras producers in that order.
     * The model is looked up on the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            new FragmentViewModelSupplier(this, 0), new FragmentViewModelSupplier(this, 2),
            new FragmentViewModelSupplier(this, 1));
    public MixedListAdapter keyWordAdapter;
    public boolean viewCreated;
    public boolean pendingRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_keyword, container, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is built over the view model's own items list, so new words only need a
        // notify to show.
        keyWordAdapter = new MixedListAdapter(((SearchViewModel) viewModel.getValue()).items, (SearchWordListener) this);
        list.setAdapter(keyWordAdapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // A pending refresh flag set before this point is consumed here: one full notify, then the
        // flag is cleared.
        if (pendingRefresh) {
            pendingRefresh = false;
            keyWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast needs the host to be a
     * SearchActivity.
     */
    @Override
    public void search(String word) {
        ((SearchActivity) requireActivity()).search(word);
    }
}
