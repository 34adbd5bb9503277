/*
 * Hands one piece of a SearchActivity's view-model setup to callers as a no-argument Kotlin
 * function, with kind choosing which piece: 0 gives the default factory, 1 the view-model store,
 * and any other value the default creation extras.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.braroza.food.search.SearchActivity;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SearchActivity activity;

    public ActivityViewModelSupplier(SearchActivity activity, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }


}
