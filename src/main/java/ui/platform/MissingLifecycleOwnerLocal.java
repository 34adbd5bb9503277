/*
 * Serves as the default for the lifecycle-owner local; invoke always throws IllegalStateException,
 * so the default never yields an owner. Default is the one shared zero-arity instance.
 */
package ui.platform;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MissingLifecycleOwnerLocal extends Lambda implements Function0 {

    public static final MissingLifecycleOwnerLocal Default = new MissingLifecycleOwnerLocal(0);

    public MissingLifecycleOwnerLocal(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
