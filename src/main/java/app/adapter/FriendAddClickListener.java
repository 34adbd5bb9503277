/*
 * Starts one of two POST requests from the add-friend screen when a view is clicked. Mode 0 sends
 * name, loggedKey and friendId to /addFriend. Any other mode sends the same user fields with the
 * stored id as badgeId to /activateQianDao. Each branch is guarded by a one-shot flag on the
 * activity and shows the activity's dialog before posting. The reply goes to an AddFriendCallback
 * whose mode tells which request it answers.
 */
package app.adapter;

import android.view.View;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.friends.AddFriendActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FriendAddClickListener implements View.OnClickListener {
    public final AddFriendActivity activity;
    /**
     * Sent as friendId in mode 0 and as badgeId otherwise; when it is null no request is sent.
     */
    public final String friendId;
    public final int mode;

    public FriendAddClickListener(AddFriendActivity activity, String friendId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.friendId = friendId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AddFriendActivity addFriendActivity = this.activity;
                // canFollow is cleared before the request, so repeated taps send at most one
                // request; this listener never sets it back.
                if (addFriendActivity.canFollow) {
                    addFriendActivity.canFollow = false;
                    Global global = Global.INSTANCE;
                    String friendId = this.friendId;
                    // Without a logged-in user or a friend id the activity closes instead of
                    // sending.
                    if (global.getSimpleUser() != null && friendId != null) {
                        addFriendActivity.dialogShow(addFriendActivity.logTag);
                        SimpleUser simpleUser = global.getSimpleUser();
                        // getSimpleUser() is read again for each field, and these checks throw if
                        // it has become null since the test above.
                        Intrinsics.checkNotNull(simpleUser);
                        String name = simpleUser.getName();
                        SimpleUser loggedUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(loggedUser);
                        String loggedKey = String.valueOf(loggedUser.getLoggedKey());
                        Map params = MapsKt.mapOf(new Pair<>("name", name), new Pair<>("loggedKey", loggedKey), new Pair<>("friendId", friendId));
                        // Callback mode 1 marks this as the add-friend reply.
                        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/addFriend", params, new AddFriendCallback(addFriendActivity, 1));
                        return;
                    }
                    addFriendActivity.finish();
                    return;
                }
                return;
            }
            default: {
                AddFriendActivity addFriendActivity = this.activity;
                // isVisible is the guard here, cleared before sending just like canFollow in mode
                // 0.
                if (addFriendActivity.isVisible) {
                    addFriendActivity.isVisible = false;
                    Global global = Global.INSTANCE;
                    String badgeId = this.friendId;
                    if (global.getSimpleUser() != null && badgeId != null) {
                        addFriendActivity.dialogShow(addFriendActivity.logTag);
                        SimpleUser simpleUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(simpleUser);
                        String name = simpleUser.getName();
                        SimpleUser loggedUser = global.getSimpleUser();
                        Intrinsics.checkNotNull(loggedUser);
                        String loggedKey = String.valueOf(loggedUser.getLoggedKey());
                        Map params = MapsKt.mapOf(new Pair<>("name", name), new Pair<>("loggedKey", loggedKey), new Pair<>("badgeId", badgeId));
                        // Callback mode 0 marks the activation reply.
                        HttpUtil.INSTANCE.post(Global.SERVER_URL + "/activateQianDao", params, new AddFriendCallback(addFriendActivity, 0));
                        return;
                    }
                    // Unlike mode 0, a missing user or id leaves the activity open.
                    return;
                }
                return;
            }
        }
    }
}
