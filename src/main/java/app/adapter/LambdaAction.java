package app.adapter;

import app.databinding.MessageFragmentBinding;

import android.view.View;

import androidx.fragment.app.H_2;

import com.braroza.food.dataandtool.MyApplication;
import com.braroza.food.dataandtool.ProcessingDialogFragment;
import com.braroza.food.inside.Zendetro.TixianActivity;

import app.checkin.SignInFragment;

/**
 * One action type serves several callbacks. kind chooses the action, and target must be the type
 * that case casts to, or a() throws ClassCastException.
 */
public final class LambdaAction implements B5.a_2 {
    public final int kind;
    public final Object target;

    public LambdaAction(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                MessageFragmentBinding messageFragmentBinding = ((FailureRunnable) this.target).binding;
                C5.i.b(messageFragmentBinding);
                messageFragmentBinding.swipeRefresh.setRefreshing(false);
                return o5.m_2.a;
            case 1:
                TixianActivity tixianActivity = (TixianActivity) this.target;
                tixianActivity.finish();
                return o5.m_2.a;
            case 2:
                // Returns the target itself instead of running anything.
                return (View) this.target;
            case 3:
                ((SignInFragment) this.target).showRecord = true;
                return o5.m_2.a;
            case 4:
                ((H_2) this.target).reportFullyDrawn();
                // Unlike the other cases, this one returns null.
                return null;
            case 5:
                return MyApplication.heartbeatLoop((MyApplication) this.target);
            default:
                return ProcessingDialogFragment.spinLoop((ProcessingDialogFragment) this.target);
        }
    }
}
