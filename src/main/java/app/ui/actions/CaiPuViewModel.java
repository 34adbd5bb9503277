/*
 * Keeps the shuffled card list and the set of preloaded positions for CaiPuFragment across view
 * recreation.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CaiPuViewModel extends ViewModel {
    public List cards = new ArrayList();
    public final LinkedHashSet loadedPositions = new LinkedHashSet();
}
