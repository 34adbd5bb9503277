package app.dailyreport;

import C5.i;

import G3.S4_2;

import L5.l_2;

import Q1.B_2;
import Q1.a0_2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ListClickListener;
import app.dispatch.CameraRequests;

import com.braroza.food.dataandtool.DailyReport;
import com.braroza.food.dataandtool.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists daily reports. Binding the last row while showLoading is true asks the fragment for older
 * reports.
 */
public final class DailyReportAdapter extends B_2 {

    public final List reports;
    public final DailyReportFragment listener;
    public boolean showLoading;
    public Integer loadingPosition;

    public DailyReportAdapter(List list, DailyReportFragment dailyReportFragment) {
        super();
        i.e(list, "list");
        this.reports = list;
        this.listener = dailyReportFragment;
        // Starts true, so the first bind of the last row triggers a load.
        this.showLoading = true;
    }

    @Override
    public final int a() {
        return reports.size();
    }

    @Override
    public final void f(a0_2 holder, int index) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // Uses the holder's own position rather than the index argument.
        int position = viewHolder.b();
        DailyReport report = (DailyReport) reports.get(position);
        viewHolder.a.getContext();
        CameraRequests bindingBundle = viewHolder.binding;
        ((TextView) bindingBundle.dateText).setText(Tool.Companion.relativeDayToDateStr(Integer.valueOf(report.getReportRelativeDate())));
        StringBuilder builder = new StringBuilder();
        builder.append("onBindViewHolder: ");
        builder.append(((TextView) bindingBundle.dateText).getText());
        Log.d("DailyReportAdapter", builder.toString());
        // Splits the report text into lines and keeps those matching the user-count label.
        Iterable iterable = (Iterable) L5.e_2.A(report.getReport(), new String[]{"\n"});
        ArrayList<String> lines = new ArrayList<>();
        for (Object nextElement : iterable) {
            if (L5.e_2.m((String) nextElement, "用户数：")) {
                lines.add((String) nextElement);
            }
        }
        // Throws if no line matches. Every report must carry a user-count line and a
        // completed-task line. Only the ad line is optional.
        String testLabel = lines.get(0);
        // The number after the full-width colon. Text that does not parse counts as 0.
        String testValue = testLabel.substring(L5.e_2.r(testLabel, "：", 0, 6) + 1);
        i.d(testValue, "substring(...)");
        Integer numberBoxed = l_2.j(testValue);
        int usersFollowing;
        if (numberBoxed != null) {
            usersFollowing = numberBoxed.intValue();
        } else {
            usersFollowing = 0;
        }
        Iterable incomeEntries = (Iterable) L5.e_2.A(report.getReport(), new String[]{"\n"});
        ArrayList<String> incomeLines = new ArrayList<>();
        for (Object nextElement2 : incomeEntries) {
            if (L5.e_2.m((String) nextElement2, "完成任务用户：")) {
                incomeLines.add((String) nextElement2);
            }
        }
        String fetchIncomeLine = incomeLines.get(0);
        String userCountTextBox = fetchIncomeLine.substring(L5.e_2.r(fetchIncomeLine, "：", 0, 6) + 1);
        i.d(userCountTextBox, "substring(...)");
        Integer incomeCount = l_2.j(userCountTextBox);
        int incomeCountInt;
        if (incomeCount != null) {
            incomeCountInt = incomeCount.intValue();
        } else {
            incomeCountInt = 0;
        }
        // Rounds to a whole percent; for example, 7 of 20 users gives "35%". With 0 users the
        // double division does not throw, and the text becomes NaN or Infinity.
        String fetchRetentionText = String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf((((double) incomeCountInt) / ((double) usersFollowing)) * 100)}, 1));
        String retentionLabel = "用户数：" + usersFollowing + ("  签到率：" + fetchRetentionText);
        Iterable interactionEntries = (Iterable) L5.e_2.A(report.getReport(), new String[]{"\n"});
        ArrayList<String> interactionLines = new ArrayList<>();
        for (Object nextElement3 : interactionEntries) {
            if (L5.e_2.m((String) nextElement3, "激励广告：")) {
                interactionLines.add((String) nextElement3);
            }
        }
        int adCount;
        // A report without an ad line shows an ad count of 0.
        if (!interactionLines.isEmpty()) {
            String byId = interactionLines.get(0);
            // The ad count sits between the full-width colon and the first comma
            String adText = byId.substring(L5.e_2.r(byId, "：", 0, 6) + 1, L5.e_2.r(byId, ",", 0, 6));
            i.d(adText, "substring(...)");
            Integer tx = l_2.j(adText);
            adCount = tx != null ? tx.intValue() : 0;
        } else {
            adCount = 0;
        }
        String rawText = retentionLabel + ("  广告数：" + adCount);
        ((TextView) bindingBundle.summaryText).setText(rawText);
        TextView ButtonBind = (TextView) bindingBundle.loadingText;
        // Only the last row, and only while showLoading is set, shows the loading text, records
        // its position and requests older reports. Every other row hides the text, so a recycled
        // view does not keep it.
        if (showLoading && viewHolder.b() == reports.size() - 1) {
            Log.d("DailyReportFragment", "[" + viewHolder.b() + "] show loading text");
            ButtonBind.setVisibility(View.VISIBLE);
            loadingPosition = viewHolder.b();
            listener.loadOlderReports();
        } else {
            ButtonBind.setVisibility(8);
        }
        ((ConstraintLayout) bindingBundle.root).setOnClickListener(new ListClickListener(this, 8, viewHolder));
    }

    @Override
    public final a0_2 g(ViewGroup parent) {
        i.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427430, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131231307;
        if ((ConstraintLayout) S4_2.a(view, 2131231307) != null) {
            missingId = 2131231345;
            if ((ImageView) S4_2.a(view, 2131231345) != null) {
                missingId = 2131231358;
                TextView firstText = (TextView) S4_2.a(view, 2131231358);
                if (firstText != null) {
                    missingId = 2131231630;
                    TextView secondText = (TextView) S4_2.a(view, 2131231630);
                    if (secondText != null) {
                        missingId = 2131231819;
                        TextView thirdText = (TextView) S4_2.a(view, 2131231819);
                        if (thirdText != null) {
                            // Five children are checked, but only three text views are kept in the
                            // binding.
                            CameraRequests rowBinding = new CameraRequests((ConstraintLayout) view, firstText, secondText, thirdText);
                            return new ReportViewHolder(rowBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It names the first missing child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
