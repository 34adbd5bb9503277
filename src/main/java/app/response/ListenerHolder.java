package app.response;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.ellatix.EllaTixActivity;
import com.braroza.food.inside.Zendetro.TixianActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The back callback that the activities register on API 33 and above. The type picks the host's own back step: 2
 * TixianActivity.popRelateFragment, 3 ZendetroActivity.hideWarning, 4 EllaTixActivity.hideAddArea. When that step has
 * nothing to close, the back press goes on as a normal one.
 */
public final class ListenerHolder extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public Function0 callback;
    public boolean enabled;
    public int type;
    public Object host;

    /**
     * The flag only sets the initial state. Construction never runs the callback.
     */
    public ListenerHolder(boolean enablePaging) {
        super(enablePaging);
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
    public ListenerHolder(FragmentManager fragment) {
        this(false);
        this.type = 5;
        this.host = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        boolean handled;
        switch (this.type) {
            case 2:
                handled = ((TixianActivity) this.host).popRelateFragment();
                break;
            case 3:
                handled = ((ZendetroActivity) this.host).hideWarning();
                break;
            case 4:
                handled = ((EllaTixActivity) this.host).hideAddArea();
                break;
            default:
                handled = false;
                break;
        }
        if (!handled && this.host instanceof BaseActivity) {
            // Nothing of the host's to close: step aside for this press so the dispatcher does the usual back.
            this.setEnabled(false);
            ((BaseActivity) this.host).getOnBackPressedDispatcher().onBackPressed();
            this.setEnabled(true);
        }
    }
}
