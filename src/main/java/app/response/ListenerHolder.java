package app.response;

import androidx.fragment.app.Y_2;

import app.functions.Function0;
import app.lambda.FunctionObject;

import com.braroza.food.dataandtool.BaseActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public final CopyOnWriteArrayList listeners;
    public FunctionObject callback;
    public boolean enabled;
    public int type;
    public Object host;

    /**
     * The flag only sets the initial state. Construction never runs the callback.
     */
    public ListenerHolder(boolean enablePaging) {
        this.enabled = enablePaging;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerHolder(BaseActivity baseActivity, int type) {
        this(true);
        this.type = type;
        this.host = baseActivity;
    }

    /**
     * Fragment holders start disabled with type 5. Activity holders start enabled with the
     * caller's type.
     */
    public ListenerHolder(Y_2 fragment) {
        this(false);
        this.type = 5;
        this.host = fragment;
    }

    /**
     * The callback fires on every call, even when the value is unchanged. It must be a Function0,
     * or the cast throws.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        FunctionObject callback = this.callback;
        if (callback != null) {
            ((Function0) callback).invoke();
        }
    }
}
