package app.zendetro.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.NavigationBinding;

/**
 * Clicks of the withdrawal centre that show or close the bean-withdrawal warning (the panel with
 * the level limit): mode 0 shows it, 1 and 2 close it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final NavigationBinding binding;
    public final int mode;

    public ButtonClickListener(NavigationBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ConstraintLayout warning = (ConstraintLayout) this.binding.bodyLayout;
        switch (this.mode) {
            case 0:
                warning.setVisibility(View.VISIBLE);
                return;
            default:
                warning.setVisibility(View.INVISIBLE);
        }
    }
}
