/*
 * Shows a list of InsideMessage objects in a RecyclerView. Each row is inflated into a
 * MessageViewHolder and filled from the message at the bound index. A message without a sender
 * shows its title; one with a sender shows an avatar and display name instead. The action button
 * follows the message's executed value, and its click goes through a mode-0 ClickHandler to the
 * fragment's exeMessage. The constructor stores the caller's list itself, so whoever changes it
 * must notify the adapter, as ResultRunnable does.
 */
package app.message;

import app.callback.ImageLoader;

import app.databinding.GiftCardRowBinding;
import app.databinding.InsideMessageRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.InsideMessage;
import com.braroza.food.dataandtool.Tool;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class InsideMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives exeMessage calls from the ClickHandler attached in onBindViewHolder.
     */
    public final InsideMessageFragment listener;
    public final ArrayList messages;

    public InsideMessageAdapter(ArrayList arrayList, InsideMessageFragment insideMessageFragment) {
        this.messages = arrayList;
        this.listener = insideMessageFragment;
    }

    @Override
    public final int getItemCount() {
        // The count is the size of the shared list. Adding or removing entries without a matching
        // notify call leaves RecyclerView's view of the data out of step.
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        String str;
        MessageViewHolder messageViewHolder = (MessageViewHolder) recyclerHolder;
        // Reads the i argument, not the holder's adapter position.
        InsideMessage insideMessage = (InsideMessage) this.messages.get(i);
        Context context = messageViewHolder.itemView.getContext();
        final InsideMessageRowBinding giftCardRowBinding = messageViewHolder.binding;
        Log.d("InsideMessageAdapter", String.valueOf(insideMessage));
        Log.d("InsideMessageAdapter", "!message.from.isNullOrEmpty() = " + (!(insideMessage.getFrom() == null || insideMessage.getFrom().length() == 0)));
        // Null and empty senders are handled alike. senderLayout is set INVISIBLE (4), which keeps
        // its space in the layout, and the title is made VISIBLE (0).
        if (insideMessage.getFrom() == null || insideMessage.getFrom().length() == 0) {
            ((ConstraintLayout) giftCardRowBinding.senderLayout).setVisibility(4);
            TextView textView = giftCardRowBinding.titleView;
            textView.setVisibility(0);
            textView.setText(insideMessage.getTitle());
        } else {
            ((ConstraintLayout) giftCardRowBinding.senderLayout).setVisibility(0);
            giftCardRowBinding.titleView.setVisibility(4);
            // A load starts only for a non-empty image. Otherwise avatarView is cleared.
            if (insideMessage.getImage() != null && insideMessage.getImage().length() != 0) {
                RequestManager with = Glide.with(context);
                Global global = Global.INSTANCE;
                ImageLoader.load(global.getObjectAddress(), insideMessage.getImage(), with).apply(global.getImageRequestOption()).into(giftCardRowBinding.avatarView);
            } else {
                // Rows are recycled, so without this clear an avatar loaded for an earlier message
                // could stay on a row whose message has no image.
                Glide.with(context).clear(giftCardRowBinding.avatarView);
            }
            giftCardRowBinding.nameView.setText(insideMessage.getDisplayName());
        }
        // Read messages hide the dot with INVISIBLE (4), and unread ones show it (0).
        giftCardRowBinding.readDot.setVisibility(insideMessage.getRead() ? 4 : 0);
        String relativeSecondToDateStr = Tool.Companion.relativeSecondToDateStr(insideMessage.getCreateRelativeDate());
        giftCardRowBinding.timeView.setText(relativeSecondToDateStr);
        giftCardRowBinding.bodyView.setText(insideMessage.getBody());
        // executed at or below 0 hides the button with GONE (8), which also removes its space.
        // Exactly 1 shows it enabled with the second label. Any larger value, for example 2, shows
        // it disabled with the first label.
        if (insideMessage.getExecuted() <= 0) {
            Button button = (Button) giftCardRowBinding.actionButton;
            button.setVisibility(8);
        } else {
            Button button2 = (Button) giftCardRowBinding.actionButton;
            button2.setVisibility(0);
            button2.setEnabled(insideMessage.getExecuted() == 1);
            int executed = insideMessage.getExecuted();
            str = "\u5df2 \u6536 \u53d6";
            if (executed == 1) {
                str = "\u6536  \u53d6";
            }
            button2.setText(str);
        }
        ((Button) giftCardRowBinding.actionButton).setOnClickListener(new ClickHandler(this, messageViewHolder, giftCardRowBinding, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427436, viewGroup, false);
        // i always holds the ID being looked up, and is set before each lookup. If a lookup
        // returns null, the code falls through and the error below names exactly that child.
        int i = 2131231031;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231031);
        if (textView != null) {
            i = 2131231053;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231053);
            if (textView2 != null) {
                i = 2131231090;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231090);
                if (textView3 != null) {
                    i = 2131231168;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131231168);
                    if (constraintLayout != null) {
                        i = 2131231307;
                        // Some children are only checked for presence and are not passed into the
                        // binding.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131231307)) != null) {
                            i = 2131231345;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131231345)) != null) {
                                i = 2131231606;
                                Button button = (Button) ViewBindings.findChildViewById(inflate, 2131231606);
                                if (button != null) {
                                    i = 2131231820;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231820);
                                    if (textView4 != null) {
                                        i = 2131231822;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131231822)) != null) {
                                            i = 2131231866;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231866);
                                            if (imageView2 != null) {
                                                i = 2131231898;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131231898);
                                                if (imageView3 != null) {
                                                    i = 2131231899;
                                                    if (((CardView) ViewBindings.findChildViewById(inflate, 2131231899)) != null) {
                                                        return new MessageViewHolder(new InsideMessageRowBinding((ConstraintLayout) inflate, textView, textView2, textView3, constraintLayout, button, textView4, imageView2, imageView3));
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
        // Reached only when a required child lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
