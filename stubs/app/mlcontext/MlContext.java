/*
 * STAND-IN for ML Kit's MlKitContext as barcode scanning uses it (com.google.mlkit:common is served): the real one hands
 * out only the components that ML Kit's registrars set up, and the barcode component wraps the scanner, which is native
 * code built for Android devices only (com.google.mlkit:barcode-scanning); only what app.core.ObjectHolder uses.
 * No scanner runs.
 */
package mlcontext;

import java.util.HashMap;
import java.util.Map;

/** The registry of ML Kit components. */
public class MlContext {
    private static final MlContext INSTANCE = new MlContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static MlContext getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
