package app.mine;

import android.widget.Toast;

import com.braroza.food.wode.UserImageActivity;

// The avatar upload's connection failure (MultiHandler 17 onFailure posts mode 0): the screen says so and stays open.
public final class ResultRunnable implements Runnable {
    public final int mode;
    public final UserImageActivity activity;

    public ResultRunnable(int mode, UserImageActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.activity, "服务器连线失败", Toast.LENGTH_SHORT).show();
    }
}
