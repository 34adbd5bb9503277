package app.sub;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubRowBinding;

/** A row of the subs tab; keeps its binding for RecordAdapter's kind 1. */
public final class SubViewHolder extends RecyclerView.ViewHolder {
    public final SubRowBinding binding;

    public SubViewHolder(SubRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
