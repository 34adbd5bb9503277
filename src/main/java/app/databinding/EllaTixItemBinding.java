package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a ledger-tab row (2131427437, R.layout.ella_tix_item), as ViewBinding would generate it. EllaTixAdapter
 * looks the views up itself; rowLayout is the row's root. menuLayout is the delete area a long press slides in.
 */
public final class EllaTixItemBinding implements ViewBinding {
  public final ConstraintLayout rowLayout;
  public final TextView amountText;
  public final TextView contentText;
  public final TextView dateText;
  public final ConstraintLayout menuLayout;

  public EllaTixItemBinding(ConstraintLayout rowLayout, TextView amountText, TextView contentText, TextView dateText,
      ConstraintLayout menuLayout) {
    this.rowLayout = rowLayout;
    this.amountText = amountText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.menuLayout = menuLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rowLayout;
  }
}
