/*
 * Posted to the UI thread of the display-name screen. Mode 0 reports a failed connection with a
 * short toast and leaves the screen open. Any other mode closes the screen with RESULT_OK.
 */
package app.mine;

import android.content.Intent;
import android.widget.Toast;

import com.braroza.food.wode.SetDisplayNameActivity;

// Mode 0 shows the connection failure; any other mode finishes the screen with RESULT_OK.
public final class SetNameResultRunnable implements Runnable {
    public final int mode;
    public final SetDisplayNameActivity activity;

    public SetNameResultRunnable(SetDisplayNameActivity setDisplayNameActivity, int mode) {
        this.mode = mode;
        this.activity = setDisplayNameActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.mode;
        SetDisplayNameActivity setDisplayNameActivity = this.activity;
        switch (action) {
            case 0:
                Toast.makeText(setDisplayNameActivity, "服务器连线失败", 0).show();
                return;
            default:
                int defaultFlag = SetDisplayNameActivity.DEFAULT_FLAG;
                // When UserActivity started this screen through resultLauncher
                // (UserMenuClickListener mode 3), this RESULT_OK (-1) and empty intent go back to
                // that launcher.
                setDisplayNameActivity.setResult(-1, new Intent());
                setDisplayNameActivity.finish();
                return;
        }
    }
}
