/*
 * Routes each click on the managed-user detail screen to an action chosen by actionId. The actions
 * are adding the shown user as a friend, changing their vip level, unlocking them, moving them,
 * sending them a message with a reward, opening option panels, requesting a management code, or
 * opening their image. Each branch that sends a request first checks activity.gettingCode and sets
 * it to false. It then shows the dialog and posts a form map to the server with a
 * ManagedUserRequestCallback. The flag stays false until a response or error runnable sets it back
 * to true, so repeated taps post nothing in between. Every branch calls clearRecyclerFocus(), and
 * some stop when it returns true.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.callback.ImageLoader
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.friends.FriendImageActivity
import com.braroza.food.management.user.ManagedUserDetailActivity

/**
 * actionId is fixed at construction. Values 0 to 11 select a branch, and any other value opens the
 * image viewer.
 */
class ManagedUserClickListener(
    val activity: ManagedUserDetailActivity,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The whole dispatch runs with requestLimiter as the implicit receiver, so unqualified
        // calls inside can resolve against it.
        with(ManagedUserDetailActivity.requestLimiter) {
            when (actionId) {
                0 -> {
                    // A true result from clearRecyclerFocus() ends the click here, so a tap that
                    // only drops list focus sends no request.
                    if (activity.clearRecyclerFocus()) return
                    activity.managedUserDetail?.let { managedUserDetail ->
                        val targetName = managedUserDetail.userId
                        when {
                            // The add-friend request goes out only while gettingCode is true.
                            // Clearing the flag first blocks a second post until
                            // ManagedUserResponseRunnable or ManagedUserErrorRunnable sets it
                            // back.
                            activity.gettingCode -> {
                                activity.gettingCode = false
                                activity.dialogShow(activity.logTag)
                                // A missing name, key or id falls back to an empty string, so the
                                // request is still sent with a blank field rather than skipped.
                                val body = mapOf(
                                    Pair("name", Global.simpleUser?.name ?: ""),
                                    Pair(
                                        "loggedKey", Global.simpleUser
                                            ?.let { ImageLoader.loggedKeyOf(it) } ?: ""
                                    ),
                                    Pair("friendId", targetName ?: "")
                                )
                                // Request number 0 goes with this post; the other posts in this
                                // listener use 5, 6, 3 and 4.
                                HttpUtil.post(
                                    "${Global.SERVER_URL}/addFriend",
                                    body,
                                    ManagedUserRequestCallback(activity, 0)
                                )
                            }
                        }
                    }
                }
                1 -> {
                    // The panel gets a true flag only when focus was not just cleared and the
                    // caller's vip is strictly higher than the target's. For example, own 32
                    // against target 16 gives true, while 16 against 16 gives false.
                    // clearRecyclerFocus() always runs, since && evaluates its left side first.
                    activity.showSelectedLayout(
                        view.id,
                        !activity.clearRecyclerFocus() && (Global.simpleUser?.vip ?: 0) > (activity.managedUserDetail?.vip
                            ?: 0)
                    )
                }
                2 -> {
                    if (activity.clearRecyclerFocus()) return
                    // Maps the tapped option to a vip level: normal user 0, senior user 2, junior
                    // admin 16, middle admin 32, senior admin 64. An unknown view id also yields
                    // 0.
                    val vip = when (view.id) {
                        activity.binding.normalUserOption.id -> 0
                        activity.binding.seniorUserOption.id -> 2
                        activity.binding.juniorAdminOption.id -> 16
                        activity.binding.middleAdminOption.id -> 32
                        activity.binding.seniorAdminOption.id -> 64
                        else -> 0
                    }
                    when {
                        activity.gettingCode -> {
                            // Choosing the level the user already has only hides firstSectionPanel
                            // and returns, leaving gettingCode true. For example, a target at vip
                            // 2 with seniorUserOption tapped sends no request.
                            if (activity.managedUserDetail?.vip == vip) {
                                activity.binding.firstSectionPanel.visibility = View.GONE
                                return
                            }
                            activity.gettingCode = false
                            activity.dialogShow(activity.logTag)
                            val body = mapOf(
                                Pair("name", Global.simpleUser?.name ?: ""),
                                Pair(
                                    "loggedKey", Global.simpleUser
                                        ?.let { ImageLoader.loggedKeyOf(it) } ?: ""
                                ),
                                Pair(
                                    "targetUserName",
                                    activity.managedUserDetail?.managedUser?.name ?: ""
                                ),
                                Pair("vip", vip)
                            )
                            HttpUtil.post(
                                "${Global.SERVER_URL}/setUserVip",
                                body,
                                ManagedUserRequestCallback(activity, 5)
                            )
                        }
                    }
                }
                3 -> {
                    if (activity.clearRecyclerFocus()) return
                    // A missing vip on either side counts as 0.
                    val selfVip = Global.simpleUser?.vip ?: 0
                    val vip = activity.managedUserDetail?.vip ?: 0
                    when {
                        // The caller is refused when they have no vip or rank below the target:
                        // self 16 against target 32 is refused, while self 32 against target 32
                        // passes. The warning is shown and then dismissed with 2000.
                        selfVip <= 0 || selfVip < vip -> {
                            activity.dialogMessage("无权解锁高级别管理员", "warning")
                            activity.dialogShow(activity.logTag)
                            activity.dialogDelayDismiss(2000)
                        }
                        // Unlock is posted only for a user marked locked, and only while
                        // gettingCode is true. Otherwise the click does nothing.
                        activity.managedUserDetail?.locked == true && activity.gettingCode -> {
                            activity.gettingCode = false
                            activity.dialogShow(activity.logTag)
                            val body = mapOf(
                                Pair("name", Global.simpleUser?.name ?: ""),
                                Pair(
                                    "loggedKey", Global.simpleUser
                                        ?.let { ImageLoader.loggedKeyOf(it) } ?: ""
                                ),
                                Pair(
                                    "lockedUserName",
                                    activity.managedUserDetail?.managedUser?.name ?: ""
                                )
                            )
                            HttpUtil.post(
                                "${Global.SERVER_URL}/unlockUser",
                                body,
                                ManagedUserRequestCallback(activity, 6)
                            )
                        }
                    }
                }
                4 -> {
                    // Passes true unless this tap only cleared list focus, the same as branch 8.
                    activity.showSelectedLayout(view.id, !activity.clearRecyclerFocus())
                }
                5 -> {
                    activity.clearRecyclerFocus()
                }
                6 -> {
                    activity.clearRecyclerFocus()
                    // Unlike branches 5 and 9, this also calls requestManagementCode() after
                    // clearing focus.
                    activity.requestManagementCode()
                }
                7 -> {
                    activity.clearRecyclerFocus()
                    // Branches 7 and 11 do not stop on clearRecyclerFocus(); they still post
                    // whenever gettingCode is true.
                    if (activity.gettingCode) {
                        activity.gettingCode = false
                        activity.dialogShow(activity.logTag)
                        // Sends the first form's code and target name together with the shown
                        // user's name, asking the server to move that user.
                        val body = mapOf(
                            Pair("name", Global.simpleUser?.name ?: ""),
                            Pair(
                                "loggedKey", Global.simpleUser
                                    ?.let { ImageLoader.loggedKeyOf(it) } ?: ""
                            ),
                            Pair("code", activity.binding.firstFormCodeInput.text),
                            Pair(
                                "detailUserName",
                                activity.managedUserDetail?.managedUser?.name ?: ""
                            ),
                            Pair("targetName", activity.binding.firstFormInput.text.toString())
                        )
                        HttpUtil.post(
                            "${Global.SERVER_URL}/moveUserTo",
                            body,
                            ManagedUserRequestCallback(activity, 3)
                        )
                    }
                }
                8 -> {
                    activity.showSelectedLayout(view.id, !activity.clearRecyclerFocus())
                }
                9 -> {
                    activity.clearRecyclerFocus()
                }
                10 -> {
                    activity.clearRecyclerFocus()
                    activity.requestManagementCode()
                }
                11 -> {
                    activity.clearRecyclerFocus()
                    if (activity.gettingCode) {
                        activity.gettingCode = false
                        activity.dialogShow(activity.logTag)
                        // Reads the second form: the code, the title, the spinner's selected
                        // reward type, the reward amount and an extra message, all addressed to
                        // the shown user.
                        val body = mapOf(
                            Pair("name", Global.simpleUser?.name ?: ""),
                            Pair(
                                "loggedKey", Global.simpleUser
                                    ?.let { ImageLoader.loggedKeyOf(it) } ?: ""
                            ),
                            Pair("code", activity.binding.secondFormCodeInput.text),
                            Pair(
                                "messageTo",
                                activity.managedUserDetail?.managedUser?.name ?: ""
                            ),
                            Pair("title", activity.binding.secondFormInput.text),
                            Pair("attachment", activity.binding.rewardTypeSpinner.selectedItem),
                            Pair("count", activity.binding.rewardAmountInput.text),
                            Pair("message", activity.binding.secondFormExtraInput.text)
                        )
                        HttpUtil.post(
                            "${Global.SERVER_URL}/sentMessageTo",
                            body,
                            ManagedUserRequestCallback(activity, 4)
                        )
                    }
                }
                else -> {
                    if (activity.clearRecyclerFocus()) return
                    // Nothing opens when no managedUserDetail is loaded.
                    activity.managedUserDetail?.let { userDetail ->
                        val image: String? = userDetail.managedUser.image
                        // activity.activity supplies the Context for the Intent. A null image is
                        // still put as the extra.
                        activity.activity.startActivity(
                            Intent(activity.activity, FriendImageActivity::class.java).apply {
                                putExtra("image", image)
                            }
                        )
                    }
                }
            }
        }
    }
}
