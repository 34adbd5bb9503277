package app.dailyreport;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArrayMap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import app.databinding.DailyReportBinding;

import com.braroza.food.management.report.DailyReportActivity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.List;

/**
 * A single listener class whose role is set by kind. Kind 0 drives the daily report animation,
 * kind 1 tracks running animators, and any other kind ends a WindowInsetsAnimationCompat on a view.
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
     * For kind 1, target is the shared animator collection and extra is the owner's list of
     * current animators (a transition's running animators; the library keeps its own list private).
     */
    public AnimatorCallback(List<Animator> owner, ArrayMap<Animator, ?> runningAnimators) {
        super();
        this.kind = 1;
        this.extra = owner;
        this.target = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The follow-up action is optional; a null extra only ends the animation.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.extra;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            // End removes the animator from both target and the owner's list. Start adds it only to
            // that list.
            case 1:
                ((ArrayMap<?, ?>) this.target).remove(animator);
                ((List<Animator>) this.extra).remove(animator);
                break;
            default:
                ((WindowInsetsAnimationCompat) this.target).setFraction(1.0f);
                // The library's own end dispatch to the view's callbacks is not public: ask the view
                // to apply its insets again instead.
                ViewCompat.requestApplyInsets((View) this.extra);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationStart(animator);
                // binding must already be set when the animation starts. Both the fourth and fifth
                // values become visible at start.
                DailyReportActivity dailyReportActivity = (DailyReportActivity) this.target;
                DailyReportBinding h = dailyReportActivity.binding;
                if (h == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) h.fourthValue).setVisibility(0);
                DailyReportBinding h2 = dailyReportActivity.binding;
                if (h2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) h2.fifthValue).setVisibility(0);
                break;
            case 1:
                ((List<Animator>) this.extra).add(animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
