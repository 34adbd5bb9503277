/*
 * Shows a list of events in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates a row binding and wraps it in an EventViewHolder.
 * onBindViewHolder fills that holder's text fields by cutting the event's content string at its
 * first "@", "," and ":", and by formatting the event's relative time.
 */
package app.settlement;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callback.ImageLoader;
import app.databinding.EventRowBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;

import com.braroza.food.dataandtool.Event;
import com.braroza.food.dataandtool.Tool;

import java.util.ArrayList;

public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied, and getItemCount reads its size, so changes to this list show
     * only after the adapter is notified.
     */
    public final ArrayList events;

    public EventListAdapter(ArrayList arrayList) {
        this.events = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder recyclerHolder,
            int position
    ) {
        EventViewHolder eventViewHolder = (EventViewHolder)recyclerHolder;
        // Reads the position passed in, not the holder's current one.
        Event event = (Event)this.events.get(position);
        eventViewHolder.itemView.getContext();
        // The relative time is divided by 1000 and cast to int before it is formatted.
        String dateStr = Tool.Companion.relativeSecondToDateStr((int)(event.getEventRelativeTime()/1000));
        // content has the form "...@name,flag:text"
        String s = event.getContent().substring(StringsKt.indexOf(event.getContent(), ",", 0, false) + 1, StringsKt.indexOf(event.getContent(), ":", 0, false));
        // A flag that is not a number counts as 0, so only flag 1 adds the "（+count）" suffix. For
        // "x@Bob,1:hi" with count 3, the row shows "（+3）", "[Bob]" and "hi".
        Integer parsed = StringsKt.toIntOrNull(s);
        int value = parsed != null ? parsed.intValue() : 0;
        s = value == 1 ? "（+" + event.getCount() + "）" : "";
        // The content needs a ":" after its ",". If the ":" is missing, indexOf returns -1 and
        // substring throws.
        String s2 = event.getContent().substring(StringsKt.indexOf(event.getContent(), "@", 0, false) + 1, StringsKt.indexOf(event.getContent(), ",", 0, false));
        s2 = ImageLoader.concat("[", s2, "]");
        String s3 = event.getContent().substring(StringsKt.indexOf(event.getContent(), ":", 0, false) + 1);
        EventRowBinding developerBinding = eventViewHolder.binding;
        ((TextView)developerBinding.secondValue).setText(dateStr);
        ((TextView)developerBinding.thirdValue).setText(s);
        ((TextView)developerBinding.fourthValue).setText("");
        ((TextView)developerBinding.sixthValue).setText(s2);
        ((TextView)developerBinding.fifthValue).setText(s3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        EventRowBinding binding = EventRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new EventViewHolder(binding);
    }
}
