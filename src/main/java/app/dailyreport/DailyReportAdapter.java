/*
 * Binds a list of DailyReport objects into RecyclerView rows. Each row shows the report's date and
 * a one-line summary built by scanning the report text line by line. onCreateViewHolder inflates
 * the row layout and wraps its binding in a ReportViewHolder. onBindViewHolder parses the user
 * count, the completed-task user count and the ad count from the text. When loading is on and the
 * last row binds, it also asks the owning fragment for older reports. The list is stored as given,
 * not copied, so the owner's changes appear after refresh.
 */
package app.dailyreport;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ListClickListener;
import app.dispatch.CameraRequests;
import app.databinding.ReportRowBinding;

import com.braroza.food.dataandtool.DailyReport;
import com.braroza.food.dataandtool.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DailyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row count is always this list's size.
     */
    public final List reports;
    public final DailyReportFragment listener;
    /**
     * Starts true; while it stays true, binding the last row triggers a load of older reports.
     */
    public boolean showLoading;
    /**
     * Adapter position of the row that last showed the loading text; null until such a row binds.
     */
    public Integer loadingPosition;

    public DailyReportAdapter(List list, DailyReportFragment dailyReportFragment) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.reports = list;
        this.listener = dailyReportFragment;
        this.showLoading = true;
    }

    @Override
    public final int getItemCount() {
        return reports.size();
    }

    /** Redraws every row from the shared report list. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // Uses the index argument rather than the holder's own position.
        int position = index;
        DailyReport report = (DailyReport) reports.get(position);
        viewHolder.itemView.getContext();
        ReportRowBinding bindingBundle = viewHolder.binding;
        ((TextView) bindingBundle.dateText).setText(Tool.Companion.relativeDayToDateStr(Integer.valueOf(report.getReportRelativeDate())));
        StringBuilder builder = new StringBuilder();
        builder.append("onBindViewHolder: ");
        builder.append(((TextView) bindingBundle.dateText).getText());
        Log.d("DailyReportAdapter", builder.toString());
        // Keeps every line holding the user count label. The first match is read without a check,
        // so the report text must contain at least one such line.
        Iterable iterable = (Iterable) StringsKt.split(report.getReport(), new String[]{"\n"}, false, 0);
        ArrayList<String> lines = new ArrayList<>();
        for (Object nextElement : iterable) {
            if (StringsKt.contains((String) nextElement, "用户数：", false)) {
                lines.add((String) nextElement);
            }
        }
        String testLabel = lines.get(0);
        // Takes the text after the first full-width colon, so "用户数：20" yields 20; text that is not
        // a number gives 0.
        String testValue = testLabel.substring(StringsKt.indexOf(testLabel, "：", 0, false) + 1);
        Intrinsics.checkNotNullExpressionValue(testValue, "substring(...)");
        Integer numberBoxed = StringsKt.toIntOrNull(testValue);
        int usersFollowing;
        if (numberBoxed != null) {
            usersFollowing = numberBoxed.intValue();
        } else {
            usersFollowing = 0;
        }
        // Same scan for the completed-task user line, which must also be present.
        Iterable incomeEntries = (Iterable) StringsKt.split(report.getReport(), new String[]{"\n"}, false, 0);
        ArrayList<String> incomeLines = new ArrayList<>();
        for (Object nextElement2 : incomeEntries) {
            if (StringsKt.contains((String) nextElement2, "完成任务用户：", false)) {
                incomeLines.add((String) nextElement2);
            }
        }
        String fetchIncomeLine = incomeLines.get(0);
        String userCountTextBox = fetchIncomeLine.substring(StringsKt.indexOf(fetchIncomeLine, "：", 0, false) + 1);
        Intrinsics.checkNotNullExpressionValue(userCountTextBox, "substring(...)");
        Integer incomeCount = StringsKt.toIntOrNull(userCountTextBox);
        int incomeCountInt;
        if (incomeCount != null) {
            incomeCountInt = incomeCount.intValue();
        } else {
            incomeCountInt = 0;
        }
        // Rounds to a whole percent; for example, 7 of 20 users gives "35%". With 0 users the
        // rate shows as 0%.
        String fetchRetentionText = String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(usersFollowing != 0 ? (((double) incomeCountInt) / ((double) usersFollowing)) * 100 : 0.0d)}, 1));
        // For example, 20 users with 7 completions gives "用户数：20  签到率：35%".
        String retentionLabel = "用户数：" + usersFollowing + ("  签到率：" + fetchRetentionText);
        Iterable interactionEntries = (Iterable) StringsKt.split(report.getReport(), new String[]{"\n"}, false, 0);
        ArrayList<String> interactionLines = new ArrayList<>();
        for (Object nextElement3 : interactionEntries) {
            if (StringsKt.contains((String) nextElement3, "激励广告：", false)) {
                interactionLines.add((String) nextElement3);
            }
        }
        // The ad line is optional: without it the count is 0.
        int adCount;
        if (!interactionLines.isEmpty()) {
            String byId = interactionLines.get(0);
            // The ad count sits between the full-width colon and the first comma
            String adText = byId.substring(StringsKt.indexOf(byId, "：", 0, false) + 1, StringsKt.indexOf(byId, ",", 0, false));
            Intrinsics.checkNotNullExpressionValue(adText, "substring(...)");
            // A present ad line must contain a comma after the colon, so a line like "激励广告：3,x"
            // yields 3.
            Integer tx = StringsKt.toIntOrNull(adText);
            adCount = tx != null ? tx.intValue() : 0;
        } else {
            adCount = 0;
        }
        String rawText = retentionLabel + ("  广告数：" + adCount);
        ((TextView) bindingBundle.summaryText).setText(rawText);
        TextView ButtonBind = (TextView) bindingBundle.loadingText;
        // Each bind of the last row while showLoading is true shows the loading text, records its
        // position and calls loadOlderReports again.
        if (showLoading && viewHolder.getAdapterPosition() == reports.size() - 1) {
            Log.d("DailyReportFragment", "[" + viewHolder.getAdapterPosition() + "] show loading text");
            ButtonBind.setVisibility(View.VISIBLE);
            loadingPosition = viewHolder.getAdapterPosition();
            listener.loadOlderReports();
        } else {
            // 8 is View.GONE, so other rows leave no space for the loading text.
            ButtonBind.setVisibility(8);
        }
        ((ConstraintLayout) bindingBundle.root).setOnClickListener(new ListClickListener(this, 8, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427430, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131231307;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231307) != null) {
            missingId = 2131231345;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131231345) != null) {
                missingId = 2131231358;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131231358);
                if (firstText != null) {
                    missingId = 2131231630;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131231630);
                    if (secondText != null) {
                        missingId = 2131231819;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131231819);
                        if (thirdText != null) {
                            // Only the root and the three text views are kept; the constraint
                            // layout and image checked above must exist but are not stored.
                            ReportRowBinding rowBinding = new ReportRowBinding((ConstraintLayout) view, firstText, secondText, thirdText);
                            return new ReportViewHolder(rowBinding);
                        }
                    }
                }
            }
        }
        // The message names the resource of the first missing child found in the checks above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
