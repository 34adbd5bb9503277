/*
 * Holds typed references to the day screen's views, so its activity reads them as fields instead
 * of repeating lookups. Fifteen views come in through the constructor, already found by the
 * caller. The sixteenth is looked up here from the root, so the binding is complete once
 * construction returns.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braroza.food.R;

/**
 * View binding of the day screen's layout (2131427369, R.layout.activity_ella_tix), as ViewBinding would generate it.
 * EllaTixActivity looks the views up itself and passes them in this order. contentLayout, the edit-mode switch, is
 * not among them; it is found here by its id.
 */
public final class ActivityEllaTixBinding implements ViewBinding {
  /**
   * Kept private, so callers can reach the root only through getRoot.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout addArea;
  public final ImageView confirmIcon;
  public final ConstraintLayout addPanel;
  public final ConstraintLayout addButton;
  public final ConstraintLayout dateArea;
  public final TextView dateText;
  public final TextView dayText;
  public final ConstraintLayout showAllArea;
  public final EditText contentInput;
  public final TextView monthText;
  public final EditText amountInput;
  public final RecyclerView recyclerView;
  public final ImageView closeIcon;
  public final TextView totalText;
  public final TextView yearText;
  public final ConstraintLayout contentLayout;

  /**
   * Arguments bind by position, and several share a type (ConstraintLayout, TextView, EditText),
   * so swapping two of them still compiles but binds the wrong views.
   */
  public ActivityEllaTixBinding(ConstraintLayout rootView, ConstraintLayout addArea, ImageView confirmIcon,
      ConstraintLayout addPanel, ConstraintLayout addButton, ConstraintLayout dateArea, TextView dateText,
      TextView dayText, ConstraintLayout showAllArea, EditText contentInput, TextView monthText, EditText amountInput,
      RecyclerView recyclerView, ImageView closeIcon, TextView totalText, TextView yearText) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.confirmIcon = confirmIcon;
    this.addPanel = addPanel;
    this.addButton = addButton;
    this.dateArea = dateArea;
    this.dateText = dateText;
    this.dayText = dayText;
    this.showAllArea = showAllArea;
    this.contentInput = contentInput;
    this.monthText = monthText;
    this.amountInput = amountInput;
    this.recyclerView = recyclerView;
    this.closeIcon = closeIcon;
    this.totalText = totalText;
    this.yearText = yearText;
    // Unlike the other fields, this one can be null. findViewById returns null when no view in the
    // root's tree has that id, and nothing checks the result.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
