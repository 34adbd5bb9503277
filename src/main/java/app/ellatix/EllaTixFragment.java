/*
 * Shows a signed-in user's amounts for one month or one year, held in a shared DateViewModel, as a
 * chart, a list and a total. onCreateView looks up every view, builds the binding, registers two
 * result launchers and calls setupViews. If no user is set, setupViews shows only the login area.
 * Otherwise it configures the pickers and adapter and calls reloadData. reloadData queries
 * EllaTixDao, refills records and chartData, then calls updateUi, which copies the date and list
 * type into the texts, pickers and chart and sums the total. onViewCreated attaches the listeners,
 * and the adapter calls back into deleteEllaTixItem, openEllaTixItem and closeConfigWindow.
 */
package app.ellatix;

import app.core.OwnerSupplier;
import app.core.FactorySupplier;

import app.databinding.EllaTixBinding;


import app.callback.ImageLoader;
import app.adapter.ModeClickListener;
import app.message.ClickHandler;
import app.response.UnreadBroadcastHandler;
import app.video.ViewModelLambda;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.ChartTextureView;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.EllaTixDao;
import com.braroza.food.dataandtool.EllaTixListener;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.ZhangDan;
import com.braroza.food.ellatix.EllaTixActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import java.text.Format;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the signed-in user's records for one month or one year as a chart, a list and a total. The
 * view model's index selects the list type: 0 for a month list, 1 for a year list. This fragment
 * is passed to EllaTixAdapter as its EllaTixListener.
 */
public final class EllaTixFragment extends BaseFragment implements EllaTixListener {
  /**
   * Created in setupViews only when a user is signed in; every later read checks it and throws an
   * uninitialized-property exception if setupViews never got that far.
   */
  public EllaTixAdapter adapter;

  /**
   * Non-null only from the end of onCreateView until onDestroyView; every use goes through
   * checkNotNull, so touching it outside that window throws.
   */
  public EllaTixBinding binding;

  /**
   * Set to true by reloadData and passed to chartView.refresh by the next updateUi, which then
   * clears it. So only a reload refreshes the chart with true; an updateUi after a delete passes
   * false.
   */
  public boolean isRefreshing;

  /**
   * Copied from the global user in setupViews; reloadData throws if it was never set, so
   * reloadData needs setupViews to have run with a signed-in user.
   */
  public String userName;

  /**
   * Resolved on the first getViewModel call; every later call returns the same DateViewModel, so
   * date and index are shared state read by every method here.
   */
  public final ViewModelLazy viewModel;

  public final String logTag;

  /**
   * One Pair per chart slot: day numbers 1..length of month for the month list, month numbers
   * 1..12 for the year list. The slot for number n sits at index n-1, and a null second value
   * means no amount for that slot. setupViews hands this list to chartView.setChartValue, and
   * reloadData and deleteEllaTixItem refill it in place.
   */
  public final ArrayList<Pair<Integer, Float>> chartData;

  /**
   * Holds the rows the adapter shows; it is the same object passed to EllaTixAdapter, so it is
   * only ever cleared and refilled, never reassigned.
   */
  public final ArrayList<ZhangDan> records;

  public LocalDate today;

  /**
   * Launched by openEllaTixItem with the tapped record's date; its result goes to
   * ActivityResultHandler in mode 1.
   */
  public ActivityResultLauncher ellaTixLauncher;

  /**
   * Registered in onCreateView with ActivityResultHandler in mode 0.
   */
  public ActivityResultLauncher returnLauncher;

  /**
   * The date chosen in the add area (UiClickListener 3); a new record is saved under it.
   */
  public LocalDate addDate;

