/*
 * STAND-IN for the private state of Material's BottomSheetDragHandleView (its click-to-toggle accessibility action reads
 * private fields, which no class outside Material can reach); only what app.callback.CallbackDispatcher uses.
 */
package accessibility;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The drag handle's state: whether it reacts, the sheet's behavior, and whether a click expands. */
public class DragHandleState {
    public boolean interactable;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    public boolean clickToExpand;
}
