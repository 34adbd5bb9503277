/*
 * Drives the activity's add-record area, chosen by type. Type 0 clears row focus and shows the
 * area. Type 1 clears focus, hides the area and empties both inputs. The default type, which the
 * two-argument constructor sets, saves a new ZhangDan for host.name on host.searchDate when both
 * inputs have text. It then hides and clears the area, reloads the day's items and sets RESULT_OK
 * as the activity's result.
 */
package app.ellatix;

import app.callback.ImageLoader;
import app.databinding.ActivityEllaTixBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braroza.food.dataandtool.EllaTixDao;
import com.braroza.food.dataandtool.ZhangDan;
import com.braroza.food.ellatix.EllaTixActivity;

import java.time.LocalDate;

public final class SearchClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityEllaTixBinding binding;
    public final EllaTixActivity host;

    /**
     * Type is fixed at 2, which falls through to the default save branch.
     */
    public SearchClickListener(ActivityEllaTixBinding binding, EllaTixActivity host) {
        this.type = 2;
        this.binding = binding;
        this.host = host;
    }

    public SearchClickListener(EllaTixActivity host, ActivityEllaTixBinding binding, int type) {
        this.type = type;
        this.host = host;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                host.ellaTixAdapter.clearFocusExcept(null);
                binding.addArea.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                host.clearRecyclerFocus();
                binding.addArea.setVisibility(View.INVISIBLE);
                ((EditText) binding.contentInput).setText("");
                ((EditText) binding.amountInput).setText("");
                return;
            }
            default: {
                // If either input is empty the click does nothing: no record is saved and no field
                // is cleared.
                if (ImageLoader.textLength((EditText) binding.contentInput, "getText(...)") > 0) {
                    EditText amountInput = (EditText) binding.amountInput;
                    if (ImageLoader.textLength(amountInput, "getText(...)") > 0) {
                        host.clearRecyclerFocus();
                        LocalDate date = host.searchDate;
                        EditText contentInput = (EditText) binding.contentInput;
                        String content = contentInput.getText().toString();
                        // parseFloat throws NumberFormatException on text that is not a number,
                        // before any insert happens.
                        float amount = Float.parseFloat(amountInput.getText().toString());
                        EllaTixDao dao = new EllaTixDao(host);
                        String name = host.name;
                        // The record is created with 0 as its first argument, and searchDate is
                        // split into year, month value (1 to 12) and day of month.
                        dao.insert(new ZhangDan(0, name, date.getYear(), date.getMonthValue(), date.getDayOfMonth(), content, amount));
                        binding.addArea.setVisibility(View.INVISIBLE);
                        contentInput.setText("");
                        amountInput.setText("");
                        // The reload comes after the insert, so the day's list includes the new
                        // record.
                        host.loadDayItems();
                        host.setResult(Activity.RESULT_OK, new Intent());
                    }
                }
                return;
            }
        }
    }
}