  /**
   * Builds the view model lazily. All three producers share one ownerLazy, so the store, the
   * creation extras and the factory are taken from the same owner.
   */
  public EllaTixFragment() {
    // LazyThreadSafetyMode.NONE does no locking, so the owner is computed once, by whichever
    // thread first reads it.
    final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(13, new OwnerSupplier(12, this)));
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(DateViewModel.class);
    ViewModelLambda storeProducer = new ViewModelLambda(ownerLazy, 4);
    ViewModelLambda extrasProducer = new ViewModelLambda(ownerLazy, 5);
    FactorySupplier factoryProducer = new FactorySupplier(this, 6, ownerLazy);
    // ViewModelLazy calls the producers only when getValue is first called, which happens in
    // getViewModel, not here.
    this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    this.logTag = "EllaTixFragment";
    this.chartData = new ArrayList();
    this.records = new ArrayList();
    // Captured once when the fragment is constructed; updateUi reads LocalDate.now() afresh
    // instead of using this field.
    this.today = LocalDate.now();
  }

  /**
   * Builds the heading from the view model's date and index. Index 0 gives year, 年, month, 月, with
   * the month unpadded, so month value 3 yields "…年3月". Index 1 gives the year followed by 年. Any
   * other index gives the fixed error text. updateUi uses it for both dateText and totalLabel.
   */
  public final String buildTitle() {
    int listType = this.getViewModel().index;
    if (listType != 0) {
      return listType != 1 ? "类型错误" : this.getViewModel().date.getYear() + "年";
    } else {
      StringBuilder title = new StringBuilder();
      title.append(this.getViewModel().date.getYear());
      title.append("年");
      title.append(this.getViewModel().date.getMonthValue());
      title.append("月");
      return title.toString();
    }
  }

  /**
   * Casts the lazily created view model. The first call triggers the producers set up in the
   * constructor.
   */
  public final DateViewModel getViewModel() {
    return (DateViewModel) this.viewModel.getValue();
  }

  /**
   * Re-reads the records for the view model's date and list type and rebuilds chartData to match,
   * then calls updateUi. It needs userName (set by setupViews) and adapter (used by updateRecords)
   * to exist; without them it throws.
   */
  public final void reloadData() {
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
    EllaTixDao dao = new EllaTixDao(context);
    // Raised before the query so that the updateUi at the end of either branch refreshes the chart
    // with true. For an index other than 0 or 1 it returns right after this and the flag stays
    // set.
    this.isRefreshing = true;
    int listType = this.getViewModel().index;
    String name;
    if (listType != 0) {
      if (listType != 1) {
        return;
      }

      name = this.userName;
      // userName is still null only when setupViews returned early because no user was signed in.
      if (name == null) {
        Intrinsics.throwUninitializedPropertyAccessException("name");
        throw null;
      }

      DateViewModel yearModel = this.getViewModel();
      // The DAO picks the year out of the view model's date; the returned list replaces the shared
      // records through updateRecords, which also redraws the adapter.
      List yearRecords = dao.findByYear(name, yearModel.date);
      this.updateRecords(yearRecords);
      // Cleared before the 12 empty month slots are added, so the list always has exactly 12
      // entries after this branch.
      this.chartData.clear();

      // One chart slot per month
      for (int i = 1; i < 13; ++i) {
        ArrayList monthSlots = this.chartData;
        Integer month = i;
        monthSlots.add(new Pair(month, null));
      }

      for (ZhangDan record : this.records) {
        // Records whose month is outside 1..12 are skipped. Month 7 writes index 6 as (7, amount).
        // If two records share a month, the later one in the list wins.
        if (record.getMonth() > 0 && record.getMonth() <= this.chartData.size()) {
          int slot = record.getMonth() - 1;
          ArrayList monthSlots = this.chartData;
          Integer month = record.getMonth();
          Float amount = record.getAmount();
          monthSlots.set(slot, new Pair(month, amount));
        }
      }

      this.updateUi();
    } else {
      name = this.userName;
      if (name == null) {
        Intrinsics.throwUninitializedPropertyAccessException("name");
        throw null;
      }

      DateViewModel monthModel = this.getViewModel();
      // The DAO picks the month out of the view model's date; updateRecords copies the result into
      // the shared list.
      List monthRecords = dao.findByMonth(name, monthModel.date);
      this.updateRecords(monthRecords);
      this.chartData.clear();

      // One chart slot per day of the selected month
      int lengthOfMonth = this.getViewModel().date.lengthOfMonth();
      for (int i = 1; i <= lengthOfMonth; ++i) {
        ArrayList daySlots = this.chartData;
        Integer day = i;
        daySlots.add(new Pair(day, null));
      }

      for (ZhangDan record : this.records) {
        // A day greater than the month's slot count is skipped, so a day 31 record cannot land in
        // a 30-slot chart. Day 5 writes index 4 as (5, amount).
        if (record.getDay() > 0 && record.getDay() <= this.chartData.size()) {
          int slot = record.getDay() - 1;
          ArrayList daySlots = this.chartData;
          Integer day = record.getDay();
          Float amount = record.getAmount();
          daySlots.set(slot, new Pair(day, amount));
        }
      }

      this.updateUi();
    }
  }

  /**
   * Runs from onCreateView, before onViewCreated attaches listeners. With no global user it shows
   * only the login area and returns, leaving userName and adapter unset and never calling
   * reloadData.
   */
  public final void setupViews() {
    Global global = Global.INSTANCE;
    if (global.getSimpleUser() == null) {
      EllaTixBinding loginBinding = this.binding;
      Intrinsics.checkNotNull(loginBinding);
      loginBinding.loginArea.setVisibility(View.VISIBLE);
      loginBinding.topArea.setVisibility(View.INVISIBLE);
      loginBinding.chartArea.setVisibility(View.INVISIBLE);
      loginBinding.recordArea.setVisibility(View.INVISIBLE);
      return;
    }

    EllaTixBinding userBinding = this.binding;
    Intrinsics.checkNotNull(userBinding);
    userBinding.loginArea.setVisibility(View.INVISIBLE);
    userBinding.topArea.setVisibility(View.VISIBLE);
    userBinding.chartArea.setVisibility(View.VISIBLE);
    userBinding.recordArea.setVisibility(View.VISIBLE);
    SimpleUser simpleUser = global.getSimpleUser();
    Intrinsics.checkNotNull(simpleUser);
    // Stored so that reloadData can query by this name without reading the global user again.
    this.userName = simpleUser.getName();

    EllaTixBinding viewBinding = this.binding;
    Intrinsics.checkNotNull(viewBinding);
    this.requireContext();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
    // A LinearLayoutManager with no orientation argument lays rows out vertically.
    viewBinding.recyclerView.setLayoutManager(layoutManager);
    ArrayList<ZhangDan> records = this.records;
    EllaTixBinding listBinding = this.binding;
    Intrinsics.checkNotNull(listBinding);
    RecyclerView recyclerView = listBinding.recyclerView;
    // The adapter gets the fragment's own records list. updateRecords and deleteEllaTixItem change
    // that list in place, so the adapter holds the same object.
    this.adapter = new EllaTixAdapter(records, this, recyclerView);
    EllaTixBinding adapterBinding = this.binding;
    Intrinsics.checkNotNull(adapterBinding);
    EllaTixAdapter recyclerAdapter = this.adapter;
    if (recyclerAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ellaTixAdapter");
      throw null;
    }

    // Attached here; onDestroyView detaches it again before the binding is dropped.
    adapterBinding.recyclerView.setAdapter(recyclerAdapter);

    // The chart receives the same list that reloadData refills.
    viewBinding.chartView.setChartValue(this.chartData);

    // Year labels 2000..2050 for both year pickers
    IntRange yearRange = new IntRange(2000, 2050);
    // IntRange is not a Collection, so collectionSizeOrDefault returns the default 10 as the
    // starting capacity and the list grows to 51 entries.
    ArrayList<String> yearLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yearRange, 10));
    Iterator yearIterator = yearRange.iterator();
    while (((IntIterator) yearIterator).hasNext()) {
      yearLabels.add(((IntIterator) yearIterator).nextInt() + " 年");
    }

    // 51 labels, so picker value v shows year 2000 + v (value 31 shows "2031 年"). updateUi relies
    // on this offset when it sets year minus 2000.
    String[] years = yearLabels.toArray(new String[0]);
    NumberPicker yearPicker = viewBinding.yearPicker;
    yearPicker.setMinValue(0);
    yearPicker.setMaxValue(years.length - 1);
    yearPicker.setDisplayedValues(years);
    // The add-area year picker shares the same labels, so its values map to years the same way as
    // yearPicker's.
    NumberPicker addYearPicker = viewBinding.addYearPicker;
    addYearPicker.setMinValue(0);
    addYearPicker.setMaxValue(years.length - 1);
    addYearPicker.setDisplayedValues(years);

    // Month labels 1..12 for both month pickers
    IntRange monthRange = new IntRange(1, 12);
    ArrayList<String> monthLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monthRange, 10));
    Iterator monthIterator = monthRange.iterator();
    while (((IntIterator) monthIterator).hasNext()) {
      monthLabels.add(((IntIterator) monthIterator).nextInt() + " 月");
    }

    // 12 labels, so picker value v stands for month v + 1; updateUi sets month value minus 1 to
    // match.
    String[] months = monthLabels.toArray(new String[0]);
    NumberPicker monthPicker = viewBinding.monthPicker;
    monthPicker.setMinValue(0);
    monthPicker.setMaxValue(months.length - 1);
    monthPicker.setDisplayedValues(months);
    NumberPicker addMonthPicker = viewBinding.addMonthPicker;
    addMonthPicker.setMinValue(0);
    addMonthPicker.setMaxValue(months.length - 1);
    addMonthPicker.setDisplayedValues(months);

    // Day labels 1..31; the maximum is set per month in updateUi()
    IntRange dayRange = new IntRange(1, 31);
    ArrayList<String> dayLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayRange, 10));
    Iterator dayIterator = dayRange.iterator();
    while (((IntIterator) dayIterator).hasNext()) {
      dayLabels.add(((IntIterator) dayIterator).nextInt() + " 日");
    }

    String[] days = dayLabels.toArray(new String[0]);
    // No maximum is set here. NumberPicker needs its displayed array to cover max - min + 1
    // entries, and the 31 labels cover any month length that updateUi later sets.
    NumberPicker dayPicker = viewBinding.addDayPicker;
    dayPicker.setMinValue(0);
    dayPicker.setDisplayedValues(days);
    // Reached only for a signed-in user, once the adapter and all pickers exist, so the first
    // updateUi inside reloadData can set their values.
    reloadData();
  }

  /**
   * Pushes the current state into the views: the chart-type icon, the list-type texts, the picker
   * positions and limits, the chart settings and the summed total. It reads the view model's date
   * and index, Global's chart type, records and isRefreshing, and clears isRefreshing at the end.
   */
  public final void updateUi() {
    Global global = Global.INSTANCE;
    EllaTixBinding binding;
    int chartType = global.getChartType();
    // Chart type 0 and 1 each pick their own drawable; any other value leaves the icon as it was.
    if (chartType != 0) {
      if (chartType == 1) {
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.chartTypeIcon.setImageResource(2131165541);
      }
    } else {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.chartTypeIcon.setImageResource(2131165540);
    }

    int listType = this.getViewModel().index;
    // Index 1 switches the texts to year wording and hides monthPicker (8 is GONE). Index 0
    // switches them to month wording and shows it (0 is VISIBLE). Other values change neither.
    if (listType != 0) {
      if (listType == 1) {
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.listTypeText.setText((CharSequence) "年表");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.previousText.setText((CharSequence) "上一年");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.nextText.setText((CharSequence) "下一年");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.monthPicker.setVisibility(8);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.currentText.setText((CharSequence) "本年");
      }
    } else {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.listTypeText.setText((CharSequence) "月表");
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.previousText.setText((CharSequence) "上月");
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.nextText.setText((CharSequence) "下月");
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.monthPicker.setVisibility(0);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.currentText.setText((CharSequence) "本月");
    }

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Limits the add-area day picker to the viewed month, so a 30-day month gives a maximum of 29,
    // whose label is "30 日". In the year list this still uses the month of the view model's date.
    binding.addDayPicker.setMaxValue(this.getViewModel().date.lengthOfMonth() - 1);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.chartView.setChartType(global.getChartType());
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // The horizontal axis is labelled per day (日) in the month list and per month (月) otherwise,
    // matching how reloadData sized chartData.
    String unit = "月";
    if (this.getViewModel().index == 0) {
      unit = "日";
    }

    binding.chartView.setHorizontalUnit(unit);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // True only right after reloadData; after a delete it is already false.
    binding.chartView.refresh(this.isRefreshing);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.dateText.setText((CharSequence) this.buildTitle());
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // The total's label repeats the heading and adds a full-width colon.
    String totalLabel = ImageLoader.concat(this.buildTitle(), "：");
    binding.totalLabel.setText((CharSequence) totalLabel);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // Reverses the offset used for the year labels, so year 2031 becomes picker index 31.
    int pickerIndex = this.getViewModel().date.getYear() - 2000;
    binding.yearPicker.setValue(pickerIndex);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    EllaTixBinding yearBinding = this.binding;
    Intrinsics.checkNotNull(yearBinding);
    // Read back from yearPicker rather than recomputed, so the add-area year always shows the same
    // index as the navigation year picker.
    int yearValue = yearBinding.yearPicker.getValue();
    binding.addYearPicker.setValue(yearValue);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    pickerIndex = this.getViewModel().date.getMonthValue() - 1;
    binding.monthPicker.setValue(pickerIndex);
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    int pickerValue;
    // In the month list the add-area month follows monthPicker; in the year list it resets to
    // index 0, which is month 1.
    if (this.getViewModel().index == 0) {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      pickerValue = binding.monthPicker.getValue();
    } else {
      pickerValue = 0;
    }

    binding.addMonthPicker.setValue(pickerValue);
    LocalDate today = LocalDate.now();
    // Pre-selects today's day in the add area only when the month list is showing the current year
    // and month; today being the 17th gives index 16. Every other case picks index 0, the 1st.
    if (this.getViewModel().date.getYear() == today.getYear() && this.getViewModel().date.getMonthValue() == today.getMonthValue()) {
      if (this.getViewModel().index == 0) {
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        pickerValue = today.getDayOfMonth() - 1;
        binding.addDayPicker.setValue(pickerValue);
      } else {
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.addDayPicker.setValue(0);
      }
    } else {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.addDayPicker.setValue(0);
    }

    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    // The pattern "0.##" prints at most two decimals and drops trailing zeros, so 7.5 shows as
    // "7.5" and 10.0 as "10".
    Format decimalFormat = new DecimalFormat("0.##");
    // Starts from zero, so an empty record list shows "0".
    float total = 0.0F;

    for (ZhangDan record : this.records) {
      total += record.getAmount();
    }

    String totalText = decimalFormat.format(total);
    binding.totalText.setText((CharSequence) totalText);
    // Cleared so that later updateUi calls without a reload, such as after a delete, pass false to
    // refresh.
    this.isRefreshing = false;
  }

  /**
   * Copies the query result into the shared list in place rather than reassigning it, because the
   * adapter holds that same list object. It then asks the adapter to rebind every row, and it
   * throws if setupViews has not created the adapter.
   */
  public final void updateRecords(List<ZhangDan> list) {
    this.records.clear();
    for (ZhangDan record : list) {
      this.records.add(record);
    }
    EllaTixAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ellaTixAdapter");
      throw null;
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Takes the view that was tapped. Any tap other than on dateText hides the date picker area (4
   * is INVISIBLE), and any tap other than on the list clears the adapter's pending state, so
   * tapping elsewhere closes both.
   */
  @Override
  public final void closeConfigWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    int viewId = view.getId();
    EllaTixBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (viewId != binding.dateText.getId()) {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.datePickerArea.setVisibility(4);
    }

    viewId = view.getId();
    binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (viewId != binding.recyclerView.getId()) {
      EllaTixAdapter adapter = this.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ellaTixAdapter");
        throw null;
      }

      adapter.clearPending();
    }
  }

  /**
   * Deletes the record at position from the database, the list and the chart, then recomputes the
   * texts and total through updateUi. It returns without doing anything when no user or no name is
   * set.
   */
  @Override
  public final void deleteEllaTixItem(int position) {
    SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
    if (simpleUser == null) {
      return;
    }

    String userName = simpleUser.getName();
    if (userName == null) {
      return;
    }
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
    EllaTixDao dao = new EllaTixDao(context);
    int listType = this.getViewModel().index;
    // In the month list a row is one day, so the whole day is deleted. Any non-zero index takes
    // the else branch and deletes the whole month.
    if (listType == 0) {
      ArrayList<ZhangDan> records = this.records;
      int year = records.get(position).getYear();
      int month = records.get(position).getMonth();
      int day = records.get(position).getDay();
      // LocalDate.of throws DateTimeException if the record holds an impossible date, before
      // anything is deleted.
      LocalDate day0 = LocalDate.of(year, month, day);
      Intrinsics.checkNotNull(day0);
      dao.deleteByDay(userName, day0);
      // Removed after the DAO call, because the date was read from this entry. notifyItemRemoved
      // then updates only that row instead of rebinding the list.
      records.remove(position);
      EllaTixAdapter adapter = this.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ellaTixAdapter");
        throw null;
      }
      adapter.notifyItemRemoved(position);
      // Only that day's slot is emptied. For day 12 index 11 becomes (12, null), and the other
      // slots keep their amounts without a reload.
      this.chartData.set(day - 1, new Pair(day, null));
      this.updateUi();
    } else {
      ArrayList<ZhangDan> records = this.records;
      int time = records.get(position).getYear();
      int date = records.get(position).getMonth();
      // The DAO receives the first of the record's month, so the deletion covers the whole month.
      LocalDate firstOfMonth = LocalDate.of(time, date, 1);
      Intrinsics.checkNotNull(firstOfMonth);
      dao.deleteByMonth(userName, firstOfMonth);
      records.remove(position);
      EllaTixAdapter adapter = this.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ellaTixAdapter");
        throw null;
      }
      adapter.notifyItemRemoved(position);
      // The month's slot is emptied in place. For month 4 index 3 becomes (4, null).
      this.chartData.set(date - 1, new Pair(date, null));
      this.updateUi();
    }
  }

  @Override
  public final int getListType() {
    // Exposes the view model's index (0 for the month list, 1 for the year list) to listener
    // callers.
    return this.getViewModel().index;
  }

  /**
   * Returns true after closing the add area (visible 0, hidden 4) and re-showing the add entry
   * area. Returns false, meaning nothing was handled, when the add area is not visible.
   */
  @Override
  public final boolean onBack() {
    EllaTixBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    if (binding.addArea.getVisibility() == 0) {
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.addArea.setVisibility(4);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.addEntryArea.setVisibility(0);
      return true;
    }
    return false;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View rootView = inflater.inflate(2131427415, container, false);
    // Tracks the view being looked up so a missing one can be reported
    int id = 2131230817;
    ConstraintLayout addArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230817);
    // Each lookup is nested in the previous one's success, so the first missing view stops the
    // chain with id holding its resource ID. Some views are only checked for presence and not kept
    // in the binding.
    if (addArea != null) {
      id = 2131230818;
      ImageView addCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131230818);
      if (addCloseIcon != null) {
        id = 2131230819;
        TextView addConfirmText = (TextView) ViewBindings.findChildViewById(rootView, 2131230819);
        if (addConfirmText != null) {
          id = 2131230821;
          ConstraintLayout addEntryArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230821);
          if (addEntryArea != null) {
            id = 2131230822;
            ImageView addDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131230822);
            if (addDateIcon != null) {
              id = 2131230823;
              NumberPicker addDayPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131230823);
              if (addDayPicker != null) {
                id = 2131230825;
                ConstraintLayout addPickerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230825);
                if (addPickerArea != null) {
                  id = 2131230831;
                  NumberPicker addMonthPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131230831);
                  if (addMonthPicker != null) {
                    id = 2131230833;
                    NumberPicker addYearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131230833);
                    if (addYearPicker != null) {
                      id = 2131230970;
                      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131230970);
                      if (menuIcon != null) {
                        id = 2131230979;
                        ChartTextureView chartView = (ChartTextureView) ViewBindings.findChildViewById(rootView, 2131230979);
                        if (chartView != null) {
                          id = 2131230980;
                          ConstraintLayout chartArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131230980);
                          if (chartArea != null) {
                            id = 2131230981;
                            ImageView chartTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131230981);
                            if (chartTypeIcon != null) {
                              id = 2131231056;
                              TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131231056);
                              if (dateText != null) {
                                id = 2131231057;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131231057) != null) {
                                  id = 2131231058;
                                  TextView dateSubText = (TextView) ViewBindings.findChildViewById(rootView, 2131231058);
                                  if (dateSubText != null) {
                                    id = 2131231115;
                                    ImageView pickerCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131231115);
                                    if (pickerCloseIcon != null) {
                                      id = 2131231220;
                                      if ((Guideline) ViewBindings.findChildViewById(rootView, 2131231220) != null) {
                                        id = 2131231221;
                                        if ((Guideline) ViewBindings.findChildViewById(rootView, 2131231221) != null) {
                                          id = 2131231222;
                                          if ((Guideline) ViewBindings.findChildViewById(rootView, 2131231222) != null) {
                                            id = 2131231311;
                                            EditText contentInput = (EditText) ViewBindings.findChildViewById(rootView, 2131231311);
                                            if (contentInput != null) {
                                              id = 2131231312;
                                              if ((TextView) ViewBindings.findChildViewById(rootView, 2131231312) != null) {
                                                id = 2131231319;
                                                ConstraintLayout previousArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231319);
                                                if (previousArea != null) {
                                                  id = 2131231320;
                                                  if ((ImageView) ViewBindings.findChildViewById(rootView, 2131231320) != null) {
                                                    id = 2131231321;
                                                    TextView previousText = (TextView) ViewBindings.findChildViewById(rootView, 2131231321);
                                                    if (previousText != null) {
                                                      id = 2131231351;
                                                      ConstraintLayout recordArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231351);
                                                      if (recordArea != null) {
                                                        id = 2131231359;
                                                        TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, 2131231359);
                                                        if (loginText != null) {
                                                          id = 2131231360;
                                                          if ((TextView) ViewBindings.findChildViewById(rootView, 2131231360) != null) {
                                                            id = 2131231361;
                                                            ConstraintLayout loginArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231361);
                                                            if (loginArea != null) {
                                                              // The inflated root itself becomes the binding's
                                                              // root view, so the layout's top element must be a
                                                              // ConstraintLayout.
                                                              ConstraintLayout root = (ConstraintLayout) rootView;
                                                              id = 2131231420;
                                                              TextView listTypeText = (TextView) ViewBindings.findChildViewById(rootView, 2131231420);
                                                              if (listTypeText != null) {
                                                                id = 2131231428;
                                                                NumberPicker monthPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131231428);
                                                                if (monthPicker != null) {
                                                                  id = 2131231429;
                                                                  ConstraintLayout datePickerArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231429);
                                                                  if (datePickerArea != null) {
                                                                    id = 2131231431;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131231431) != null) {
                                                                      id = 2131231433;
                                                                      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231433);
                                                                      if (dateLabel != null) {
                                                                        id = 2131231484;
                                                                        EditText amountInput = (EditText) ViewBindings.findChildViewById(rootView, 2131231484);
                                                                        if (amountInput != null) {
                                                                          id = 2131231495;
                                                                          ConstraintLayout nextArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231495);
                                                                          if (nextArea != null) {
                                                                            id = 2131231496;
                                                                            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131231496) != null) {
                                                                              id = 2131231497;
                                                                              TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, 2131231497);
                                                                              if (nextText != null) {
                                                                                id = 2131231511;
                                                                                TextView currentText = (TextView) ViewBindings.findChildViewById(rootView, 2131231511);
                                                                                if (currentText != null) {
                                                                                  id = 2131231621;
                                                                                  RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131231621);
                                                                                  if (recyclerView != null) {
                                                                                    id = 2131231645;
                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131231645) != null) {
                                                                                      id = 2131231646;
                                                                                      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131231646);
                                                                                      if (backIcon != null) {
                                                                                        id = 2131231764;
                                                                                        ImageView forwardIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131231764);
                                                                                        if (forwardIcon != null) {
                                                                                          id = 2131231767;
                                                                                          TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231767);
                                                                                          if (totalLabel != null) {
                                                                                            id = 2131231831;
                                                                                            ConstraintLayout topArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131231831);
                                                                                            if (topArea != null) {
                                                                                              id = 2131231838;
                                                                                              TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, 2131231838);
                                                                                              if (totalText != null) {
                                                                                                id = 2131231979;
                                                                                                NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, 2131231979);
                                                                                                if (yearPicker != null) {
                                                                                                  id = 2131231980;
                                                                                                  if ((TextView) ViewBindings.findChildViewById(rootView, 2131231980) != null) {
                                                                                                    id = 2131231981;
                                                                                                    TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131231981);
                                                                                                    if (yearLabel != null) {
                                                                                                      this.binding = new EllaTixBinding(root, addArea, addCloseIcon, addConfirmText,
                                                                                                          addEntryArea, addDateIcon, addDayPicker, addPickerArea,
                                                                                                          addMonthPicker, addYearPicker, menuIcon, chartView, chartArea,
                                                                                                          chartTypeIcon, dateText, dateSubText, pickerCloseIcon, contentInput,
                                                                                                          previousArea, previousText, recordArea, loginText,
                                                                                                          loginArea, listTypeText, monthPicker, datePickerArea,
                                                                                                          dateLabel, amountInput, nextArea, nextText, currentText,
                                                                                                          recyclerView, backIcon, forwardIcon, totalLabel,
                                                                                                          topArea, totalText, yearPicker, yearLabel);
                                                                                                      // Both launchers are registered here, before
                                                                                                      // openEllaTixItem can launch ellaTixLauncher.
                                                                                                      this.returnLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
                                                                                                      this.ellaTixLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
                                                                                                      // setupViews runs here, after the binding and
                                                                                                      // launchers exist but before onViewCreated attaches
                                                                                                      // the listeners.
                                                                                                      this.setupViews();
                                                                                                      EllaTixBinding binding = this.binding;
                                                                                                      Intrinsics.checkNotNull(binding);
                                                                                                      ConstraintLayout rootLayout = binding.rootView;
                                                                                                      Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                                                      // The checked root is returned as the fragment's
                                                                                                      // view.
                                                                                                      return rootLayout;
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one lookup returned null. The resource name of the last attempted ID is
    // put into the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Tears down in this order: the adapter is detached from the RecyclerView while the binding is
   * still available, then the binding is dropped so the fragment no longer references the
   * destroyed views.
   */
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    EllaTixBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.recyclerView.setAdapter(null);
    this.binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    EllaTixBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    UnreadBroadcastHandler touchHandler = new UnreadBroadcastHandler(8, this);
    // The chart's touch handling goes through UnreadBroadcastHandler in mode 8.
    binding.chartView.startOnTouchListener((Function1) touchHandler);
    NavClickListener previousListener = new NavClickListener(this, 0);
    binding.previousArea.setOnClickListener((View.OnClickListener) previousListener);
    NavClickListener nextListener = new NavClickListener(this, 2);
    binding.nextArea.setOnClickListener((View.OnClickListener) nextListener);
    NavClickListener listTypeListener = new NavClickListener(this, 3);
    binding.listTypeText.setOnClickListener((View.OnClickListener) listTypeListener);
    UiClickListener chartTypeListener = new UiClickListener(0, binding, this);
    binding.chartTypeIcon.setOnClickListener((View.OnClickListener) chartTypeListener);
    UiClickListener dateListener = new UiClickListener(1, binding, this);
    binding.dateText.setOnClickListener((View.OnClickListener) dateListener);
    ModeClickListener datePickerAreaListener = new ModeClickListener(3);
    binding.datePickerArea.setOnClickListener((View.OnClickListener) datePickerAreaListener);
    UiClickListener pickerCloseListener = new UiClickListener(2, binding, this);
    binding.pickerCloseIcon.setOnClickListener((View.OnClickListener) pickerCloseListener);
    NavClickListener currentListener = new NavClickListener(this, 4);
    binding.currentText.setOnClickListener((View.OnClickListener) currentListener);
    NavClickListener menuListener = new NavClickListener(this, 5);
    binding.menuIcon.setOnClickListener((View.OnClickListener) menuListener);
    NavClickListener rootListener = new NavClickListener(this, 6);
    // The root view gets a listener too, so taps outside the other controls also reach
    // NavClickListener in mode 6.
    binding.rootView.setOnClickListener((View.OnClickListener) rootListener);
    // The add-confirm handler is given the fragment, the root view and the binding.
    ClickHandler addConfirmListener = new ClickHandler(this, view, binding, 1);
    binding.addConfirmText.setOnClickListener((View.OnClickListener) addConfirmListener);
    DatePickerValueListener yearChangeListener = new DatePickerValueListener(0, binding, this);
    // The add-area year and month pickers report value changes to DatePickerValueListener in modes
    // 0 and 1; the day picker gets no listener here.
    binding.addYearPicker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) yearChangeListener);
    DatePickerValueListener monthChangeListener = new DatePickerValueListener(1, binding, this);
    binding.addMonthPicker.setOnValueChangedListener((NumberPicker.OnValueChangeListener) monthChangeListener);
    UiClickListener addDateListener = new UiClickListener(3, binding, this);
    binding.addDateIcon.setOnClickListener((View.OnClickListener) addDateListener);
    UiClickListener backListener = new UiClickListener(4, binding, this);
    binding.backIcon.setOnClickListener((View.OnClickListener) backListener);
    UiClickListener forwardListener = new UiClickListener(binding, this);
    binding.forwardIcon.setOnClickListener((View.OnClickListener) forwardListener);
    UiClickListener addCloseListener = new UiClickListener(6, binding, this);
    binding.addCloseIcon.setOnClickListener((View.OnClickListener) addCloseListener);
    ModeClickListener addPickerAreaListener = new ModeClickListener(3);
    binding.addPickerArea.setOnClickListener((View.OnClickListener) addPickerAreaListener);
    ModeClickListener addEntryAreaListener = new ModeClickListener(3);
    binding.addEntryArea.setOnClickListener((View.OnClickListener) addEntryAreaListener);
    NavClickListener loginListener = new NavClickListener(this, 1);
    binding.loginText.setOnClickListener((View.OnClickListener) loginListener);
  }

  @Override
  public final void openEllaTixItem(int position) {
    int listType = this.getViewModel().index;
    ArrayList<ZhangDan> records = this.records;
    if (listType == 1) {
      // In the year list, opening a month switches to that month's list
      this.getViewModel().setDate(LocalDate.of(records.get(position).getYear(), records.get(position).getMonth(), 1));
      DateViewModel viewModel = this.getViewModel();
      // The index is set before reloadData, so the reload queries by month and updateUi shows
      // month wording and monthPicker.
      viewModel.index = 0;
      this.reloadData();
      return;
    }

    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
    LocalDate date = LocalDate.of(records.get(position).getYear(), records.get(position).getMonth(), records.get(position).getDay());
    Intrinsics.checkNotNullExpressionValue(date, "of(...)");
    ActivityResultLauncher launcher = this.ellaTixLauncher;
    if (launcher == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ellaTixLauncher");
      throw null;
    }

    Intent intent = new Intent(context, EllaTixActivity.class);
    // LocalDate implements Serializable, so the record's full date travels as the "date" extra.
    intent.putExtra("date", (java.io.Serializable) date);
    launcher.launch(intent);
  }
}
