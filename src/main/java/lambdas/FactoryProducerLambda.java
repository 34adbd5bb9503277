package lambdas;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's `viewModels()` delegate: the lazy owner's default factory, or the fragment's
 * own when the owner has none.
 */
public final class FactoryProducerLambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final int kind;
    public final Lazy<?> owner;

    public FactoryProducerLambda(Fragment fragment, int kind, Lazy<?> owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        Object value = owner.getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
