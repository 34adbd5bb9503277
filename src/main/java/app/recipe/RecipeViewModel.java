/*
 * Holds the recipe screen's ShiCai list, its recipe cards and the index sets recording which image
 * preloads were already issued.
 */
package app.recipe;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class RecipeViewModel extends ViewModel {
    public List shiCais = new ArrayList();
    public final LinkedHashSet loadedShiCaiIndices = new LinkedHashSet();
    public final ArrayList cards = new ArrayList();
    public final LinkedHashSet loadedCardIndices = new LinkedHashSet();
}
