/*
 * Handles clicks on the menu rows of a MineFragment. Each listener is fixed to one index at
 * construction, and that index selects the action. A row opens a screen directly, opens it through
 * `fragment.userLauncher` so the fragment receives a result, or does nothing when
 * `Global.simpleUser` fails that row's login condition. Index 8 goes through BaseActivity's
 * service-time and detail checks and may start an asynchronous fetch. Index 9 opens the agreement
 * page, and every other index not listed, including negatives and anything above 9, opens the
 * privacy-policy page.
 */
package app.mine

import android.content.Intent
import android.view.View
import com.braroza.food.ReadWebActivity
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.friends.FriendsActivity
import com.braroza.food.hongbao.HongBaoActivity
import com.braroza.food.scan.ScanActivity
import com.braroza.food.wode.AboutActivity
import com.braroza.food.wode.UserActivity
import com.braroza.food.wode.UserImageActivity
import com.braroza.food.wode.UserQRCodeActivity
import app.media.MediaPlatformAdapter
import app.async.ResultContinuation
import app.login.LoginNavigator
import app.inside.SettleCompanion

class MineMenuClickListener(
    private val fragment: MineFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                if (Global.simpleUser != null) {
                    // The user and avatar screens go through `userLauncher`, so the fragment can
                    // react when they return. When nobody is logged in, the click is ignored.
                    fragment.userLauncher.launch(
                        Intent(fragment.requireContext(), UserActivity::class.java)
                    )
                }
            }
            1 -> fragment.requireContext().let {
                it.startActivity(Intent(it, AboutActivity::class.java))
            }
            2 -> fragment.requireContext().let {
                it.startActivity(Intent(it, HongBaoActivity::class.java))
            }
            3 -> {
                if (Global.simpleUser != null) {
                    fragment.userLauncher.launch(
                        Intent(fragment.requireContext(), UserImageActivity::class.java)
                    )
                }
            }
            4 -> {
                if (Global.simpleUser != null) {
                    fragment.requireContext().let {
                        it.startActivity(Intent(it, UserQRCodeActivity::class.java))
                    }
                }
            }
            5 -> fragment.requireContext().let {
                it.startActivity(Intent(it, ScanActivity::class.java))
            }
            6 -> {
                if (Global.simpleUser == null) {
                    // The login flow starts only when logged out. A logged-in user's click on this
                    // row has no effect.
                    LoginNavigator.launchLogin(fragment.requireContext(), fragment.userLauncher)
                }
            }
            7 -> {
                if (Global.simpleUser != null) {
                    fragment.requireContext().let {
                        it.startActivity(Intent(it, FriendsActivity::class.java))
                    }
                }
            }
            8 -> {
                // Check-in needs a user whose `activateQianDao` is true. A null user or a false
                // flag goes to the media platform's check-in screen instead.
                if (Global.simpleUser?.activateQianDao == true) {
                    val activity = fragment.requireActivity() as BaseActivity
                    if (activity.isServiceTime()) {
                        // When the detail is current, the inside main screen opens at once.
                        // Otherwise a loading dialog is shown and `Global.getDetailInfo` is called
                        // with a ResultContinuation tagged 2, which receives the outcome. This
                        // branch leaves the dialog open.
                        if (activity.detailIsNew()) {
                            SettleCompanion.openInsideMain(fragment.requireContext())
                        } else {
                            val s = fragment.TAG
                            activity.dialogMessage("数据加载……")
                            activity.dialogShow(s)
                            Global.getDetailInfo(ResultContinuation(activity, 2, fragment))
                        }
                    } else {
                        val s = fragment.TAG
                        // Outside service time, only a warning dialog appears, dismissed after
                        // 3000 ms, and no fetch or navigation happens.
                        activity.dialogMessage("系统维护时间\n23:00 ~ 5:00系统维护，无法签到\n请明日再试", "warning")
                        activity.dialogShow(s)
                        activity.dialogDelayDismiss(3000)
                    }
                } else {
                    MediaPlatformAdapter.launchQianDaoActivity(fragment.requireContext())
                }
            }
            9 -> fragment.requireContext().let {
                val intent = Intent(it, ReadWebActivity::class.java)
                // The page address is `Global.SERVER_URL` with a path appended, passed to
                // ReadWebActivity under the "url" extra.
                intent.putExtra("url", "${Global.SERVER_URL}/agreement.htm")
                it.startActivity(intent)
            }
            else -> fragment.requireContext().let {
                val intent = Intent(it, ReadWebActivity::class.java)
                intent.putExtra("url", "${Global.SERVER_URL}/privacypolicy.htm")
                it.startActivity(intent)
            }
        }
    }
}
