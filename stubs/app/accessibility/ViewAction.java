/*
 * STAND-IN for a Material internal (AccessibilityViewCommand as BottomSheetDragHandleView uses it privately); only what app.callback.CallbackDispatcher uses.
 */
package accessibility;

import android.view.View;

/** An action on a view run from an accessibility command (AccessibilityViewCommand). */
public interface ViewAction {
    boolean toggleSheetState(View view);
}
