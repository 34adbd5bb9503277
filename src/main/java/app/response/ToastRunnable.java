/*
 * Shows a short failure toast on an OpenActivity when run.
 */
package app.response;

import android.widget.Toast;

import com.braroza.food.OpenActivity;

public final class ToastRunnable implements Runnable {
    public final OpenActivity activity;
    public final int mode;

    public ToastRunnable(OpenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both branches show the same message, so mode does not change what is shown; duration 0
        // is Toast.LENGTH_SHORT.
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity, "服务器连线失败", 0).show();
                break;
            default:
                Toast.makeText(this.activity, "服务器连线失败", 0).show();
                break;
        }
    }

}
