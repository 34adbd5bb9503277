/*
 * Loads one date's bills for the logged-in user from EllaTixDao into a list shown by a
 * RecyclerView, and keeps a money total and the date fields in step with that list. onCreate
 * builds the binding by looking up each required child view. It then reads the date from the
 * intent and finishes at once if the date or the user is absent; only after that are the adapter
 * created and the day loaded. Edits and deletions arrive by list position, and each one updates
 * items, the DAO, the adapter notification and the summary together, then sets RESULT_OK. Below
 * TIRAMISU, a back press first closes the add area.
 */
package com.braroza.food.ellatix

import android.content.Intent
import android.icu.text.DecimalFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.IntentExtras
import app.adapter.ModeClickListener
import app.adcard.ui.RecordAdapter
import app.databinding.ActivityEllaTixBinding
import app.ellatix.SearchClickListener
import app.ellatix.EditModeClickListener
import app.response.ActivityInsetsHandler
import app.response.ListenerHolder

import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.EllaTix2Listener
import com.braroza.food.dataandtool.EllaTixDao
import com.braroza.food.dataandtool.ZhangDan

import java.time.LocalDate

/**
 * Shows one day's bills for the current user; the adapter reports edits and deletions back through
 * EllaTix2Listener by list position.
 */
class EllaTixActivity: BaseActivity(), EllaTix2Listener {
    /**
     * Assigned in onCreate from the manual view lookup, so every method that touches the views
     * depends on onCreate having completed.
     */
    lateinit var binding: ActivityEllaTixBinding

    /** 查询的日期 */
    lateinit var searchDate: LocalDate

    /** 当前用户名 */
    lateinit var name:String

    /** 账单列表 */
    val items=ArrayList<ZhangDan>()

    /** 账单列表的适配器 */
    lateinit var ellaTixAdapter:RecordAdapter

    /** 为true时显示 showAllArea */
    @JvmField var showTotal=false


    /**
     * Deletes the row by user name and record id, then removes it from items and notifies only
     * that position, so every later row shifts up by one index. Nothing happens when there is no
     * user or the user's name is null. An out-of-range position throws at items[position].
     */
    override fun deleteEllaTixItem(position: Int) {
        var insert = Global.simpleUser
        var user: String
        if(insert!=null){
            if(insert.name!=null){
                user=insert.name!!
                var ellaTixDao=EllaTixDao(this)
                // The item is read before removeAt, because after removal the same index holds the
                // next record.
                var targetItem=items[position]
                ellaTixDao.deleteById(user,targetItem.id)
                items.removeAt(position)
                ellaTixAdapter.notifyItemRemoved(position)
                // Tells the calling screen that the data changed; the Intent carries no extras.
                this.setResult(RESULT_OK, Intent())
                refreshSummary()
            }
        }
    }

    /**
     * Replaces the entry with a copy that has the new content and amount, keeping id and all other
     * fields. The DAO update therefore targets the same stored row. The copy, not the old object,
     * is what gets saved and shown.
     */
    override fun updateEllaTixItem(position: Int,amount:Float,content:String) {
        var ellaTixDao=EllaTixDao(this)
        var copy = items[position].copy(content = content, amount = amount)
        items[position]=copy
        ellaTixDao.update( items[position])
        ellaTixAdapter.notifyItemChanged(position)
        // Focus is cleared after the change so the edited row does not keep input focus.
        clearRecyclerFocus()
        refreshSummary()
        this.setResult(RESULT_OK, Intent())
    }

    /** 将加载的条目显示到recyclerview上，并刷新汇总部分 */
    fun loadDayItems(){
        var ellaTixDao=EllaTixDao(this)
        // Queries by name and searchDate, both lateinit, so this works only after onCreate has set
        // them.
        var records:List<ZhangDan> = ellaTixDao.findByDay(name,searchDate)
        // Items is cleared and refilled rather than replaced, because the adapter holds this same
        // list instance from onCreate.
        items.clear()
        for(record in records){
            items.add(record)
        }
        // The whole list may differ, so a full data-set notification is used instead of per-item
        // ones.
        ellaTixAdapter.notifyDataSetChanged()
        refreshSummary()
    }

