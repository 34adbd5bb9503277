/*
 * Reaches members of library classes that the merged MultiHandler used from inside those libraries (private or protected there): through reflection.
 */
package app.net;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Library members that app code cannot reach directly. */
public final class LibraryAccess {
    private LibraryAccess() {
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CoordinatorLayout.mLastInsets. */
    public static WindowInsetsCompat lastInsets(CoordinatorLayout layout) {
        try {
            return (WindowInsetsCompat) field(CoordinatorLayout.class, "mLastInsets").get(layout);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLastInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        try {
            field(CoordinatorLayout.class, "mLastInsets").set(layout, insets);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CoordinatorLayout.mDrawStatusBarBackground. */
    public static void setDrawStatusBarBackground(CoordinatorLayout layout, boolean draw) {
        try {
            field(CoordinatorLayout.class, "mDrawStatusBarBackground").setBoolean(layout, draw);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SwipeDismissBehavior.swipeDirection. */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        try {
            return field(SwipeDismissBehavior.class, "swipeDirection").getInt(behavior);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Transition.cancel() (protected). */
    public static void cancel(Transition transition) {
        try {
            Method method = Transition.class.getDeclaredMethod("cancel");
            method.setAccessible(true);
            method.invoke(transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
