/*
 * Handles each click on the EllaTixFragment screen, with the behavior chosen by the action code
 * fixed at construction; the two-argument constructor selects action 5. Each action works on the
 * shared binding views and on fragment state such as addDate, the view model date and the chart
 * type, then refreshes through reloadData or updateUi. Adding an entry takes two clicks in order:
 * action 3 sets addDate from the pickers, then action 5 saves an entry on that date.
 */
package app.ellatix;

import app.databinding.EllaTixBinding;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.EllaTixDao;
import com.braroza.food.dataandtool.ZhangDan;

import java.time.LocalDate;

import app.callback.ImageLoader;

public final class UiClickListener implements View.OnClickListener {
  public final EllaTixFragment fragment;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 5: {
        // Both the content input and the amount input must contain text; otherwise the click does
        // nothing.
        if ( ImageLoader.textLength(binding.contentInput, "getText(...)") > 0
            && ImageLoader.textLength(binding.amountInput, "getText(...)") > 0 ) {
          Log.d(fragment.logTag, "submitButton.setOnClickListener");
          fragment.clearRecyclerFocus();
          LocalDate tempDate = fragment.addDate;
          String tempContent = binding.contentInput.getText().toString();
          // Amount text that is not a number makes parseFloat throw NumberFormatException before
          // anything is inserted.
          float tempAmount = Float.parseFloat(binding.amountInput.getText().toString());
          Context context = fragment.requireContext();
          EllaTixDao dao = new EllaTixDao(context);
          ZhangDan zhangDan = new ZhangDan(0, fragment.userName,
              tempDate.getYear(), tempDate.getMonthValue(),
              tempDate.getDayOfMonth(), tempContent, tempAmount);
          dao.insert(zhangDan);
          // After the insert, the add area is hidden, both inputs are cleared and the list is
          // reloaded so the new entry appears.
          binding.addArea.setVisibility(View.INVISIBLE);
          binding.addEntryArea.setVisibility(View.VISIBLE);
          binding.contentInput.setText("");
          binding.amountInput.setText("");
          fragment.reloadData();
        }
        return;
      }
      case 4:
        fragment.clearRecyclerFocus();
        binding.addEntryArea.setVisibility(View.VISIBLE);
        return;
      case 3: {
        // The pickers hold offsets, so picker values 24, 0 and 4 give 2024-01-05.
        // DatePickerValueListener keeps the day picker's maximum within the chosen month.
        LocalDate newDate = LocalDate.of(binding.addYearPicker.getValue() + 2000,
            binding.addMonthPicker.getValue() + 1,
            binding.addDayPicker.getValue() + 1);
        fragment.addDate = newDate;
        binding.addEntryArea.setVisibility(View.INVISIBLE);
        binding.yearText.setText(String.valueOf(fragment.addDate.getYear()));
        binding.monthText.setText(String.valueOf(fragment.addDate.getMonthValue()));
        binding.dayText.setText(String.valueOf(fragment.addDate.getDayOfMonth()));
        fragment.editFocus(binding.contentInput);
        Log.d(fragment.logTag, "addDate: " + fragment.addDate);
        return;
      }
      case 2: {
        fragment.closeConfigWindow(view);
        DateViewModel data = fragment.getViewModel();
        // The day is always 1, so the view model keeps the first day of the chosen month.
        data.setDate(LocalDate.of(binding.yearPicker.getValue() + 2000,
            binding.monthPicker.getValue() + 1,
            1));
        fragment.reloadData();
        return;
      }
      case 1:
        fragment.closeConfigWindow(view);
        if (binding.datePickerArea.getVisibility() == View.INVISIBLE) {
          binding.datePickerArea.setVisibility(View.VISIBLE);
        } else {
          binding.datePickerArea.setVisibility(View.INVISIBLE);
        }
        return;
      case 0:
        fragment.closeConfigWindow(view);
        Global global = Global.INSTANCE;
        // Flips the chart type between 0 and 1, and any type other than 0 becomes 0.
        global.setChartType(binding.chartView.getChartType() == 0 ? 1 : 0);
        fragment.updateUi();
        return;
      default:
        // Any other action code closes the add area without saving, and leaves any typed text in
        // the inputs.
        Log.d(fragment.logTag, "addAreaBackground.setOnClickListener");
        fragment.clearRecyclerFocus();
        binding.addArea.setVisibility(View.INVISIBLE);
        binding.addEntryArea.setVisibility(View.VISIBLE);
        return;
    }
  }

  public final EllaTixBinding binding;

  public UiClickListener(int action, EllaTixBinding binding, EllaTixFragment fragment) {
    this.action = action;
    this.fragment = fragment;
    this.binding = binding;
  }

  public UiClickListener(EllaTixBinding binding, EllaTixFragment fragment) {
    this.action = 5;
    this.binding = binding;
    this.fragment = fragment;
  }

  public final int action;
}
