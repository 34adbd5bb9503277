/*
 * Shows the signed-in user's pending withdrawals for one payout channel, with the drawable amount
 * and a pay button. onCreate builds the binding by hand, reads the channel extra, attaches the
 * adapter and starts loadWaitDrawList. Server replies come back through WaitDrawCallback, with
 * code 0 for the list and 1 for a payment. A payment starts from the button listener or from the
 * adapter through payDraw. The shared drawList and the paying flag decide in updateButtonState
 * whether the button is enabled.
 */
package com.braroza.food.management.fund

import app.fund.actions.ActivityFlagProperty
import app.fund.actions.DrawListAdapter
import app.fund.actions.TouchListener
import app.fund.actions.WaitDrawCallback
import app.fund.actions.WaitDrawClickListener
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.DrawListItem
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.WaitDrawListener
import com.google.gson.Gson
import app.databinding.WaitDrawBinding
import app.response.ActivityInsetsHandler
import java.text.DecimalFormat
import java.text.Format
import androidx.core.view.ViewCompat
import app.callback.ImageLoader
import androidx.viewbinding.ViewBindings

class WaitDrawActivity : BaseActivity(), WaitDrawListener {
    lateinit var binding: WaitDrawBinding
    @JvmField val TAG = "WaitDrawActivity"
    /** The tag under the name that its Java callback and the reply task read. */
    @JvmField val tag = TAG
    /**
     * Read from the intent in onCreate, and read again by both requests and by updateAmountView.
     */
    var channel = 1 //1 支付宝提现，2 微信提现
    val drawList = ArrayList<DrawListItem>()
    /**
     * The vip value is read once, when the activity is constructed, and is 0 when no user is
     * signed in.
     */
    @JvmField val adapter = DrawListAdapter(drawList, this, Global.simpleUser?.vip ?: 0)
    /** The same adapter under the name that the Java listeners read. */
    @JvmField val drawListAdapter = adapter
    var paying by ActivityFlagProperty(this)

    companion object {
        /** Opens the pending withdrawals of one channel: extra "channel" 1 (Alipay) or 2 (WeChat). */
        fun launchWaitDrawActivity(fragmentActivity: FragmentActivity, channel: Int) {
            val intent = Intent(fragmentActivity, WaitDrawActivity::class.java)
            intent.putExtra("channel", channel)
            fragmentActivity.startActivity(intent)
        }
    }

    /**
     * Enables payment only when no payment is running, vip masked by 240 (0xF0) reaches 0x40, and
     * the list has rows. For vip 0x45 the mask gives 0x40 and passes, while for 0x3F it gives 0x30
     * and fails. With no signed-in user the button keeps its current state.
     */
    fun updateButtonState() {
        Global.simpleUser?.also {
            binding.payButton.isEnabled = !paying && (it.vip and 240) >= 0x40 && drawList.isNotEmpty()
        }
    }

    /**
     * Asks for the pending list of the current channel. With no user, the name and key are sent
     * empty, and WaitDrawCallback handles the reply with code 0.
     */
    fun loadWaitDrawList() {
        val loginParamMap = mapOf(
            "name" to (Global.simpleUser?.name ?: ""),
            "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: ""),
            "channel" to channel,
        )
        HttpUtil.post("${Global.SERVER_URL}/getWaitDrawList", loginParamMap, WaitDrawCallback(this, 0))
    }

    /**
     * Sets paying before posting, and updateButtonState reads that flag to keep the button
     * disabled. The ids go as one JSON array string, such as ["a1","b2"], and WaitDrawCallback
     * handles the reply with code 1.
     */
    fun payForWaitDraw(waitDrawIndexList: ArrayList<String>) {
        val gson = Gson()
        paying = true
        dialogMessage("处理中……")
        dialogShow(TAG)
        val loginParamMap = mapOf(
            "name" to (Global.simpleUser?.name ?: ""),
            "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: ""),
            "drawList" to gson.toJson(waitDrawIndexList)
        )
        HttpUtil.post("${Global.SERVER_URL}/payForWaitDraw", loginParamMap, WaitDrawCallback(this, 1))
    }

    /**
     * Shows the tip block under the same 240/0x40 test as the pay button and picks the icon by
     * channel. The amount is shown with at most two decimals, so 12.5 shows ￥12.5 and 12.0 shows
     * ￥12.
     */
    fun updateAmountView() {
        Global.simpleUser?.also {
            if ((it.vip and 240) >= 0x40) {
                binding.tipLayout.visibility = View.VISIBLE
            } else {
                binding.tipLayout.visibility = View.GONE
            }
            val channelIcon = when (channel) {
                1 -> R.drawable.icon_alipay_76_00_02
                2 -> R.drawable.icon_wechat_64_02_02
                else -> R.drawable.icon_bank_man_02
            }
            binding.channelIcon.setImageResource(channelIcon)
            val format: Format = DecimalFormat("0.##")
            // Channel 1 reads the Alipay amount and every other channel reads the WeChat one. If
            // Global.fund or the amount is null, the block returns early and the previous text
            // stays.
            val amount = (if (channel == 1) Global.fund?.alipayDrawAmount else Global.fund?.weichatDrawAmount) ?: return@also
            val amountText = "￥${format.format(amount)}"
            binding.amountText.text = amountText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // requireView closes over this inflated view, so a missing child fails at once with its
        // resource name rather than later as a null view.
        val view = layoutInflater.inflate(2131427389, null, false)
        // 布局中缺少控件时报出其资源名
        fun requireView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val tipLayout = requireView(2131230784) as ConstraintLayout
        val channelIcon = requireView(2131230977) as ImageView
        // These lookups only check that the views exist, and their results are not kept in the
        // binding.
        requireView(2131231175) as ConstraintLayout
        requireView(2131231353) as TextView
        val root = view as ConstraintLayout
        val payButton = requireView(2131231549) as Button
        val drawListView = requireView(2131231621) as RecyclerView
        requireView(2131231691) as ConstraintLayout
        val refreshLayout = requireView(2131231769) as SwipeRefreshLayout
        requireView(2131231824) as TextView
        val amountText = requireView(2131231929) as TextView

        val _binding = WaitDrawBinding()
        _binding.root = root
        _binding.tipLayout = tipLayout
        _binding.channelIcon = channelIcon
        _binding.payButton = payButton
        _binding.drawList = drawListView
        _binding.refreshLayout = refreshLayout
        _binding.amountText = amountText
        binding = _binding
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rootCoordinate)!!, ActivityInsetsHandler(20))

        // Defaults to 1 when the extra is missing, and is set before updateAmountView and
        // loadWaitDrawList, which both depend on it.
        channel = intent.getIntExtra("channel", 1)

        // 列表设置LinearLayoutManager
        binding.drawList.layoutManager = LinearLayoutManager(this)
        // 设置Adapter
        binding.drawList.adapter = adapter

        updateAmountView()

        loadWaitDrawList()

        // 设置下拉刷新监听器
        binding.refreshLayout.setOnRefreshListener {
            loadWaitDrawList()
        }
        // One listener class serves both clicks, told apart by code: 0 for the root view and 1 for
        // the pay button.
        binding.root.setOnClickListener(WaitDrawClickListener(this, 0))
        binding.drawList.setOnTouchListener(TouchListener(2, this))
        binding.payButton.setOnClickListener(WaitDrawClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        updateAmountView()
    }

    /**
     * Pays a single row by its _id. The index must lie within drawList, or the lookup throws.
     */
    override fun payDraw(index: Int) {
        payForWaitDraw(arrayListOf(drawList[index]._id))
        adapter.resumePending()
    }
}
