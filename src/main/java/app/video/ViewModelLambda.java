package app.video;

import C5.i;
import C5.j_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplier for the view-model delegate; the index picks what a() returns. Even indices return the
 * owner's ViewModelStore and odd indices return its creation extras. VideoFragment uses only 0 and
 * 1.
 */
public final class ViewModelLambda extends j_2 implements B5.a_2 {
    public final int index;
    public final Object owner;

    public ViewModelLambda(o5.d_2 owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0: {
                // The owner is resolved through getValue() on every call, not when this object is
                // built.
                ViewModelStore store = ((ViewModelStoreOwner)((o5.d_2) this.owner).getValue()).getViewModelStore();
                i.d(store, "owner.viewModelStore");
                return store;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((o5.d_2) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                // An owner without a default factory yields no extras, as does one that returns
                // null. Both cases fall through to L1.a_2.b, so this branch never hands back null
                // itself.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                L1.b_2 extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? L1.a_2.b : extras;
            }
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner)((o5.d_2) this.owner).getValue()).getViewModelStore();
                i.d(store, "owner.viewModelStore");
                return store;
            }
            case 3: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((o5.d_2) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                L1.b_2 extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? L1.a_2.b : extras;
            }
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner)((o5.d_2) this.owner).getValue()).getViewModelStore();
                i.d(store, "owner.viewModelStore");
                return store;
            }
            case 5: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((o5.d_2) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                L1.b_2 extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? L1.a_2.b : extras;
            }
            case 6: {
                ViewModelStore store = ((ViewModelStoreOwner)((o5.d_2) this.owner).getValue()).getViewModelStore();
                i.d(store, "owner.viewModelStore");
                return store;
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((o5.d_2) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
                } else {
                    factoryOwner = null;
                }
                L1.b_2 extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? L1.a_2.b : extras;
            }
        }
    }
}
