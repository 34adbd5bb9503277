/*
 * Keeps two static lists of activities. Each add and remove logs the simple class names of what is
 * left. finishAll and finishAllInside call finish only on activities that are not already
 * finishing. currentActivity and lastActivity read the tail of the main list. The lists are plain
 * ArrayLists without locking; only finishAllInside guards against a second call while it runs,
 * through an AtomicBoolean.
 */
package com.braroza.food.dataandtool;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Process-wide registry of open activities, kept in the order they were added, so the last entry
 * counts as the current one. The methods are static so that Kotlin (ActivityCollector.x()) and Java
 * (ActivityCollector.INSTANCE.x()) callers share them. Inside activities are also tracked in a second list. finishAll
 * empties both lists.
 */
public final class ActivityCollector {
    // 定义全局变量和静态方法
    public static final ActivityCollector INSTANCE = new ActivityCollector();
    private static final String tag = "ActivityCollector";

    private static final ArrayList<Activity> activities = new ArrayList<>();
    private static final ArrayList<Activity> insideActivities = new ArrayList<>();
    /**
     * This flag is true while finishAllInside is running, so an overlapping call returns without
     * doing anything.
     */
    private static AtomicBoolean allInsideActivityFinishing = new AtomicBoolean(false);

    private ActivityCollector() { }

    // 添加 Activity 到集合中
    public static void addActivity(Activity activity) {
        activities.add(activity);

        // 打印当前集合中的所有 Activity
        ArrayList<String> activityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (Activity item : activities) {
            String simpleName = Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName();
            // Kotlin's simpleName is null for anonymous classes, so those are logged under a fixed
            // placeholder name.
            activityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "addActivity, activities: " + activityNames);
    }

    // 添加 InsideActivity 到集合中
    public static void addInsideActivity(Activity activity) {
        insideActivities.add(activity);

        // 打印当前集合中的所有 InsideActivity
        ArrayList<String> insideActivityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(insideActivities, 10));
        for (Activity item : insideActivities) {
            String simpleName = Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName();
            insideActivityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "addInsideActivity, insideActivities: " + insideActivityNames);
    }

    // 从集合中移除 Activity
    public static void removeActivity(Activity activity) {
        // Only the first equal entry is removed; an activity that is not in the list leaves it
        // unchanged.
        activities.remove(activity);

        // 打印剩余的 Activity
        ArrayList<String> activityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
        for (Activity item : activities) {
            String simpleName = Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName();
            activityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "removeActivity, activities: " + activityNames);
    }

    // 从集合中移除 InsideActivity
    public static void removeInsideActivity(Activity activity) {
        insideActivities.remove(activity);

        // 打印剩余的 InsideActivity
        ArrayList<String> insideActivityNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(insideActivities, 10));
        for (Activity item : insideActivities) {
            String simpleName = Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName();
            insideActivityNames.add(simpleName != null ? simpleName : "UnkonwnActivity");
        }
        Log.d(tag, "removeInsideActivity, insideActivities: " + insideActivityNames);
    }

    // 关闭所有 Activity 并清空集合
    public static void finishAll() {
        Iterator<Activity> iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Activities that are already finishing are skipped, but the clear below still drops
            // them from both lists.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        activities.clear();
        insideActivities.clear();
    }

    // 关闭所有 InsideActivity 并清空集合
    public static void finishAllInside() {
        if (allInsideActivityFinishing.compareAndSet(false, true)) {
            Log.d(tag, "finishAllInside");
            try {
                Iterator<Activity> iterator = insideActivities.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next();
                    if (!activity.isFinishing()) {
                        activity.finish();
                        // Only inside activities finished here are taken out of the main list; one
                        // that was already finishing stays there until removeActivity is called
                        // for it.
                        activities.remove(activity);
                    }
                }
                insideActivities.clear();
                Log.d(tag, "insideActivities.clear()");
            } finally {
                // The flag is reset in finally, so a finish that throws does not block every later
                // call.
                allInsideActivityFinishing.set(false);
            }
        }
    }

    // 获取当前 Activity
    public static Activity currentActivity() {
        if (activities.size() > 0) {
            // The last added entry is current; for [A, B, C] this returns C and lastActivity
            // returns B.
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    // 获取倒数第二个 Activity
    public static Activity lastActivity() {
        // Needs at least two entries; for a single entry it returns null.
        if (activities.size() > 1) {
            return activities.get(activities.size() - 2);
        }
        return null;
    }

    // 判断是否有打开的 InsideActivity
    public static boolean isInsideOpening() {
        return !insideActivities.isEmpty();
    }
}
