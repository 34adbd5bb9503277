/*
 * Keeps the add-entry day picker's upper bound matched to the chosen month, using year and month
 * pickers that hold offsets: the year minus 2000 and a zero-based month.
 */
package app.ellatix;

import app.databinding.EllaTixBinding;

import android.widget.NumberPicker;

import java.time.LocalDate;

public final class DatePickerValueListener implements NumberPicker.OnValueChangeListener {
  public final EllaTixFragment fragment;
  public final EllaTixBinding binding;

  @Override
  public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    LocalDate date;
    switch (mode) {
      case 0:
        // Mode 0 listens on the year picker. For example, newVal 24 with month value 1 gives
        // February 2024, which has 29 days, so the zero-based day picker maximum becomes 28.
        date = LocalDate.of(newVal + 2000, binding.addMonthPicker.getValue() + 1, 1);
        fragment.binding.addDayPicker.setMaxValue(date.lengthOfMonth() - 1);
        return;
      default:
        // Any other mode listens on the month picker, so newVal is the zero-based month.
        date = LocalDate.of(binding.addYearPicker.getValue() + 2000, newVal + 1, 1);
        fragment.binding.addDayPicker.setMaxValue(date.lengthOfMonth() - 1);
    }
  }

  public final int mode;

  public DatePickerValueListener(int mode, EllaTixBinding binding, EllaTixFragment fragment) {
    this.mode = mode;
    this.binding = binding;
    this.fragment = fragment;
  }
}
