/*
 * Binds a list of Event records to rows. Each row shows the event's relative time, its signed
 * count, and three pieces cut from the event's content text: a total, a bracketed type and a
 * trailing note. The adapter reads the list it was given directly, so later changes show only
 * after the adapter is notified.
 */
package app.fund.actions;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.EventRowBinding;
import kotlin.text.StringsKt;

import com.braroza.food.dataandtool.Event;
import com.braroza.food.dataandtool.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Event> events;

    public EventAdapter(ArrayList<Event> events) {
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventRowBinding binding = EventRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        EventViewHolder viewHolder = new EventViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates EventViewHolder, so this cast holds for holders
        // from this adapter.
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        // Reads the bound position argument rather than the holder's current adapter position.
        Event event = events.get(position);
        
        Tool.Companion t = Tool.Companion;
        eventViewHolder.itemView.getContext();
        // Divides by 1000 and truncates to int before formatting, e.g. 90500 becomes 90.
        int secs = (int)(event.getEventRelativeTime() / 1000);
        String eventTime = t.relativeSecondToDateStr(secs);

        double s = event.getCount();
        // Only positive counts get an explicit plus; DecimalFormat supplies the minus, and zero
        // gets neither. So 12.5 shows as (+12.5), -3 as (-3) and 0 as (0), in fullwidth brackets,
        // and the 0.## pattern keeps at most two decimals.
        String sign = s > 0.0D ? "+" : "";
        String amount = "（" +
                sign +
                new DecimalFormat("0.##").format(event.getCount()) +
                "）";
        String content = "";
        String totalCountStr = "";

        // The total is the text between the first 为 and the first fullwidth comma, taken only when
        // the comma comes later. For example, X为150.5，Y gives 150.5; otherwise, or when that text
        // is not a number, the total shows as 0.
        int startIndex = StringsKt.indexOf(event.getContent(), "为", 0, false);
        int middleIndex = StringsKt.indexOf(event.getContent(), "，", 0, false);
        if (startIndex != -1 && middleIndex != -1 && middleIndex > startIndex) {
            totalCountStr = event.getContent().substring(startIndex + 1, middleIndex);
        }

        Double totalCount = StringsKt.toDoubleOrNull(totalCountStr);
        double c = totalCount != null ? totalCount.doubleValue() : 0.0D;
        String totalCountText = new DecimalFormat("0.##").format(c);

        // The type is the text inside the first pair of fullwidth parentheses; with none, the row
        // shows [].
        int start = StringsKt.indexOf(event.getContent(), "（", 0, false);
        int end = StringsKt.indexOf(event.getContent(), "）", 0, false);
        String type = "";
        if (start != -1 && end != -1 && end > start) {
            type = event.getContent().substring(start + 1, end);
        }
        String operationType = "[" + type + "]";

        start = StringsKt.indexOf(event.getContent(), "说明：", 0, false);
        if (start != -1) {
            // Adds 3 to skip the three-character 说明： marker, so everything after it becomes the
            // note; without the marker the note stays empty.
            content = event.getContent().substring(start + 3);
        }

        ((TextView) eventViewHolder.binding.secondValue).setText(eventTime);
        ((TextView) eventViewHolder.binding.thirdValue).setText(amount);
        ((TextView) eventViewHolder.binding.fourthValue).setText(totalCountText);
        ((TextView) eventViewHolder.binding.sixthValue).setText(operationType);
        ((TextView) eventViewHolder.binding.fifthValue).setText(content);
    }
}
