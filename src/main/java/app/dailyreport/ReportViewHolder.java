package app.dailyreport;

import Q1.a0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.CameraRequests;

/**
 * Row holder that keeps the row's bindings. Its item view is the binding's root layout.
 */
public final class ReportViewHolder extends a0_2 {
    public final CameraRequests binding;

    public ReportViewHolder(CameraRequests binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
