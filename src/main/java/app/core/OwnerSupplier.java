package app.core;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's {@code viewModels()} delegate, written out for Java callers. Kind 12 gives the
 * fragment itself; kind 13 asks the producer it holds and gives that result as the ViewModelStoreOwner.
 */
public final class OwnerSupplier implements Function0<Object> {
    public final int kind;
    public final Object source;

    public OwnerSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return (ViewModelStoreOwner) ((Function0<?>) source).invoke();
        }
        return source;
    }
}
