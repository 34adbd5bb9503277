package app.popup

import android.view.View
import android.widget.PopupWindow

/**
 * What a popup's touch interceptor works on (ReportTouchListener's popup mode): the popup, the view it
 * hangs from and the pending dismissal.
 */
class PopupController(val anchorView: View, val dismissRunnable: Runnable) {
    var popupWindow: PopupWindow? = null
}
