package app.dailyreport;

import C5.i;

import W1.q_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import app.databinding.ResourceHelper;

import com.braroza.food.management.report.DailyReportActivity;

import r1.k0_2;
import r1.o0_2;

/**
 * A single listener class whose role is set by kind. Kind 0 drives the daily report animation,
 * kind 1 tracks running animators, and any other kind works on an o0_2 target and a view.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {

    public final Object target;
    public final Object extra;
    public final int kind;

    public AnimatorCallback(Object target, int kind, Object extra) {
        super();
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    /**
     * For kind 1, target is the shared animator collection and extra is the owner whose T list
     * also tracks animators.
     */
    public AnimatorCallback(q_2 owner, S.f_2 runningAnimators) {
        super();
        this.kind = 1;
        this.extra = owner;
        this.target = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                i.e(animator, "animation");
                // The follow-up action is optional; a null extra only ends the animation.
                B5.a_2 callback = (B5.a_2) this.extra;
                if (callback != null) {
                    callback.a();
                }
                break;
            // End removes the animator from both target and the owner's T. Start adds it only to
            // T.
            case 1:
                ((S.f_2) this.target).remove(animator);
                ((q_2) this.extra).T.remove(animator);
                break;
            default:
                ((o0_2) this.target).a.d(1.0f);
                k0_2.e((View) this.extra);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                i.e(animator, "animation");
                super.onAnimationStart(animator);
                // binding must already be set when the animation starts. Both the fourth and fifth
                // values become visible at start.
                DailyReportActivity dailyReportActivity = (DailyReportActivity) this.target;
                ResourceHelper h = dailyReportActivity.binding;
                if (h == null) {
                    i.h("binding");
                    throw null;
                }
                ((TextView) h.fourthValue).setVisibility(0);
                ResourceHelper h2 = dailyReportActivity.binding;
                if (h2 == null) {
                    i.h("binding");
                    throw null;
                }
                ((TextView) h2.fifthValue).setVisibility(0);
                break;
            case 1:
                ((q_2) this.extra).T.add(animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
