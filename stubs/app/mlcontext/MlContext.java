/*
 * STAND-IN for an ML Kit barcode-scanning internal (not served here); only what app.core.ObjectHolder uses. No scanner runs.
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
