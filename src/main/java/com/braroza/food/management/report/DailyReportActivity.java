/*
 * Shows one daily report from Global's shared report list, starting at the index in the "position"
 * extra, and moves to the previous or next report with a horizontal slide. Two pairs of text views
 * take part. updateReportView fills the resting pair with date and report text and hides the
 * incoming pair. showPreviousReport and showNextReport fill the incoming pair with the neighbour,
 * then animateSlide moves the resting pair out and the incoming pair in, passing the target index
 * to an ActivityAction given as onEnd. The animating flag blocks a new slide while it is set, and
 * fetchDailyReports posts to the server's /getDailyReports, guarded by the loading flag.
 */
package com.braroza.food.management.report;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.DailyReportBinding;

import androidx.viewbinding.ViewBindings;

import app.dailyreport.ActivityAction;
import app.dailyreport.ReportCallback;
import app.dailyreport.AnimatorCallback;
import app.dailyreport.ReportTouchListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.callback.ImageLoader;

import app.response.ActivityInsetsHandler;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.DailyReport;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DailyReportActivity extends BaseActivity
{
    /**
     * Index used when the intent carries no "position" extra.
     */
    public static final int DEFAULT_INDEX = 0;
    // region    所有成员变量
    public final            String            tag            = "DailyReportActivity";
    public                  DailyReportBinding    binding;
    /**
     * Null until onCreate reads the intent; the navigation and render methods do nothing while it
     * is null.
     */
    public                  Integer           position       = null;
    public                  float             swipeOffset;
    public final            int               swipeThreshold = 100;
    /**
     * Set true when a slide starts; while true, both navigation methods ignore requests.
     */
    public                  boolean           animating;
    /**
     * Set true when a request is posted; while true, fetchDailyReports returns at once.
     */
    public                  boolean           loading;
    public                  boolean           swipeEnabled   = true;
    public final            int               flingThreshold = 30;
    /**
     * Single listener instance, attached to the scroll view in onCreate.
     */
    public final ReportTouchListener touchListener = new ReportTouchListener(0, DailyReportActivity.this);


    /**
     * Moves one report back. Example: at position 3 the report at index 2 goes into the incoming
     * views and the slide runs with "right"; at position 0 or during a slide nothing happens.
     */
    public static final void showPreviousReport(DailyReportActivity activity) {
        Number current = activity.position;
        if (current != null) {
            int it = current.intValue();
            if (it > 0 && !activity.animating) {
                activity.animating = true;
                DailyReport rpt = (DailyReport)Global.INSTANCE.getDailyReportList().get(it - 1);
                DailyReportBinding binding = activity.binding;
                if (binding != null) {
                    String str = Tool.Companion.relativeDayToDateStr(rpt.getReportRelativeDate());
                    ((TextView) binding.fourthValue).setText((CharSequence)str);
                    binding = activity.binding;
                    if (binding != null) {
                        ((TextView) binding.fifthValue).setText((CharSequence)rpt.getReport());
                        // animating is already true at this point, so a repeated call cannot start
                        // a second slide over this one.
                        activity.animateSlide("right", new ActivityAction(activity, it - 1, 0));
                        return;
                    }
                }
                // Reached only when binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }
    }

    /**
     * Example: with 5 reports, position 4 fails 4 < 4 and nothing happens, while position 1 loads
     * index 2 and slides "left".
     */
    public static final void showNextReport(DailyReportActivity activity) {
        Number current = activity.position;
        if (current != null) {
            int it = current.intValue();
            Global global = Global.INSTANCE;
            if (it < global.getDailyReportList().size() - 1 && !activity.animating) {
                activity.animating = true;
                DailyReport rpt = (DailyReport)global.getDailyReportList().get(it + 1);
                DailyReportBinding binding = activity.binding;
                if (binding != null) {
                    String str = Tool.Companion.relativeDayToDateStr(rpt.getReportRelativeDate());
                    ((TextView) binding.fourthValue).setText((CharSequence)str);
                    binding = activity.binding;
                    if (binding != null) {
                        ((TextView) binding.fifthValue).setText((CharSequence)rpt.getReport());
                        activity.animateSlide("left", new ActivityAction(activity, it + 1, 1));
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }
    }

    /**
     * Builds the body as name, then loggedKey, then the caller's params. putAll runs last, so a
     * caller entry keyed "name" or "loggedKey" replaces the default. A missing user sends both as
     * empty strings.
     */
    public final void fetchDailyReports(String requestType, Map params) {
        if (!this.loading) {
            this.loading = true;
            Global global = Global.INSTANCE;
            SimpleUser it = global.getSimpleUser();
            String name;
            if (it == null || (name = it.getName()) == null) {
                name = "";
            }
            Pair namePair = new Pair("name", name);
            it = global.getSimpleUser();
            String loggedKey = "";
            if (it != null) {
                String key = ImageLoader.getLoggedKey(it);
                if (key != null) {
                    loggedKey = key;
                }
            }
            LinkedHashMap finalParams = MapsKt.linkedMapOf(namePair, new Pair("loggedKey", loggedKey));
            finalParams.putAll(params);
            // ReportCallback receives the request type and the same map that was sent.
            HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getDailyReports", finalParams, new ReportCallback(this, requestType, finalParams));
        }
    }

    /**
     * Shows the report at position in the resting views and clears the incoming ones. Example:
     * with 3 reports, position 2 is shown, while position 3 or -1 returns with no view changed.
     */
    public final void updateReportView() {

        String text;

        Number current = this.position;
        if (current != null) {
            int it = current.intValue();

            if (it < 0 || it >= Global.INSTANCE.getDailyReportList().size()) {
                return;
            }

            DailyReportBinding binding = this.binding;
            if (binding != null) {
                ((TextView) binding.fourthValue).setText((CharSequence)"");
                binding = this.binding;
                if (binding != null) {
                    ((TextView) binding.fifthValue).setText((CharSequence)"");
                    binding = this.binding;
                    if (binding != null) {
                        ((TextView) binding.fourthValue).setVisibility(4);
                        binding = this.binding;
                        if (binding != null) {
                            ((TextView) binding.fifthValue).setVisibility(4);
                            DailyReport rpt = (DailyReport)Global.INSTANCE.getDailyReportList().get(it);
                            binding = this.binding;
                            // Translation is reset because a finished slide leaves the resting
                            // pair moved a full width off its place.
                            if (binding != null) {
                                // 重置位移
                                ((TextView) binding.thirdValue).setTranslationX(0f);
                                ((TextView) binding.secondValue).setTranslationX(0f);

                                text = Tool.Companion.relativeDayToDateStr(rpt.getReportRelativeDate());
                                ((TextView) binding.thirdValue).setText((CharSequence)text);

                                ((TextView) binding.secondValue).setText((CharSequence)rpt.getReport());
                                return;
                            }
                        }
                    }
                }
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Slides the resting pair out and the incoming pair in, both at once over 300 ms.
     */
    public final void animateSlide(String direction, Function0 onEnd) {
        // 方向乘数（1表示从右侧进入/向左移动，-1表示从左侧进入/向右移动）
        int directionMultiplier;
        // Each case confirms the exact string with equals, so only "left" and "right" animate; any
        // other direction returns without starting anything, and onEnd is not run.
        switch (direction.hashCode()) {
            case 3317767:
                if (!direction.equals("left")) {
                    return;
                }
                directionMultiplier = -1;
                break;
            case 108511772:
                if (!direction.equals("right")) {
                    return;
                }
                directionMultiplier = 1;
                break;
            default:
                return;
        }

        // 获取容器视图
        DailyReportBinding binding = this.binding;
        // Distance is the container's width at call time. With width 1080, "left" gives multiplier
        // -1, so the resting pair moves to +1080 and the incoming pair goes from -1080 to 0;
        // "right" mirrors this with -1080 and +1080.
        if (binding != null) {
            // 获取容器宽度
            float parentWidth = ((ConstraintLayout) binding.firstValue).getWidth();

            // 移出动画参数：第一个TextView向移动方向的反方向移出（乘以方向乘数的负值）
            float outDirection = 0F - (parentWidth * directionMultiplier);

            // 第一个TextView的移出动画（当前显示的视图）
            ObjectAnimator animOutDate = ObjectAnimator.ofFloat(
                    (TextView) binding.thirdValue, "translationX", new float[] { outDirection }
            );

            // With only one target value, the animator starts from the view's current
            // translationX, which updateReportView resets to 0.
            ObjectAnimator animOutReport = ObjectAnimator.ofFloat(
                    (TextView) binding.secondValue, "translationX", new float[] { outDirection }
            );

            // 进入动画参数：第二个TextView从移动方向的对侧滑入（初始位置设为方向乘以宽度）
            float inDirection = parentWidth * directionMultiplier;

            // 第二个TextView的进入动画（从移动方向的对侧滑入）
            ObjectAnimator animInDate = ObjectAnimator.ofFloat(
                    (TextView) binding.fourthValue, "translationX", new float[] { inDirection, 0f }
            );

            // The incoming views get both start and end values, so they always begin a full width
            // away.
            ObjectAnimator animInReport = ObjectAnimator.ofFloat(
                    (TextView) binding.fifthValue, "translationX", new float[] { inDirection, 0f }
            );

            // Duration and interpolator set on the set apply to all four child animators.
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.setInterpolator(new AccelerateDecelerateInterpolator());

            // 添加动画监听器
            set.addListener(new AnimatorCallback(
                this, 0, onEnd
            ));

            // 设置动画集合的播放方式（同时播放四个属性动画）
            set.playTogether(
                animOutDate, animOutReport, animInDate, animInReport
            );
            set.start();

            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(DailyReportActivity.this);

        View root = getLayoutInflater().inflate(2131427360, null, false);
        int id = 2131231053;

        TextView fst = ViewBindings.findChildViewById(root, 2131231053);

        if (fst != null) {
            id = 2131231054;
            TextView snd = ViewBindings.findChildViewById(root, 2131231054);
            if (snd != null) {
                ConstraintLayout root2 = (ConstraintLayout) root;
                id = 2131231627;
                TextView thr = ViewBindings.findChildViewById(root, 2131231627);
                if (thr != null) {
                    id = 2131231630;
                    TextView fth = ViewBindings.findChildViewById(root, 2131231630);
                    if (fth != null) {
                        id = 2131231666;
                        ScrollView sth = ViewBindings.findChildViewById(root, 2131231666);

                        if (sth != null) {

                            binding = new DailyReportBinding(
                                root2,
                                fst,
                                snd,
                                thr,
                                fth,
                                sth,
                                1
                            );

                            setContentView(root2);
                            ViewCompat.setOnApplyWindowInsetsListener(
                                findViewById(2131231365),
                                new ActivityInsetsHandler(21)
                            );

                            // Must be set before updateReportView, which does nothing while
                            // position is null.
                            position = getIntent().getIntExtra("position", DEFAULT_INDEX);
                            updateReportView();

                            ((ScrollView) binding.sixthValue).setOnTouchListener(touchListener);

                            return;
                        }
                    }
                }
            }
        }

        // id was updated before each lookup, so this names the first required view that was
        // absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
