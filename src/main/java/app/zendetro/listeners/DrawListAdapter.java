/*
 * The adapter keeps the caller's list and listener by reference, so getItemCount and each bind
 * read the list as it is at that moment. onCreateViewHolder inflates a row and wraps it in a
 * Holder, which looks up its five views once. onBindViewHolder then fills those cached views from
 * the item at the position and sets a new tap listener on the row each time it is bound.
 */
package app.zendetro.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.R;
import com.braroza.food.dataandtool.DrawListItem;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The user's own withdrawals in the withdrawal centre: currency and channel icons, amount, time,
 * account and status of each DrawListItem; a tap on a row calls listener.open(position).
 */
public final class DrawListAdapter extends RecyclerView.Adapter<DrawListAdapter.Holder> {
    public final ArrayList items;
    public final SimpleListener listener;

    public DrawListAdapter(ArrayList items, SimpleListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** One row of layout item_draw_list. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView currencyIcon;
        public final ImageView channelIcon;
        public final TextView amountText;
        public final TextView timeText;
        public final TextView statusText;

        public Holder(View view) {
            super(view);
            this.currencyIcon = view.findViewById(R.id.drawItemCurrencyIcon);
            this.channelIcon = view.findViewById(R.id.drawItemChannelIcon);
            this.amountText = view.findViewById(R.id.drawItemAmount);
            this.timeText = view.findViewById(R.id.drawItemTime);
            this.statusText = view.findViewById(R.id.drawItemStatus);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each element must be a DrawListItem; anything else fails this cast.
        DrawListItem item = (DrawListItem) this.items.get(position);
        // Currency 1 and channel 2 each pick one drawable; any other value picks the other one.
        holder.currencyIcon.setImageResource(item.getCurrency() == 1 ? 2131165331 : 2131165311);
        holder.channelIcon.setImageResource(item.getChannel() == 2 ? 2131165534 : 2131165307);
        // The pattern "0.##" drops trailing zeros and keeps at most two decimals, so 3.0 shows ￥3
        // and 12.5 shows ￥12.5.
        holder.amountText.setText("￥" + new DecimalFormat("0.##").format(item.getAmount()));
        holder.timeText.setText(Tool.Companion.relativeSecondToDateStr(item.getTime()) + "  " + item.getRelatedAccountStr());
        String status;
        // Codes 1 to 4 map to fixed labels; any other code shows the catch-all label.
        switch (item.getStatus()) {
            case 1: status = "申请"; break;
            case 2: status = "完成"; break;
            case 3: status = "失败"; break;
            case 4: status = "处理中"; break;
            default: status = "无法识别";
        }
        holder.statusText.setText(status);
        // The position is read when the row is tapped, not when it is bound, so a row that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> this.listener.open(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
