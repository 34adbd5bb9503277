/*
 * Click listener for a word row in a MixedListAdapter that searches the word stored at its bound
 * position. Kind 0 sends the word to the adapter host as a SearchWordListener, any other kind to
 * the host as a SearchActivity; the host must have that type or the cast throws.
 */
package app.search;

import app.adapter.MixedListAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.dataandtool.SearchWordListener;
import com.braroza.food.search.SearchActivity;

import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {
	public final int kind;
	public final RecyclerView.Adapter holder;
	/**
	 * Fixed at construction; a click reads whatever item sits at this index at click time.
	 */
	public final int position;

	public SearchClickListener(RecyclerView.Adapter holder, int position, int kind) {
		this.kind = kind;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				MixedListAdapter adapter = (MixedListAdapter) holder;
				((SearchWordListener) adapter.host)
						.search((String) ((ArrayList) adapter.items).get(position));
				break;
			default:
				adapter = (MixedListAdapter) holder;
				((SearchActivity) adapter.host).search((String) adapter.items.get(position));
				break;
		}
	}
}
