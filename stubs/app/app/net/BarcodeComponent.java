/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package app.net;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/** The barcode component: an image processor per options, and the executor to run on. */
public class BarcodeComponent {
    /** The executors of the component. */
    public static class ExecutorSource {
        public final Supplier<Object> provider = () -> (Executor) Executors.newSingleThreadExecutor();
    }

    public final AbstractMap<Object, Object> processors = new AbstractMap<Object, Object>() {
        @Override
        public Object get(Object key) {
            return new ImageProcessor(key);
        }

        @Override
        public Set<Entry<Object, Object>> entrySet() {
            return Collections.emptySet();
        }
    };
    public final ExecutorSource executors = new ExecutorSource();
}
