/*
 * A mutable CreationExtras that starts either empty or holding every entry copied from another
 * extras object's map.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasBuilder extends CreationExtras {
    public ExtrasBuilder() {
        this(EmptyExtras.INSTANCE);
    }

    public ExtrasBuilder(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        this.extras.putAll(creationExtras.extras);
    }
}
