/*
 * RecyclerView adapter that shows draw records from the list passed to its constructor.
 * onCreateViewHolder inflates one row layout and checks that every required child view exists.
 * onBindViewHolder fills a row from the item at the holder's position and wires its click,
 * long-click and action-area listeners back to this adapter. getItemCount follows the list size.
 * pendingPosition and pendingFlag hold one row's pending state, which resumePending clears before
 * redrawing that row.
 */
package app.fund.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListClickListener;
import app.core.RowBinding;
import app.ellatix.ItemLongClickListener;
import app.ui.actions.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.DrawListItem;
import com.braroza.food.dataandtool.Tool;
import com.braroza.food.management.fund.WaitDrawActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class DrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference rather than copied, so later changes to this list appear on screen only
     * after a notify call or a rebind.
     */
    public final ArrayList<DrawListItem> items;
    public final int filterType;
    public final WaitDrawActivity activity;
    /**
     * Adapter position of the row with pending state, or null when there is none; resumePending
     * does nothing while this is null.
     */
    public Integer pendingPosition;
    /**
     * Reset to false by resumePending before the pending row is redrawn.
     */
    public boolean pendingFlag;

    public DrawListAdapter(final ArrayList<DrawListItem> items, final WaitDrawActivity activity, final int filterType) {
        super();
        this.items = items;
        this.activity = activity;
        this.filterType = filterType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, int n) {
        final DrawListViewHolder drawListViewHolder = (DrawListViewHolder)recyclerHolder;
        // The item comes from the holder's own position, not from the argument n, which is reused
        // below as a scratch int for the currency and channel codes.
        final DrawListItem drawListItem = this.items.get(drawListViewHolder.getPosition());
        drawListViewHolder.itemView.getContext();
        final RowBinding binding = drawListViewHolder.binding;
        final TextView timeView = (TextView)binding.timeView;
        timeView.setText((CharSequence)Tool.Companion.relativeSecondToDateStr(drawListItem.getTime()));
        // The currency code picks the currency icon: codes 1 and 2 each get their own drawable,
        // and any other value gets the same fallback drawable that the channel lookup below uses.
        n = drawListItem.getCurrency();
        int n2;
        if (n != 1) {
            if (n != 2) {
                n2 = 2131165395;
            }
            else {
                n2 = 2131165311;
            }
        }
        else {
            n2 = 2131165331;
        }
        ((ImageView)binding.currencyIcon).setImageResource(n2);
        // The channel code picks the channel icon the same way: 1 and 2 each map to a drawable,
        // and any other code shares the fallback drawable used for currency.
        n = drawListItem.getChannel();
        if (n != 1) {
            if (n != 2) {
                n = 2131165395;
            }
            else {
                n = 2131165534;
            }
        }
        else {
            n = 2131165307;
        }
        ((ImageView)binding.channelIcon).setImageResource(n);
        // The pattern 0.## drops trailing zeros and keeps at most two decimals, so an amount of
        // 12.50 shows as 12.5 and 7.0 shows as 7.
        final DecimalFormat decimalFormat = new DecimalFormat("0.##");
        ((TextView)binding.amountView).setText((CharSequence)decimalFormat.format(Float.valueOf(drawListItem.getAmount())));
        ((TextView)binding.accountView).setText((CharSequence)drawListItem.getRelatedAccountStr());
        final TextView textView = (TextView)binding.statusView;
        // Statuses 1 to 4 map to the apply, done, failed and processing labels; any other value
        // shows the unrecognised label, so every row still gets a status text.
        final int status = drawListItem.getStatus();
        String s;
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        s = "无法识别";
                    }
                    else {
                        s = "处理中";
                    }
                }
                else {
                    s = "失败";
                }
            }
            else {
                s = "完成";
            }
        }
        else {
            s = "申请";
        }
        textView.setText((CharSequence)s);
        ((ConstraintLayout)binding.actionLayout).setVisibility(4);
        ((View)binding.root).setOnClickListener((View.OnClickListener)new ActionClickListener(6, this));
        ((View)binding.root).setOnLongClickListener((View.OnLongClickListener)new ItemLongClickListener(this, binding, drawListViewHolder, 1));
        ((View)binding.actionLayout).setOnClickListener((View.OnClickListener)new ListClickListener(this, 7, drawListViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are resolved against it.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427445, viewGroup, false);
        // Records the ID of the first child view that is not found. The checks run in a fixed
        // order and stop at the first miss.
        int id = 0;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131230863);
        View view;
        String resourceName;
        if (textView != null) {
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131230977);
            if (imageView != null) {
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, 2131231046);
                if (imageView2 != null) {
                    final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131231307);
                    if (constraintLayout != null) {
                        final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, 2131231345);
                        if (imageView3 != null) {
                            final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131231548);
                            if (constraintLayout2 != null) {
                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131231624);
                                if (textView2 != null) {
                                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, 2131231753);
                                    if (textView3 != null) {
                                        final TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, 2131231819);
                                        if (textView4 != null) {
                                            // RowBinding gets the root and seven children. The
                                            // views from the fourth and fifth checks must exist
                                            // but are not passed on.
                                            return new DrawListViewHolder(new RowBinding((ConstraintLayout)inflate, textView, imageView, imageView2, constraintLayout2, textView2, textView3, textView4, 3));
                                        }
                                        id = 2131231819;
                                    }
                                    else {
                                        id = 2131231753;
                                    }
                                }
                                else {
                                    id = 2131231624;
                                }
                            }
                            else {
                                id = 2131231548;
                            }
                        }
                        else {
                            id = 2131231345;
                        }
                    }
                    else {
                        id = 2131231307;
                    }
                }
                else {
                    id = 2131231046;
                }
            }
            else {
                id = 2131230977;
            }
        }
        else {
            id = 2131230863;
        }
        // Creation fails fast, naming the first missing view. For example, if only the last text
        // view is absent, id is 2131231819 and that resource's name goes into the exception
        // message.
        view = inflate;
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Redraws the pending row once and then forgets it. The flag is reset before
     * notifyItemChanged, and the position is cleared afterward, so a second call does nothing.
     */
    public final void resumePending() {
        final Number pendingPosition = this.pendingPosition;
        if (pendingPosition != null) {
            final int intValue = pendingPosition.intValue();
            this.pendingFlag = false;
            this.notifyItemChanged(intValue);
            this.pendingPosition = null;
        }
    }
}
