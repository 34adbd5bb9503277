package app.ellatix;

import app.adcard.ui.RecordAdapter;
import app.callback.ImageLoader;
import app.core.RowBinding;
import app.databinding.EllaTixRowBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroza.food.ellatix.EllaTixActivity;

/**
 * Type 0 opens a row for editing and any other type saves the edit. Both branches require
 * adapter.host to be a EllaTixActivity, or the cast throws ClassCastException.
 */
public final class RowEditClickListener implements View.OnClickListener {
    public final int type;
    public final EllaTixRowBinding binding;
    public final RecordAdapter adapter;
    public final HeaderHolder holder;

    public RowEditClickListener(EllaTixRowBinding binding, RecordAdapter adapter, HeaderHolder holder, int type) {
        this.type = type;
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // Switch the row into edit mode
                EditText nameEdit = (EditText) binding.contentEdit;
                TextView valueView = (TextView) binding.contentText;
                // This must run before valueView is cleared below, or the editor starts empty.
                nameEdit.setText(valueView.getText());
                nameEdit.setVisibility(View.VISIBLE);
                EditText amountEdit = (EditText) binding.amountEdit;
                amountEdit.setVisibility(View.VISIBLE);
                ((ImageView) binding.confirmButton).setVisibility(View.VISIBLE);
                ((ImageView) binding.editButton).setVisibility(View.INVISIBLE);
                ((EllaTixActivity) adapter.host).editFocus(amountEdit);
                valueView.setText("");
                // INVISIBLE rather than GONE, so the row keeps its layout space.
                valueView.setVisibility(View.INVISIBLE);
                adapter.clearFocusExcept(holder.getAdapterPosition());
                return;
            }
            default: {
                // An edit is saved only when the amount and the content editors are both non-empty.
                // Otherwise the click does nothing.
                CharSequence text = ((TextView) binding.amountEdit).getText();
                if (text.length() > 0) {
                    EditText nameEdit = (EditText) binding.contentEdit;
                    if (ImageLoader.textLength(nameEdit, "getText(...)") > 0) {
                        ((EllaTixActivity) adapter.host).updateEllaTixItem(holder.getAdapterPosition(),
                                Float.parseFloat(((EditText) binding.amountEdit).getText().toString()),
                                nameEdit.getText().toString());
                    }
                }
                return;
            }
        }
    }
}
