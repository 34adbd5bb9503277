/*
 * Dispatches the entries of the user screen by mode. Modes 0 and 3 open the image and display-name
 * screens through resultLauncher, so their RESULT_OK comes back to UserActivity. Modes 1 and 2
 * switch showFullName and rebind the user view. Mode 4 and the default start the QR code and
 * management screens without a result. Modes 5 and 6 show confirmation dialogs whose positive
 * button uses UserDialogClickListener, mode 1 to log out or mode 0 to delete the account.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.braroza.food.management.ManagementActivity;
import com.braroza.food.wode.SetDisplayNameActivity;
import com.braroza.food.wode.UserActivity;
import com.braroza.food.wode.UserImageActivity;
import com.braroza.food.wode.UserQRCodeActivity;

import kotlin.jvm.internal.Intrinsics;

// Clicks on the user screen entries, one mode per entry.
public final class UserMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final UserActivity activity;

    public UserMenuClickListener(UserActivity userActivity, int mode) {
        this.mode = mode;
        this.activity = userActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.mode;
        UserActivity userActivity = this.activity;
        switch (action) {
            case 0:
                ActivityResultLauncher activityResultLauncher = userActivity.resultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent(userActivity, (Class<?>) UserImageActivity.class));
                    return;
                } else {
                    // The launcher has to be assigned before any click. Otherwise this throws
                    // UninitializedPropertyAccessException naming "userLauncher".
                    Intrinsics.throwUninitializedPropertyAccessException("userLauncher");
                    throw null;
                }
            case 1:
                // The flag is set before bindSimpleUser, so the rebind sees the new value.
                userActivity.showFullName = true;
                userActivity.bindSimpleUser();
                return;
            case 2:
                userActivity.showFullName = false;
                userActivity.bindSimpleUser();
                return;
            case 3:
                ActivityResultLauncher activityResultLauncher2 = userActivity.resultLauncher;
                if (activityResultLauncher2 != null) {
                    activityResultLauncher2.launch(new Intent(userActivity, (Class<?>) SetDisplayNameActivity.class));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("userLauncher");
                    throw null;
                }
            case 4:
                int qrCodeFlag = UserActivity.DEFAULT_FLAG;
                // This uses startActivity rather than the launcher, so no result from the QR code
                // screen comes back here.
                userActivity.startActivity(new Intent(userActivity, (Class<?>) UserQRCodeActivity.class));
                return;
            case 5:
                int logoutFlag = UserActivity.DEFAULT_FLAG;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(userActivity);
                dialogBuilder.setTitle("提醒");
                dialogBuilder.setMessage("退出后APP部分功能将无法使用，请确认是否退出登录！");
                // Mode 1 logs out. The negative button below has no listener and only closes the
                // dialog.
                UserDialogClickListener logoutListener = new UserDialogClickListener(userActivity, 1);
                dialogBuilder.setPositiveButton("确定", logoutListener);
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.create().show();
                return;
            case 6:
                int destroyFlag = UserActivity.DEFAULT_FLAG;
                AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(userActivity);
                dialogBuilder2.setTitle("提醒");
                dialogBuilder2.setMessage("账号注销将导致账号内所有数据丢失无法找回，请确认是否要注销！");
                // Mode 0 deletes the account, and it sends a request only when a current user
                // exists.
                UserDialogClickListener destroyListener = new UserDialogClickListener(userActivity, 0);
                dialogBuilder2.setPositiveButton("确定", destroyListener);
                dialogBuilder2.setNegativeButton("取消", null);
                dialogBuilder2.create().show();
                return;
            default:
                // Every mode above 6 opens the management screen.
                int managementFlag = UserActivity.DEFAULT_FLAG;
                userActivity.startActivity(new Intent(userActivity, (Class<?>) ManagementActivity.class));
                return;
        }
    }
}
