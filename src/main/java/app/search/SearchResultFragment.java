/*
 * Shows recipe cards matching a search word passed in the fragment arguments. onCreate looks the
 * word up through CaiPuDao and starts preloading card images; onCreateView inflates the layout,
 * binds a CardAdapter over the card list and shows a text view only when that list is empty;
 * onViewCreated adds a ScrollListener given this fragment. The set of loaded positions is shared
 * state that stops preloading from requesting the same card image twice. onDestroyView detaches
 * the adapter and drops the binding, so binding is only non-null between view creation and
 * destruction, which each view access checks.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import app.core.ObjectHolder;
import app.ui.actions.CardAdapter;
import app.ui.actions.ScrollListener;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.CaiPuCard;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SearchResultFragment extends BaseFragment {
	/**
	 * Starts empty, so with no search word the adapter has zero cards and the empty-state text
	 * shows.
	 */
	public List cards = new ArrayList();
	/**
	 * Card indices already sent to Glide for preloading; only membership is read.
	 */
	public final LinkedHashSet loadedPositions = new LinkedHashSet();
	public String searchWord;
	public ObjectHolder binding;

	// Preloads the small images of the next ten cards, each position only once
	public final void preloadImages(int position) {
		// end is inclusive, so position 20 covers indices 20 through 29.
		int end = position + 9;
		if (position <= end) {
			int index = position;
			while (true) {
				// Indices past the list end are skipped, so near the end fewer than ten images
				// load.
				if (index < cards.size() && !loadedPositions.contains(index)) {
					Global global = Global.INSTANCE;
					// The image URL is the global object address followed by the card's small
					// image path.
					Glide.with(this)
							.load(global.getObjectAddress() +
									((CaiPuCard) cards.get(index)).getSmallImage())
							.preload();
					loadedPositions.add(index);
				}
				if (index == end) {
					return;
				}
				index++;
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		BaseBundle bundle2 = getArguments();
		if (bundle2 != null) {
			searchWord = bundle2.getString("searchWord");
			Log.d("search", "[SearchResultFragment-onCreate] searchWord:" + searchWord);
		}
		String str = searchWord;
		// A missing or empty word skips the database query and leaves cards empty.
		if (str != null && str.length() > 0) {
			Context contextRequireContext = requireContext();
			Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
			cards = new CaiPuDao(contextRequireContext).searchCaiPuCard(str);
			Log.d("search", "[SearchResultFragment-onCreate] caiPuCardList size:" + cards.size());
			preloadImages(0);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View viewInflate = inflater.inflate(2131427420, container, false);
		// i holds the ID being looked up so the exception below names whichever view was missing.
		int i = 2131231502;
		TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231502);
		if (textView != null) {
			i = 2131231621;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131231621);
			if (recyclerView != null) {
				binding = new ObjectHolder((ConstraintLayout) viewInflate, textView, recyclerView, 11, false);
				recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
				ObjectHolder objectHolder = binding;
				Intrinsics.checkNotNull(objectHolder);
				((RecyclerView) objectHolder.tertiary)
						.setAdapter(new CardAdapter(1, cards));
				// Visibility 8 is GONE and 0 is VISIBLE: the text hides when there are cards and
				// shows otherwise.
				if (!cards.isEmpty()) {
					ObjectHolder objectHolder2 = binding;
					Intrinsics.checkNotNull(objectHolder2);
					((TextView) objectHolder2.secondary).setVisibility(8);
				} else {
					ObjectHolder objectHolder3 = binding;
					Intrinsics.checkNotNull(objectHolder3);
					((TextView) objectHolder3.secondary).setVisibility(0);
				}
				ObjectHolder objectHolder4 = binding;
				Intrinsics.checkNotNull(objectHolder4);
				return (ConstraintLayout) objectHolder4.primary;
			}
		}
		throw new NullPointerException("Missing required view with ID: "
				.concat(viewInflate.getResources().getResourceName(i)));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ObjectHolder objectHolder = binding;
		Intrinsics.checkNotNull(objectHolder);
		((RecyclerView) objectHolder.tertiary).setAdapter(null);
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		ObjectHolder objectHolder = binding;
		Intrinsics.checkNotNull(objectHolder);
		((RecyclerView) objectHolder.tertiary)
				.addOnScrollListener(new ScrollListener(2, this));
	}

}
