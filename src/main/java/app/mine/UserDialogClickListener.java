/*
 * Positive-button handler for the two confirmation dialogs built by UserMenuClickListener. Mode 0
 * posts the current user's name and logged key to /destoryAccount and leaves the outcome to
 * MultiHandler mode 16. Any other mode clears the login through Global.logout, returns RESULT_OK,
 * finishes the user screen and then has ActivityCollector finish the activities it tracks.
 */
package app.mine;

import android.content.DialogInterface;
import android.content.Intent;

import app.net.MultiHandler;

import com.braroza.food.dataandtool.ActivityCollector;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.wode.UserActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Confirm buttons of the user screen dialogs: mode 0 deletes the account, any other mode logs out.
public final class UserDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final UserActivity activity;

    public UserDialogClickListener(UserActivity userActivity, int mode) {
        this.mode = mode;
        this.activity = userActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.mode;
        UserActivity userActivity = this.activity;
        switch (action) {
            case 0:
                int destroyFlag = UserActivity.DEFAULT_FLAG;
                SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
                // With no current user, the dialog closes without sending any request.
                if (simpleUser != null) {
                    // String.valueOf makes the key text, so a null key object would be sent as
                    // "null".
                    HttpUtil.INSTANCE.post(Global.SERVER_URL + "/destoryAccount", MapsKt.mapOf(new Pair("name", simpleUser.getName()), new Pair("loggedKey", String.valueOf(simpleUser.getLoggedKey()))), new MultiHandler(16, userActivity));
                    return;
                }
                return;
            default:
                int logoutFlag = UserActivity.DEFAULT_FLAG;
                Global.INSTANCE.logout();
                userActivity.setResult(-1, new Intent());
                userActivity.finish();
                // The user screen is finished first, and then ActivityCollector finishes the rest.
                ActivityCollector.INSTANCE.finishAllInside();
                return;
        }
    }
}
