package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FriendRowBinding;

/** Row holder of the friends list (MixedListAdapter kind 1). */
public final class FriendRowHolder extends RecyclerView.ViewHolder {
    public final FriendRowBinding binding;

    public FriendRowHolder(FriendRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
