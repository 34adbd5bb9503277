package app.settlement;

import app.databinding.NavigationBinding;

public final class SettleViewHolder extends Q1.a0_2 {

    public final NavigationBinding binding;

    /**
     * contentLayout becomes the holder's root view, and the binding is kept so its views stay
     * reachable.
     */
    public SettleViewHolder(final NavigationBinding navigationBinding) {
        super(navigationBinding.contentLayout);
        this.binding = navigationBinding;
    }
}
