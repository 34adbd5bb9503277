package tasks;

import android.widget.Toast;

import com.braroza.food.caipu.CaiPuDetailActivity;

/** Failure notice of a request: kind 9 is the recipe detail (getCaipuById) of CaiPuDetailActivity. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final CaiPuDetailActivity activity;

    public ActionRunnable(int kind, CaiPuDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "服务器连线失败", Toast.LENGTH_SHORT).show();
    }
}
