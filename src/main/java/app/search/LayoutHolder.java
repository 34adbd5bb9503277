package app.search;

import app.dispatch.CameraRequests;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the binding's root, which must be a ConstraintLayout or the cast
 * throws.
 */
public final class LayoutHolder extends RecyclerView.ViewHolder {

    public final CameraRequests binding;

    public LayoutHolder(CameraRequests cameraRequests) {
        super((ConstraintLayout) cameraRequests.root);
        this.binding = cameraRequests;
    }
}