    /** 如果添加区域开放，那就关闭，否则什么也不做，有逻辑就返回true */
    fun hideAddArea():Boolean{
        // INVISIBLE keeps the area's layout space. Both inputs are emptied so the next opening
        // starts blank. Returning true lets onBackPressed treat the press as consumed.
        if(binding.addArea.visibility==View.VISIBLE){
            binding.addArea.visibility=View.INVISIBLE
            (binding.amountInput as EditText).setText("")
            (binding.contentInput as EditText).setText("")
            return true
        }
        return false
    }

    /** 刷新总金额和日期显示，总金额为当前列表中条目金额之和 */
    fun refreshSummary(){
        // "0.##" rounds to at most two decimals and drops trailing zeros: 12.5f shows ￥12.5, 3.0f
        // shows ￥3, and 2.456f shows ￥2.46. An empty list gives ￥0.
        var decimalFormat= DecimalFormat("0.##")
        var totalMoney=0.0f
        for(each in items){
            totalMoney+=each.amount
        }
        var money = decimalFormat.format(totalMoney).toString()
        var s = "￥" + money
        binding.totalText.setText(s)
        // LocalDate.toString gives the yyyy-MM-dd form, while monthValue and dayOfMonth are
        // unpadded, so March shows as "3".
        binding.dateText.setText(searchDate.toString())
        binding.yearText.setText(searchDate.year.toString())
        binding.monthText.setText(searchDate.monthValue.toString())
        binding.dayText.setText(searchDate.dayOfMonth.toString())

        // Visibility is set again on every refresh, so a change to showTotal shows up the next
        // time this runs.
        if(showTotal){
            binding.showAllArea.visibility=View.VISIBLE
        }
        else{
            binding.showAllArea.visibility=View.INVISIBLE
        }

    }

