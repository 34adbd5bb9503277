/*
 * Gives a KeywordFragment its hosting activity's view-model store, creation extras or default
 * factory through a no-argument function, so any view model built from them is scoped to the
 * activity rather than the fragment. kind picks the piece: 0 the store, 1 the extras, and any
 * other value the factory; this numbering is not the one ActivityViewModelSupplier uses.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
	public final int kind;
	public final KeywordFragment fragment;

	public FragmentViewModelSupplier(KeywordFragment fragment, int kind) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		ViewModelStore viewModelStoreN;
		switch (kind) {
			case 0:
				// requireActivity throws IllegalStateException when the fragment is not attached,
				// so invoke must only run while it has an activity.
				viewModelStoreN = fragment.requireActivity().getViewModelStore();
				// Throws with this expression text if the platform getter returns null.
				Intrinsics.checkNotNullExpressionValue(viewModelStoreN, "requireActivity().viewModelStore");
				return viewModelStoreN;
			case 1:
				CreationExtras defaultViewModelCreationExtras = fragment.requireActivity()
						.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
				return defaultViewModelCreationExtras;
			default:
				ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
				return defaultViewModelProviderFactory;
		}
	}
}
