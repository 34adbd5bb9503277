/*
 * Holds a report row's binding so bind code can reach its views; the binding's root becomes the
 * item view.
 */
package app.dailyreport;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.CameraRequests;
import app.databinding.ReportRowBinding;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public final ReportRowBinding binding;

    public ReportViewHolder(ReportRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
