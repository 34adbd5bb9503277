package app.ui.actions;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCaipuCardBinding;

import com.bumptech.glide.Glide;
import com.braroza.food.caipu.CaiPuDetailActivity;
import com.braroza.food.dataandtool.CaiPuCard;
import com.braroza.food.dataandtool.Global;

import java.util.List;

/**
 * The recipe cards of the recipes tab (kind 0, a grid), the season tab and the search results (kind 1, a list):
 * the small picture from the server's pictures (Global.objectAddress + smallImage), the name and the summary.
 * A tap opens CaiPuDetailActivity with the card's "caiPuId".
 */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    public final int kind;
    public final List cards;

    public CardAdapter(int kind, List cards) {
        this.kind = kind;
        this.cards = cards;
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ItemCaipuCardBinding binding;

        public CardHolder(ItemCaipuCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(ItemCaipuCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        CaiPuCard card = (CaiPuCard) cards.get(position);
        holder.binding.cardName.setText(card.getName());
        holder.binding.cardSummary.setText(card.getSummary() != null ? card.getSummary() : "");
        Glide.with(holder.binding.cardImage).load(Global.INSTANCE.getObjectAddress() + card.getSmallImage())
                .into(holder.binding.cardImage);
        holder.binding.root.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CaiPuDetailActivity.class);
            intent.putExtra("caiPuId", card.getId());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
