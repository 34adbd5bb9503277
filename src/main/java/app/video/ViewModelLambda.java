/*
 * Produces either a ViewModelStore or CreationExtras from a lazily resolved ViewModelStoreOwner,
 * chosen by index: 0, 2, 4 and 6 return the owner's store, while 1, 3, 5 and any other value
 * return its default creation extras. VideoFragment passes index 0 as the store producer and index
 * 1 as the extras producer to ViewModelLazy. Every invoke call asks the Lazy for its value, so the
 * owner is first resolved on whichever call comes first.
 */
package app.video;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelLambda implements Function0<Object> {
    /**
     * Only 0 to 6 have their own branches; any other value, including a negative one, falls into
     * the default branch.
     */
    public final int index;
    /**
     * Declared as Object, but the constructor accepts only a Lazy and every branch casts it back
     * to one. If the Lazy yields something that is not a ViewModelStoreOwner, invoke throws
     * ClassCastException.
     */
    public final Object owner;

    public ViewModelLambda(Lazy owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // checkNotNullExpressionValue throws a NullPointerException if the owner returns a
                // null store, so callers never receive null from this branch.
                ViewModelStore store = ((ViewModelStoreOwner)((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // An owner without a default factory yields no extras, as does one that returns
                // null. Both cases fall through to CreationExtras.Empty.INSTANCE, so this branch never hands back null
                // itself.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            // Cases 2, 4 and 6 repeat case 0 line for line, and 3, 5 and the default repeat case
            // 1, so a change to one branch must be copied to its twins to keep the indexes
            // consistent.
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner)((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner)((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 6: {
                ViewModelStore store = ((ViewModelStoreOwner)((Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            }
            // Covers every index other than 0 to 6 and returns creation extras just as case 1
            // does.
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
    }
}
