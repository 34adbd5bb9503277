package notices;

import android.content.Context;
import android.widget.Toast;

/** Failure notice of a request: kind 2 is the ingredient detail (getShicaiById) of RecipeFragment. */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, "服务器连线失败", Toast.LENGTH_SHORT).show();
    }
}
