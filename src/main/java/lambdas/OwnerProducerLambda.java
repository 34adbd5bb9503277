package lambdas;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's `viewModels()` delegate: kind 6 yields the fragment itself (the owner), kind 7
 * runs the owner producer it wraps (the lazy owner's initializer).
 */
public final class OwnerProducerLambda implements Function0<Object> {
    public final int kind;
    public final Object target;

    public OwnerProducerLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return ((Function0<?>) target).invoke();
            default:
                return target;
        }
    }
}
