/*
 * Holds search list items and a more-to-load flag that survive configuration changes.
 */
package app.search;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class SearchViewModel extends ViewModel {

	public final ArrayList items = new ArrayList();
	/**
	 * Starts true, so a fresh model assumes more items can load.
	 */
	public boolean hasMore = true;
}
