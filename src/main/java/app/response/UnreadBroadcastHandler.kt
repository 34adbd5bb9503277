/*
 * Acts as a single callback object whose `mode` decides both the concrete type of `target` and the
 * type of the argument `o`. The argument can be a status code, an Intent, a View, a scan result
 * list or a map entry. Most modes refresh a screen after a broadcast or a request finishes, and
 * treat code 200 as success. Modes 16 and above build display strings for a collection element or
 * a map entry; every other mode returns Unit.
 */
package app.response

import account.ui.WalletFragment
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fund.actions.FundOverviewFragment
import app.message.InsideMessageFragment
import app.ellatix.EllaTixFragment
import app.adapter.MessageFragment
import app.mine.MineFragment
import com.braroza.food.MainActivity
import com.braroza.food.dataandtool.GiftAdCard
import com.braroza.food.dataandtool.Global
import com.braroza.food.friends.FriendDetailActivity
import com.braroza.food.inside.InsideMainActivity
import com.braroza.food.inside.adcard.AdCardActivity
import com.braroza.food.inside.adcard.PublicAdCardActivity
import com.braroza.food.management.fund.FundPoolActivity
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.fund.WaitDrawActivity
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.scan.ScanActivity
import java.text.DecimalFormat

class UnreadBroadcastHandler(
    @JvmField val mode: Int,
    @JvmField val target: Any?
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val target = this.target
        when (mode) {
            0 -> {
                val mainActivity = target as MainActivity
                Log.d(mainActivity.logTag, "UnreadCountReceiver: receive brocoast")
                mainActivity.refreshUnreadCount()
                mainActivity.updateUnreadBadge()
            }
            1 -> {
                val code = o as Int
                val friendDetailActivity = target as FriendDetailActivity
                // Code 200 only sets the ready flag; bindFriend runs whatever the code is.
                if (code == 200) {
                    friendDetailActivity.isDetailReady = true
                }
                friendDetailActivity.bindFriend()
            }
            2 -> {
                val messageFragment = target as MessageFragment
                Log.d(messageFragment.logTag, "UnreadCountReceiver: receive brocoast")
                messageFragment.updateUnreadBadge()
            }
            3 -> {
                val insideMainActivity = target as InsideMainActivity
                Log.d(insideMainActivity.logTag, "UnreadCountReceiver: receive brocoast")
                insideMainActivity.updateUnreadBadge()
            }
            4 -> {
                val intent = o as Intent
                // API 33 and later use the typed getSerializableExtra overload, while older
                // releases use the untyped one. If the extra is missing, the non-null cast throws
                // in either case.
                val giftAdCard: GiftAdCard = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("giftAdCard", GiftAdCard::class.java) as GiftAdCard
                } else {
                    intent.getSerializableExtra("giftAdCard") as GiftAdCard
                }
                val type = intent.getStringExtra("type") ?: ""
                // A missing or unknown type matches neither "received" nor "recycle", so the list
                // is left unchanged.
                val received = type == "received"
                val adCardActivity = target as AdCardActivity
                val adapter = adCardActivity.adapter
                val cards = adCardActivity.gifts
                if (received) {
                    // Cards are matched by giftId. On "received" the card is replaced in place and
                    // that row is redrawn; on "recycle" it is removed. An unknown giftId gives
                    // index -1 and is ignored.
                    val index = cards.indexOfFirst { it.giftId == giftAdCard.giftId }
                    if (index > -1) {
                        cards[index] = giftAdCard
                        adapter.notifyItemChanged(index)
                        adCardActivity.refreshState()
                    }
                } else if (type == "recycle") {
                    val index = cards.indexOfFirst { it.giftId == giftAdCard.giftId }
                    if (index > -1) {
                        cards.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        adCardActivity.refreshState()
                    }
                }
            }
            5 -> {
                val intent = o as Intent
                val giftAdCard: GiftAdCard = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("giftAdCard", GiftAdCard::class.java) as GiftAdCard
                } else {
                    intent.getSerializableExtra("giftAdCard") as GiftAdCard
                }
                val publicAdCardActivity = target as PublicAdCardActivity
                val cards = publicAdCardActivity.gifts
                // This mode ignores the type extra and always removes the matching card, then lets
                // the activity refresh its empty view.
                val index = cards.indexOfFirst { it.giftId == giftAdCard.giftId }
                if (index > -1) {
                    cards.removeAt(index)
                    publicAdCardActivity.adapter.notifyItemRemoved(index)
                    publicAdCardActivity.refreshEmptyView()
                }
            }
            6 -> {
                val insideMessageFragment = target as InsideMessageFragment
                Log.d(insideMessageFragment.logTag, "UnreadCountReceiver: receive broadcast")
                // The badge is only switched on here; a count of zero leaves it as it was.
                if (Global.unreadInsideMessageCount > 0) {
                    insideMessageFragment.setUnreadBadgeVisible(true)
                }
            }
            7 -> {
                val walletFragment = target as WalletFragment
                (walletFragment.binding!!.dividerView as SwipeRefreshLayout).isRefreshing = false
                walletFragment.refreshUserInfo()
            }
            8 -> {
                (target as EllaTixFragment).closeConfigWindow(o as View)
            }
            9 -> {
                val code = o as Int
                val fundOverviewFragment = target as FundOverviewFragment
                (fundOverviewFragment.binding!!.refreshLayout as SwipeRefreshLayout).isRefreshing = false
                if (code == 200) {
                    val fund = Global.fund
                    if (fund != null) {
                        val binding = fundOverviewFragment.binding!!
                        // The pattern "0.##" keeps at most two decimals, drops trailing zeros and
                        // adds no grouping separator. For example, 1234.5 shows as "1234.5" and
                        // 7.0 as "7".
                        binding.fundPool.text = DecimalFormat("0.##").format(fund.fundPool)
                        binding.incomePool.text = DecimalFormat("0.##").format(fund.incomePool)
                        binding.coinReservePool.text = DecimalFormat("0.##").format(fund.coinReservePool)
                        binding.beanReservePool.text = DecimalFormat("0.##").format(fund.beanReservePool)
                        binding.taxReservePool.text = DecimalFormat("0.##").format(fund.taxReservePool)
                        (binding.propPool as TextView).text = DecimalFormat("0.##").format(fund.propPool)
                        (binding.taxPool as TextView).text = DecimalFormat("0.##").format(fund.taxPool)
                        binding.vatPool.text = DecimalFormat("0.##").format(fund.vatPool)
                        binding.alipayDrawAmount.text = DecimalFormat("0.##").format(fund.alipayDrawAmount)
                        (binding.weichatDrawAmount as TextView).text =
                            DecimalFormat("0.##").format(fund.weichatDrawAmount)
                    }
                }
            }
            10 -> {
                val code = o as Int
                val fundPoolActivity = target as FundPoolActivity
                if (code == 200) {
                    // Fund pool and tax pool redraw before the spinner stops. Mode 12 below stops
                    // the spinner first, then redraws.
                    fundPoolActivity.refreshFundPool()
                }
                (fundPoolActivity.binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            11 -> {
                val code = o as Int
                val taxPoolActivity = target as TaxPoolActivity
                if (code == 200) {
                    taxPoolActivity.updatePoolInfo()
                }
                (taxPoolActivity.binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            12 -> {
                val code = o as Int
                val waitDrawActivity = target as WaitDrawActivity
                (waitDrawActivity.binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
                if (code == 200) {
                    waitDrawActivity.updateAmountView()
                }
            }
            13 -> {
                val code = o as Int
                if (code == 200) {
                    // Global.fund is passed through as it is, even when null.
                    val fund = Global.fund
                    (target as SettleActivity).bindFund(fund)
                }
            }
            14 -> {
                // A null list throws through the `!!`. Only the first result is used, and a null
                // text is ignored.
                val barcodes = (o as List<*>?)!!
                val empty = barcodes.isEmpty()
                val scanActivity = target as ScanActivity
                if (!empty) {
                    val value: String? = (barcodes[0] as com.google.zxing.Result).text
                    if (value != null) {
                        scanActivity.handleScanResult(value)
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(scanActivity, "Can't find QRCode", 0).show()
                }
            }
            15 -> {
                val mineFragment = target as MineFragment
                Log.d(mineFragment.TAG, "UnreadCountReceiver: receive brocoast")
                mineFragment.updateUnreadBadge()
            }
            16 -> {
                // The element is compared by identity with the collection being printed. A
                // collection that contains itself shows "(this Collection)" instead of recursing
                // forever; a null element prints "null".
                return if (o === target as AbstractCollection<*>) "(this Collection)" else o.toString()
            }
            else -> {
                // Any mode above 16 formats an entry as key=value, so key "a" with value 1 gives
                // "a=1". A key or value that is the map itself becomes "(this Map)", which avoids
                // endless recursion.
                val entry = o as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
        // Modes 0 to 15 finish here and return Unit.
        return Unit
    }
}