    // TIRAMISU 以下在此拦截返回键：添加区域打开时先关闭它
    override fun onBackPressed() {
        // On older versions the add area is closed first, and the default back action runs only
        // when nothing was open. From TIRAMISU on, the dispatcher callback registered in onCreate
        // handles back instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            var exitor=hideAddArea()
            if(!exitor) super.onBackPressed()
        }
        else{
            super.onBackPressed()
        }
    }
    companion object{
        const val DEFAULT_VALUE=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // 逐个查找布局中的必需控件，缺失时记录其ID用于报错
        val view = layoutInflater.inflate(2131427369, null, false)
        // missingId is set before each lookup, so when the run block returns null it holds the ID
        // whose view was not found.
        var missingId = 2131230817
        // Some lookups discard their result; they exist only to make presence of that view
        // mandatory.
        val bound = run<ActivityEllaTixBinding?> {
            missingId = 2131230817
            val addArea = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230817) ?: return@run null
            missingId = 2131230818
            val confirmIcon = ViewBindings.findChildViewById<ImageView>(view, 2131230818) ?: return@run null
            missingId = 2131230819
            ViewBindings.findChildViewById<ImageView>(view, 2131230819) ?: return@run null
            missingId = 2131230820
            val addPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230820) ?: return@run null
            missingId = 2131230825
            val addButton = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131230825) ?: return@run null
            missingId = 2131230832
            ViewBindings.findChildViewById<TextView>(view, 2131230832) ?: return@run null
            missingId = 2131231015
            val dateArea = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231015) ?: return@run null
            missingId = 2131231016
            ViewBindings.findChildViewById<ImageView>(view, 2131231016) ?: return@run null
            missingId = 2131231019
            ViewBindings.findChildViewById<TextView>(view, 2131231019) ?: return@run null
            missingId = 2131231056
            val dateText = ViewBindings.findChildViewById<TextView>(view, 2131231056) ?: return@run null
            missingId = 2131231057
            ViewBindings.findChildViewById<TextView>(view, 2131231057) ?: return@run null
            missingId = 2131231058
            val dayText = ViewBindings.findChildViewById<TextView>(view, 2131231058) ?: return@run null
            missingId = 2131231065
            val showAllArea = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231065) ?: return@run null
            missingId = 2131231066
            ViewBindings.findChildViewById<ImageView>(view, 2131231066) ?: return@run null
            missingId = 2131231068
            ViewBindings.findChildViewById<TextView>(view, 2131231068) ?: return@run null
            missingId = 2131231220
            ViewBindings.findChildViewById<Guideline>(view, 2131231220) ?: return@run null
            missingId = 2131231221
            ViewBindings.findChildViewById<Guideline>(view, 2131231221) ?: return@run null
            missingId = 2131231311
            val contentInput = ViewBindings.findChildViewById<EditText>(view, 2131231311) ?: return@run null
            missingId = 2131231312
            ViewBindings.findChildViewById<TextView>(view, 2131231312) ?: return@run null
            // The inflated layout's root is cast directly, so the layout must have a
            // ConstraintLayout at its top.
            val root = view as ConstraintLayout
            missingId = 2131231431
            ViewBindings.findChildViewById<TextView>(view, 2131231431) ?: return@run null
            missingId = 2131231433
            val monthText = ViewBindings.findChildViewById<TextView>(view, 2131231433) ?: return@run null
            missingId = 2131231484
            val amountInput = ViewBindings.findChildViewById<EditText>(view, 2131231484) ?: return@run null
            missingId = 2131231621
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231621) ?: return@run null
            missingId = 2131231645
            ViewBindings.findChildViewById<TextView>(view, 2131231645) ?: return@run null
            missingId = 2131231764
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131231764) ?: return@run null
            missingId = 2131231838
            val totalText = ViewBindings.findChildViewById<TextView>(view, 2131231838) ?: return@run null
            missingId = 2131231980
            ViewBindings.findChildViewById<TextView>(view, 2131231980) ?: return@run null
            missingId = 2131231981
            val yearText = ViewBindings.findChildViewById<TextView>(view, 2131231981) ?: return@run null
            ActivityEllaTixBinding(root, addArea, confirmIcon, addPanel, addButton, dateArea, dateText,
                dayText, showAllArea, contentInput, monthText, amountInput, recyclerView, closeIcon,
                totalText, yearText)
        }
        if (bound == null) {
            // The ID is turned into its resource name so the exception names the view that is
            // missing.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding=bound
        setContentView(binding.root)
        // findViewById works here only because setContentView has just run, and !! throws if the
        // view is absent.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.ellatixBar)!!, ActivityInsetsHandler(16))
        // Both the date extra and a logged-in user are required. Otherwise the activity finishes
        // and returns before the adapter is set up, so none of the later setup runs.
        if(intent.hasExtra("date") && Global.simpleUser!=null){
            // From TIRAMISU on, the date is read through the IntentExtras helper, and earlier
            // through getSerializableExtra. Either cast fails if the extra is not a LocalDate.
            searchDate=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getDateExtra(intent) as LocalDate
            } else {
                intent.getSerializableExtra("date") as LocalDate
            }
            name= Global.simpleUser!!.name
        }
        else{
            finish()
            return
        }
        // The adapter must be assigned before loadDayItems, which notifies ellaTixAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is given the same items list, so in-place changes to items are exactly what
        // it displays.
        ellaTixAdapter= RecordAdapter(items, this)
        binding.recyclerView.adapter=ellaTixAdapter
        loadDayItems()


        // TIRAMISU 及以上通过 OnBackPressedDispatcher 处理返回
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback is tied to this activity's lifecycle, so it is removed when the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this, ListenerHolder(this, 4))
        }

        // Click handling lives in separate listener classes built with this activity and/or the
        // binding, with a different integer argument per view. addPanel's ModeClickListener
        // receives no reference to the activity.
        binding.contentLayout.setOnClickListener(EditModeClickListener(this,0))
        binding.showAllArea.setOnClickListener(EditModeClickListener(this,1))
        binding.dateArea.setOnClickListener(EditModeClickListener(this,2))
        binding.addButton.setOnClickListener (SearchClickListener(this,binding,0))
        binding.closeIcon.setOnClickListener (SearchClickListener(this,binding,1))
        binding.addPanel.setOnClickListener (ModeClickListener(2))
        binding.confirmIcon.setOnClickListener (SearchClickListener(binding,this))
    }

}
