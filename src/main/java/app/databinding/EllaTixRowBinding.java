package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a bill row of the day screen (2131427438, R.layout.ella_tix_row), as ViewBinding would generate it.
 * RecordAdapter looks the views up itself. contentEdit and amountEdit edit one record; actionLayout deletes it.
 */
public final class EllaTixRowBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView amountText;
  public final EditText amountEdit;
  public final EditText contentEdit;
  public final TextView contentText;
  public final ConstraintLayout actionLayout;
  public final ImageView confirmButton;
  public final ImageView editButton;

  public EllaTixRowBinding(ConstraintLayout root, TextView amountText, EditText amountEdit, EditText contentEdit,
      TextView contentText, ConstraintLayout actionLayout, ImageView confirmButton, ImageView editButton) {
    this.root = root;
    this.amountText = amountText;
    this.amountEdit = amountEdit;
    this.contentEdit = contentEdit;
    this.contentText = contentText;
    this.actionLayout = actionLayout;
    this.confirmButton = confirmButton;
    this.editButton = editButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
