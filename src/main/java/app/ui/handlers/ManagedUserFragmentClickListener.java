/*
 * Handles clicks on a ManagedUserFragment by reading and writing its binding, loading flag, page
 * size and queryParams. Kind 0 switches the visible tab, then blanks every search input. Kinds 2
 * and up each read one input group, build a query-parameter map, store it on the fragment and pass
 * it to fetchUsers. While the fragment is loading, search kinds only clear focus, so a click
 * during a fetch leaves the stored parameters untouched. Kind 1 only clears the recycler focus.
 */
package app.ui.handlers;

import app.databinding.ManagedUserBinding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Click handler for the managed-user screen's tabs and search buttons; the kind picks the action.
 */
final class ManagedUserFragmentClickListener implements View.OnClickListener {
    /**
     * 0 switches tabs, 1 only clears focus, 2 searches by name, 3 by display name, 4 by level
     * range, and any other value by promotion range.
     */
    public final int kind;
    public final ManagedUserFragment fragment;

    public ManagedUserFragmentClickListener(ManagedUserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ConstraintLayout[] layouts = new ConstraintLayout[4];
                View[] panels = new View[4];
                ManagedUserBinding binding = fragment.binding;
                panels[0] = binding.panelOne;
                panels[1] = binding.panelTwo;
                panels[2] = binding.panelThree;
                panels[3] = binding.panelFour;
                // Panels and layouts share indexes, so tab i's panel and layout sit at position i
                // in both lists.
                List panelList = CollectionsKt.listOf(panels);
                layouts[0] = binding.layoutOne;
                layouts[1] = binding.layoutTwo;
                layouts[2] = binding.layoutThree;
                layouts[3] = binding.layoutFour;
                List layoutList = CollectionsKt.listOf(layouts);
                // A click on a view that matches none of the four tab ids keeps index 0, so it
                // acts like the first tab.
                int index = 0;
                int clickedId = v.getId();
                if (clickedId != binding.tabOne.getId()) {
                    if (clickedId == binding.tabTwo.getId()) {
                        index = 1;
                    } else if (clickedId == binding.tabThree.getId()) {
                        index = 2;
                    } else if (clickedId == binding.tabFour.getId()) {
                        index = 3;
                    }
                }

                // Show the clicked tab's panel and layout, hide the others; an already shown tab does nothing.
                for (int i = 0; i < 4; i++) {
                    // Other tabs' panels become INVISIBLE (4), which keeps their space in the
                    // layout, while their layouts become GONE (8) and take no space.
                    if (index == i) {
                        // Visibility 0 is VISIBLE; returning here also skips the input clearing
                        // below, so the search fields keep their text when the shown tab is
                        // clicked again.
                        if (((View)panelList.get(i)).getVisibility() == 0) {
                            return;
                        }

                        fragment.clearRecyclerFocus();
                        ((View)panelList.get(i)).setVisibility(0);
                        ((View)layoutList.get(i)).setVisibility(0);
                    } else {
                        ((View)panelList.get(i)).setVisibility(4);
                        ((View)layoutList.get(i)).setVisibility(8);
                    }
                }

                // Reached only after a real tab switch; each of the six search inputs is emptied,
                // so text typed on the old tab does not carry over.
                EditText[] inputs = new EditText[6];
                ManagedUserBinding inputBinding = fragment.binding;
                fragment.clearRecyclerFocus();
                EditText promotionStart = inputBinding.promotionStartInput;
                EditText promotionEnd = inputBinding.promotionEndInput;
                inputs[0] = inputBinding.nameInput;
                inputs[1] = inputBinding.displayNameInput;
                inputs[2] = inputBinding.levelStartInput;
                inputs[3] = inputBinding.levelEndInput;
                inputs[4] = promotionStart;
                inputs[5] = promotionEnd;
                for (EditText input : (List<EditText>) CollectionsKt.listOf(inputs)) {
                    input.setText("");
                }
                return;
            }
            case 1:
                fragment.clearRecyclerFocus();
                break;
            case 2:
                fragment.clearRecyclerFocus();
                if (!fragment.loading) {
                    Pair[] pairs = new Pair[2];

                    // Name search sends only searchType and searchName, without lastUserId or
                    // limit, unlike the other three searches.
                    pairs[0] = new Pair("searchType", "name");
                    ManagedUserBinding binding = fragment.binding;
                    String name = binding.nameInput.getText().toString();
                    pairs[1] = new Pair("searchName", name);
                    // Kotlin's mapOf returns a read-only map that keeps insertion order; it
                    // replaces the fragment's previous queryParams before the fetch starts.
                    fragment.queryParams = MapsKt.mapOf(pairs);
                    fragment.fetchUsers(fragment.queryParams, false);
                }
                break;
            case 3:
                fragment.clearRecyclerFocus();
                if (!fragment.loading) {
                    Pair[] pairs = new Pair[4];

                    pairs[0] = new Pair("searchType", "displayName");
                    ManagedUserBinding binding = fragment.binding;
                    String displayName = binding.displayNameInput.getText().toString();

                    pairs[1] = new Pair("displayName", displayName);

                    // Each new display-name search sends lastUserId as the string "0" and limit as
                    // the fragment's pageSize Integer, so the map mixes String and Integer values.
                    pairs[2] = new Pair("lastUserId", "0");
                    Integer pageSize = fragment.pageSize;
                    pairs[3] = new Pair("limit", pageSize);
                    fragment.queryParams = MapsKt.mapOf(pairs);
                    fragment.fetchUsers(fragment.queryParams, false);
                }
                break;
            case 4:
                fragment.clearRecyclerFocus();
                if (!fragment.loading) {
                    Pair searchType = new Pair("searchType", "level");

                    ManagedUserBinding binding = fragment.binding;
                    CharSequence startText = binding.levelStartInput.getText();
                    Editable endText = null;
                    // An empty start field is turned into null so the fallback below applies; the
                    // end field gets the same treatment through endText.
                    if (startText.length() <= 0) {
                        startText = null;
                    }

                    // Empty inputs fall back to the full level range.
                    Object startLevel;
                    if (startText == null || (startLevel = startText.toString()) == null) {
                        // Values are typed Object: typed text stays a String, while a fallback is
                        // an Integer. Example: start empty and end "50" give startLevel 0
                        // (Integer) and endLevel "50" (String).
                        startLevel = 0;
                    }

                    Pair startPair = new Pair("startLevel", startLevel);

                    binding = fragment.binding;
                    Editable endInput = binding.levelEndInput.getText();
                    if (endInput.length() > 0) {
                        endText = endInput;
                    }

                    Object endLevel;
                    if (endText == null || (endLevel = endText.toString()) == null) {
                        // A blank end field gives 10000, so leaving both fields empty searches
                        // levels 0 through 10000.
                        endLevel = 10000;
                    }

                    // Five pairs: type, start, end, then the same lastUserId and limit paging
                    // values used by the display-name search.
                    Pair[] pairs = new Pair[5];
                    pairs[0] = searchType;
                    pairs[1] = startPair;
                    pairs[2] = new Pair("endLevel", endLevel);
                    pairs[3] = new Pair("lastUserId", "0");
                    Integer pageSize = fragment.pageSize;
                    pairs[4] = new Pair("limit", pageSize);
                    fragment.queryParams = MapsKt.mapOf(pairs);
                    fragment.fetchUsers(fragment.queryParams, false);
                }
                break;
            default:
                fragment.clearRecyclerFocus();
                if (!fragment.loading) {
                    Pair searchType = new Pair("searchType", "promotion");

                    ManagedUserBinding binding = fragment.binding;
                    CharSequence startText = binding.promotionStartInput.getText();
                    Editable endText = null;
                    if (startText.length() <= 0) {
                        startText = null;
                    }

                    // Empty inputs fall back to the full promotion range.
                    Object startPromotion;
                    if (startText == null || (startPromotion = startText.toString()) == null) {
                        // Promotion ranges default to a start of 1 rather than 0; for example,
                        // entering only "3" in the start field sends startPromotion "3" and
                        // endPromotion 10000.
                        startPromotion = 1;
                    }

                    Pair startPair = new Pair("startPromotion", startPromotion);

                    binding = fragment.binding;
                    Editable endInput = binding.promotionEndInput.getText();
                    if (endInput.length() > 0) {
                        endText = endInput;
                    }

                    Object endPromotion;
                    if (endText == null || (endPromotion = endText.toString()) == null) {
                        endPromotion = 10000;
                    }

                    Pair[] pairs = new Pair[5];
                    pairs[0] = searchType;
                    pairs[1] = startPair;
                    pairs[2] = new Pair("endPromotion", endPromotion);
                    pairs[3] = new Pair("lastUserId", "0");
                    Integer pageSize = fragment.pageSize;
                    pairs[4] = new Pair("limit", pageSize);
                    fragment.queryParams = MapsKt.mapOf(pairs);
                    fragment.fetchUsers(fragment.queryParams, false);
                }
        }

    }
}
