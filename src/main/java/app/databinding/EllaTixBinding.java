/*
 * Gathers the ledger tab's thirty-eight views plus its root into one immutable holder. The
 * fragment drives the month selector, the add area, the chart and the record list through these
 * named fields. Every reference arrives already found through the constructor; this class does no
 * inflation or lookup of its own. The month selector and the add area each have their own
 * NumberPicker set, held in separate fields.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braroza.food.dataandtool.ChartTextureView;

/**
 * View binding of the ledger tab's layout (2131427415, R.layout.ella_tix), as ViewBinding would generate it. EllaTixFragment
 * looks the views up itself and passes them in this order. addArea is the add area (the add pickers, the content and
 * amount inputs); yearPicker and monthPicker are the month selector's pickers, addYearPicker/addMonthPicker/addDayPicker the
 * add area's; contentInput (2131231311) takes the content, amountInput (2131231484) the amount; yearText/monthText/dayText show
 * the date chosen for a new record.
 */
public final class EllaTixBinding implements ViewBinding {
  /**
   * Public here, unlike the day screen binding's private root, so callers can read it directly as
   * well as through getRoot.
   */
  public final ConstraintLayout rootView;
  public final ConstraintLayout addArea;
  public final ImageView addCloseIcon;
  public final TextView addConfirmText;
  public final ConstraintLayout addEntryArea;
  public final ImageView addDateIcon;
  /**
   * All three add-area pickers are NumberPickers, so their constructor slots differ only by
   * position: day, then addPickerArea, then month, then year.
   */
  public final NumberPicker addDayPicker;
  public final ConstraintLayout addPickerArea;
  public final NumberPicker addMonthPicker;
  public final NumberPicker addYearPicker;
  public final ImageView menuIcon;
  /**
   * The only field whose type is not a stock Android or AndroidX view; it comes from the app's own
   * tool package.
   */
  public final ChartTextureView chartView;
  public final ConstraintLayout chartArea;
  public final ImageView chartTypeIcon;
  public final TextView dateText;
  public final TextView dayText;
  public final ImageView pickerCloseIcon;
  public final EditText contentInput;
  public final ConstraintLayout previousArea;
  public final TextView previousText;
  public final ConstraintLayout recordArea;
  public final TextView loginText;
  public final ConstraintLayout loginArea;
  public final TextView listTypeText;
  /**
   * The month selector's two pickers sit far apart in the argument list: monthPicker is the
   * twenty-fifth argument and yearPicker the thirty-eighth.
   */
  public final NumberPicker monthPicker;
  public final ConstraintLayout datePickerArea;
  public final TextView monthText;
  public final EditText amountInput;
  public final ConstraintLayout nextArea;
  public final TextView nextText;
  public final TextView currentText;
  public final RecyclerView recyclerView;
  public final ImageView backIcon;
  public final ImageView forwardIcon;
  public final TextView totalLabel;
  public final ConstraintLayout topArea;
  public final TextView totalText;
  public final NumberPicker yearPicker;
  public final TextView yearText;

  /**
   * Arguments bind strictly by position. There are thirty-nine of them, and many share a type:
   * eleven ConstraintLayouts, twelve TextViews, seven ImageViews, five NumberPickers and two
   * EditTexts. A swapped pair of the same type still compiles and silently binds the wrong view,
   * so callers must pass views in exactly this order.
   */
  public EllaTixBinding(ConstraintLayout rootView, ConstraintLayout addArea, ImageView addCloseIcon, TextView addConfirmText, ConstraintLayout addEntryArea, ImageView addDateIcon, NumberPicker addDayPicker, ConstraintLayout addPickerArea, NumberPicker addMonthPicker, NumberPicker addYearPicker, ImageView menuIcon, ChartTextureView chartView, ConstraintLayout chartArea, ImageView chartTypeIcon, TextView dateText, TextView dayText, ImageView pickerCloseIcon, EditText contentInput, ConstraintLayout previousArea, TextView previousText, ConstraintLayout recordArea, TextView loginText, ConstraintLayout loginArea, TextView listTypeText, NumberPicker monthPicker, ConstraintLayout datePickerArea, TextView monthText, EditText amountInput, ConstraintLayout nextArea, TextView nextText, TextView currentText, RecyclerView recyclerView, ImageView backIcon, ImageView forwardIcon, TextView totalLabel, ConstraintLayout topArea, TextView totalText, NumberPicker yearPicker, TextView yearText) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.addCloseIcon = addCloseIcon;
    this.addConfirmText = addConfirmText;
    this.addEntryArea = addEntryArea;
    this.addDateIcon = addDateIcon;
    this.addDayPicker = addDayPicker;
    this.addPickerArea = addPickerArea;
    this.addMonthPicker = addMonthPicker;
    this.addYearPicker = addYearPicker;
    this.menuIcon = menuIcon;
    this.chartView = chartView;
    this.chartArea = chartArea;
    this.chartTypeIcon = chartTypeIcon;
    this.dateText = dateText;
    this.dayText = dayText;
    this.pickerCloseIcon = pickerCloseIcon;
    this.contentInput = contentInput;
    this.previousArea = previousArea;
    this.previousText = previousText;
    this.recordArea = recordArea;
    this.loginText = loginText;
    this.loginArea = loginArea;
    this.listTypeText = listTypeText;
    this.monthPicker = monthPicker;
    this.datePickerArea = datePickerArea;
    this.monthText = monthText;
    this.amountInput = amountInput;
    this.nextArea = nextArea;
    this.nextText = nextText;
    this.currentText = currentText;
    this.recyclerView = recyclerView;
    this.backIcon = backIcon;
    this.forwardIcon = forwardIcon;
    this.totalLabel = totalLabel;
    this.topArea = topArea;
    this.totalText = totalText;
    this.yearPicker = yearPicker;
    this.yearText = yearText;
  }

  /**
   * Satisfies ViewBinding, so code typed against that interface can get the same root as the
   * rootView field without knowing this class.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
