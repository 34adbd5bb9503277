/*
 * Finds startup components named in a metadata bundle and creates each one once, dependencies
 * first. discoverComponents queues every Initializer class whose bundle entry carries a marker
 * string, then passes each class to initializeComponent along with one shared in-progress set.
 * That method recurses through dependencies, caches each created object by class, and throws on a
 * cycle. getInstance creates a single process-wide instance lazily.
 */
package app.startup;

import androidx.startup.Initializer;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet pendingComponents;
    /**
     * Maps each created class to the object its create returned.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(final Bundle bundle) {
        // This resource string is the value a bundle entry must hold for its key to be loaded as a
        // class name.
        final String string = appContext.getString(2131820571);
        if (bundle == null) {
            return;
        }
        try {
            final HashSet set = new HashSet();
            for (final String str : bundle.keySet()) {
                if (string.equals(bundle.getString(str, null))) {
                    final Class<?> cls = Class.forName(str);
                    // Loadable classes that are not Initializers are skipped, and an unknown class
                    // name aborts the whole pass with a StartupException.
                    if (Initializer.class.isAssignableFrom(cls)) {
                        pendingComponents.add(cls);
                    }
                }
            }
            for (final Class<?> clazz : (HashSet<Class<?>>) pendingComponents) {
                initializeComponent(clazz, set);
            }
        } catch (final ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * The set holds the classes on the current dependency chain. If A depends on B and B on A, A
     * is added, then B, and B then finds A already in the set and fails. That exception reaches
     * the caller wrapped in a StartupException, because the recursive call runs inside the inner
     * try.
     */
    public final synchronized Object initializeComponent(final Class<?> clazz, final HashSet set) {
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(clazz.getSimpleName());
            }
            if (set.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            if (!initializedComponents.containsKey(clazz)) {
                set.add(clazz);
                try {
                    final Initializer initializer = (Initializer) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class<?> dependency : (List<Class<?>>) dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                initializeComponent(dependency, set);
                            }
                        }
                    }
                    final Object component = initializer.create(appContext);
                    // A class is removed only after create succeeds, so it stays on the chain
                    // exactly while its dependencies are being built.
                    set.remove(clazz);
                    initializedComponents.put(clazz, component);
                } catch (final Throwable t) {
                    throw new StartupException(t);
                }
            }
            return initializedComponents.get(clazz);
        } finally {
            Trace.endSection();
        }
    }
}
