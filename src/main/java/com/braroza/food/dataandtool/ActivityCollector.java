package com.braroza.food.dataandtool;

import C5.r_2;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import p5.m_2;

/**
 * Process-wide registry of open activities, kept in the order they were added, so the last entry
 * counts as the current one. Inside activities are also tracked in a second list. finishAll
 * empties both lists.
 */
public final class ActivityCollector {
    // 定义全局变量和静态方法
    public static final ActivityCollector INSTANCE = new ActivityCollector();
    private static final String tag = "ActivityCollector";

    private static final ArrayList<Activity> activities = new ArrayList<>();
    private static final ArrayList<Activity> insideActivities = new ArrayList<>();
    /**
     * Lets only one finishAllInside run at a time. A call made while another is in progress
     * returns without doing anything.
     */
    private static AtomicBoolean allInsideActivityFinishing = new AtomicBoolean(false);

    private ActivityCollector() { }

    // 添加 Activity 到集合中
    public final void addActivity(Activity activity) {
        activities.add(activity);

        // 打印当前集合中的所有 Activity
        ArrayList<String> activityNames = new ArrayList<>(m_2.g(activities));
        for (Activity item : activities) {
            String simpleName = r_2.a(item.getClass()).b();
            activityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "addActivity, activities: " + activityNames);
    }

    // 添加 InsideActivity 到集合中
    public final void addInsideActivity(Activity activity) {
        insideActivities.add(activity);

        // 打印当前集合中的所有 InsideActivity
        ArrayList<String> insideActivityNames = new ArrayList<>(m_2.g(insideActivities));
        for (Activity item : insideActivities) {
            String simpleName = r_2.a(item.getClass()).b();
            insideActivityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "addInsideActivity, insideActivities: " + insideActivityNames);
    }

    // 从集合中移除 Activity
    public final void removeActivity(Activity activity) {
        // ArrayList.remove drops only the first matching entry. An activity that is not in the
        // list is ignored.
        activities.remove(activity);

        // 打印剩余的 Activity
        ArrayList<String> activityNames = new ArrayList<>(m_2.g(activities));
        for (Activity item : activities) {
            String simpleName = r_2.a(item.getClass()).b();
            activityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "removeActivity, activities: " + activityNames);
    }

    // 从集合中移除 InsideActivity
    public final void removeInsideActivity(Activity activity) {
        insideActivities.remove(activity);

        // 打印剩余的 InsideActivity
        ArrayList<String> insideActivityNames = new ArrayList<>(m_2.g(insideActivities));
        for (Activity item : insideActivities) {
            String simpleName = r_2.a(item.getClass()).b();
            insideActivityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "removeInsideActivity, insideActivities: " + insideActivityNames);
    }

    // 关闭所有 Activity 并清空集合
    public final void finishAll() {
        Iterator<Activity> iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Activities that are already finishing are skipped. Both lists are cleared afterwards
            // either way.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        activities.clear();
        insideActivities.clear();
    }

    // 关闭所有 InsideActivity 并清空集合
    public final void finishAllInside() {
        if (allInsideActivityFinishing.compareAndSet(false, true)) {
            Log.d(tag, "finishAllInside");
            try {
                Iterator<Activity> iterator = insideActivities.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next();
                    // Each activity finished here is also removed from the main list, so
                    // currentActivity no longer returns it. Entries that were already finishing
                    // stay in the main list.
                    if (!activity.isFinishing()) {
                        activity.finish();
                        activities.remove(activity);
                    }
                }
                insideActivities.clear();
                Log.d(tag, "insideActivities.clear()");
            } finally {
                // Resets the flag even if finish throws, so later calls are not blocked.
                allInsideActivityFinishing.set(false);
            }
        }
    }

    // 获取当前 Activity
    public final Activity currentActivity() {
        // Returns null when no activity is registered.
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    // 获取倒数第二个 Activity
    public final Activity lastActivity() {
        // Returns the second-to-last entry, or null when fewer than two are registered.
        if (activities.size() > 1) {
            return activities.get(activities.size() - 2);
        }
        return null;
    }

    // 判断是否有打开的 InsideActivity
    public final boolean isInsideOpening() {
        return !insideActivities.isEmpty();
    }
}
