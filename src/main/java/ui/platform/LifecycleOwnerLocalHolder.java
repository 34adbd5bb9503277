/*
 * Finds Compose's LocalLifecycleOwner by reflection at class load, and falls back to a local whose
 * default throws when no owner is provided.
 */
package ui.platform;

import app.composition.CompositionLocal;
import app.composition.DefaultingCompositionLocal;
import app.failure.FailureWrapper;
import app.lang.ExperimentalMarker;
import app.lang.FailureResult;
import androidx.lifecycle.w_2;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleOwnerLocalHolder {

    public static final CompositionLocal localLifecycleOwner;

    static {
        CompositionLocal compositionLocal = null;
        Object compositionLocal2;
        try {
            // Uses the lifecycle class's loader, so the lookup succeeds only when the Compose UI
            // class is reachable through that loader.
            ClassLoader classLoader = w_2.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Method m = classLoader.
                    loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner");
            // a marked getter is not used
            boolean marked = false;
            for (Annotation annotation : m.getAnnotations()) {
                if (annotation instanceof ExperimentalMarker) {
                    marked = true;
                    break;
                }
            }
            if (!marked) {
                // The getter is static, so the receiver is null; a result that is not a
                // CompositionLocal becomes null.
                Object result = m.invoke(null);
                compositionLocal2 = result instanceof CompositionLocal ? (CompositionLocal) result : null;
            } else {
                compositionLocal2 = null;
            }
        } catch (Throwable throwable) {
            // Any failure, such as a missing class or method, is wrapped instead of thrown, so a
            // lookup failure does not escape the static initializer.
            compositionLocal2 = FailureWrapper.wrap(throwable);
        }
        if (!(compositionLocal2 instanceof FailureResult)) {
            compositionLocal = (CompositionLocal) compositionLocal2;
        }
        // Null here covers absent, marked and wrong-typed getters, as well as failed lookups whose
        // result is a FailureResult.
        if (compositionLocal == null) {
            MissingLifecycleOwnerLocal missingLifecycleOwnerLocal = MissingLifecycleOwnerLocal.Default;
            compositionLocal = new DefaultingCompositionLocal(missingLifecycleOwnerLocal);
        }
        localLifecycleOwner = compositionLocal;
    }
}
