/*
 * Wraps the user management tab's layout. It holds four search tabs, each with a tab view, a
 * marker panel, a form layout and a search button, plus the inputs those forms hold, the result
 * list and an empty-state text. inflate is the only way in: the private constructor looks up every
 * view once from the inflated root, so callers work only with these fields afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.R;

/**
 * View binding of the user management tab (fragment_managed_user): four search tabs (name, display
 * name, level range, promotion range), each with its marker (panel), its form (layout) and its search
 * button, and the result list.
 */
public final class ManagedUserBinding {
    public final ConstraintLayout root;
    /**
     * The tab, panel, layout and button fields are grouped by their index word. For example,
     * tabOne goes with panelOne, layoutOne and firstButton, and so on up to tabFour, panelFour,
     * layoutFour and fourthButton.
     */
    public final ConstraintLayout tabOne;
    public final ConstraintLayout tabTwo;
    public final ConstraintLayout tabThree;
    public final ConstraintLayout tabFour;
    public final View panelOne;
    public final View panelTwo;
    public final View panelThree;
    public final View panelFour;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutFour;
    /**
     * There are six inputs in all. The name and display name searches have one input each, while
     * the level and promotion searches each have a start input and an end input.
     */
    public final EditText nameInput;
    public final EditText displayNameInput;
    public final EditText levelStartInput;
    public final EditText levelEndInput;
    public final EditText promotionStartInput;
    public final EditText promotionEndInput;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final RecyclerView recyclerView;
    /**
     * emptyView is a separate TextView from recyclerView; this class toggles the visibility of
     * neither.
     */
    public final TextView emptyView;

    /**
     * Lookups use findViewById over the whole tree without null checks, so an ID missing from the
     * layout leaves its field null. Only the root cast fails at once, with ClassCastException,
     * when the top view is not a ConstraintLayout.
     */
    private ManagedUserBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.tabOne = root.findViewById(R.id.userTabOne);
        this.tabTwo = root.findViewById(R.id.userTabTwo);
        this.tabThree = root.findViewById(R.id.userTabThree);
        this.tabFour = root.findViewById(R.id.userTabFour);
        this.panelOne = root.findViewById(R.id.userPanelOne);
        this.panelTwo = root.findViewById(R.id.userPanelTwo);
        this.panelThree = root.findViewById(R.id.userPanelThree);
        this.panelFour = root.findViewById(R.id.userPanelFour);
        this.layoutOne = root.findViewById(R.id.userLayoutOne);
        this.layoutTwo = root.findViewById(R.id.userLayoutTwo);
        this.layoutThree = root.findViewById(R.id.userLayoutThree);
        this.layoutFour = root.findViewById(R.id.userLayoutFour);
        this.nameInput = root.findViewById(R.id.userNameInput);
        this.displayNameInput = root.findViewById(R.id.userDisplayNameInput);
        this.levelStartInput = root.findViewById(R.id.userLevelStartInput);
        this.levelEndInput = root.findViewById(R.id.userLevelEndInput);
        this.promotionStartInput = root.findViewById(R.id.userPromotionStartInput);
        this.promotionEndInput = root.findViewById(R.id.userPromotionEndInput);
        this.firstButton = root.findViewById(R.id.userSearchByName);
        this.secondButton = root.findViewById(R.id.userSearchByDisplayName);
        this.thirdButton = root.findViewById(R.id.userSearchByLevel);
        this.fourthButton = root.findViewById(R.id.userSearchByPromotion);
        this.recyclerView = root.findViewById(R.id.userList);
        this.emptyView = root.findViewById(R.id.userListEmpty);
    }

    /**
     * attachToParent is passed to inflate unchanged. With false, parent only lends layout params
     * and the caller adds getRoot() itself, which is the usual pattern in a fragment's
     * onCreateView.
     */
    public static ManagedUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ManagedUserBinding(inflater.inflate(R.layout.fragment_managed_user, parent, attachToParent));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
