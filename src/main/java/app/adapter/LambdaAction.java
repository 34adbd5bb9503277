/*
 * Wraps one of seven callbacks as a Kotlin no-argument function. invoke() switches on kind and
 * applies that case to target: it clears a refresh indicator, finishes an activity, returns a
 * view, sets a flag, reports full draw or calls a static helper. Both fields are final, so an
 * instance keeps one action.
 */
package app.adapter;

import app.databinding.MessageFragmentBinding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.braroza.food.dataandtool.MyApplication;
import com.braroza.food.dataandtool.ProcessingDialogFragment;
import com.braroza.food.inside.Zendetro.TixianActivity;

import app.checkin.SignInFragment;

/**
 * One action type serves several callbacks. kind chooses the action, and target must be the type
 * that case casts to, or invoke() throws ClassCastException.
 */
public final class LambdaAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public LambdaAction(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MessageFragmentBinding messageFragmentBinding = ((MessageFragment) this.target).binding;
                // Throws NullPointerException when the fragment's binding is null, so case 0 must
                // run only while that binding is set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageFragmentBinding);
                messageFragmentBinding.swipeRefresh.setRefreshing(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                TixianActivity tixianActivity = (TixianActivity) this.target;
                tixianActivity.finish();
                return kotlin.Unit.INSTANCE;
            case 2:
                // No side effect: the target itself becomes the function's result.
                return (View) this.target;
            case 3:
                ((SignInFragment) this.target).setShowRecord(true);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((FragmentActivity) this.target).reportFullyDrawn();
                // Returns null rather than Unit; no other case does.
                return null;
            case 5:
                MyApplication.heartbeatLoop((MyApplication) this.target);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 to 5, negatives included, lands here.
            default:
                ProcessingDialogFragment.spinLoop((ProcessingDialogFragment) this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
