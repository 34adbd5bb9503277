package app.settlement;

import app.databinding.NavigationBinding;
import app.databinding.SettleRowBinding;

public final class SettleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SettleRowBinding binding;

    /**
     * The row's root becomes the holder's root view, and the binding is kept so its views stay
     * reachable.
     */
    public SettleViewHolder(final SettleRowBinding navigationBinding) {
        super(navigationBinding.root);
        this.binding = navigationBinding;
    }
}
