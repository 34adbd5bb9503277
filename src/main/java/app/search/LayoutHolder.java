/*
 * RecyclerView row holder for a report row; it keeps the row's binding and uses the binding root,
 * cast to ConstraintLayout, as the item view.
 */
package app.search;

import app.dispatch.CameraRequests;
import app.databinding.ReportRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {

    public final ReportRowBinding binding;

    public LayoutHolder(ReportRowBinding cameraRequests) {
        super((ConstraintLayout) cameraRequests.root);
        this.binding = cameraRequests;
    }
}
