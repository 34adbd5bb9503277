/*
 * Does one of two jobs for an AndroidComposeView, chosen by `mode`. In mode 0 a key press becomes
 * a direction code, and the view's focus owner is asked to move focus first. For codes 1 and 2, if
 * that fails, FocusFinder looks for the next focusable Android view outside this compose view. If
 * no outside view takes focus, the focus owner is asked again. Any other mode runs a no-argument
 * function on the view's handler thread.
 */
package app.focus

import G3.O6
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

class FocusKeyHandler(
    @JvmField val view: AndroidComposeView,
    @JvmField val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val nativeKeyEvent: KeyEvent = (o as s0.b_2).a
                val keyStroke = O6.a(nativeKeyEvent.keyCode)
                // Map the pressed key to a focus direction
                val focusDirection: k0.a_2? = if (s0.a_2.a(keyStroke, s0.a_2.g)) {
                    // Shift turns the first matching key from code 1 into 2. Each later branch
                    // maps one or more key constants to a fixed code from 3 to 8. An unmatched key
                    // yields null, so the handler returns false.
                    k0.a_2(if (nativeKeyEvent.isShiftPressed) 2 else 1)
                } else if (s0.a_2.a(keyStroke, s0.a_2.e)) {
                    k0.a_2(4)
                } else if (s0.a_2.a(keyStroke, s0.a_2.d)) {
                    k0.a_2(3)
                } else if (s0.a_2.a(keyStroke, s0.a_2.b) || s0.a_2.a(keyStroke, s0.a_2.j)) {
                    k0.a_2(5)
                } else if (s0.a_2.a(keyStroke, s0.a_2.c) || s0.a_2.a(keyStroke, s0.a_2.k)) {
                    k0.a_2(6)
                } else if (s0.a_2.a(keyStroke, s0.a_2.f) || s0.a_2.a(keyStroke, s0.a_2.h) || s0.a_2.a(keyStroke, s0.a_2.l)) {
                    k0.a_2(7)
                } else if (s0.a_2.a(keyStroke, s0.a_2.a) || s0.a_2.a(keyStroke, s0.a_2.i)) {
                    k0.a_2(8)
                } else {
                    null
                }
                if (focusDirection != null) {
                    val action = nativeKeyEvent.action
                    // 2 = key down, 1 = key up, 0 = unknown
                    val type = if (action != 0) (if (action != 1) 0 else 1) else 2
                    if (type == 2) {
                        val focusRect = view.r()
                        val focusOwner = view.focusOwner as androidx.compose.ui.focus.a_2
                        val direction = focusDirection.a
                        val moved = focusOwner.c(direction, focusRect, B0.l_2(focusDirection, 4))
                        // A null answer from the focus owner counts the same as true, and the
                        // event is reported as handled.
                        if (moved ?: true) {
                            return true
                        }
                        // Only codes 1 and 2 go on to search Android views outside the compose
                        // content; any other direction stops here unhandled.
                        if (!(direction == 1 || direction == 2)) {
                            return false
                        }
                        // A null converted direction or a null focus rectangle throws
                        // IllegalStateException, so the search below always has a direction and a
                        // start rectangle.
                        val androidDirection = k0.b_2.F(direction)
                            ?: throw IllegalStateException("Invalid focus direction")
                        val intValue = androidDirection.toInt()
                        val rect: Rect = (if (focusRect != null) m0.p_2.k(focusRect) else null)
                            ?: throw IllegalStateException("Invalid rect")

                        // Find the next focusable view that is not inside this compose view
                        var nextView: View? = view
                        // A candidate inside this compose view is skipped by searching again from
                        // that candidate, which pushes focus out of the compose content. The loop
                        // stops at the first outside view, at null, or when the search wraps back
                        // to this view.
                        search@ while (nextView != null) {
                            nextView = FocusFinder.getInstance()
                                .findNextFocus(view.rootView as ViewGroup, nextView, intValue)
                            if (nextView == null || nextView == view) {
                                break
                            }
                            var parent: ViewParent? = nextView.parent
                            while (parent != null) {
                                if (parent === view) {
                                    continue@search
                                }
                                parent = parent.parent
                            }
                            break
                        }
                        // Wrapping around to this same view means no outside target exists.
                        if (nextView == view) {
                            nextView = null
                        }
                        if (nextView != null) {
                            // A plain view simply takes focus. A group that already has focus
                            // counts as success, and a focusable group with no focused child takes
                            // focus itself. Another compose view handles its own entry. Any other
                            // group hands focus to the child nearest the rectangle, or takes it
                            // itself when no child fits.
                            val requestFocus: Boolean = if (nextView !is ViewGroup) {
                                nextView.requestFocus(intValue, rect)
                            } else if (nextView.isFocused) {
                                true
                            } else if (nextView.isFocusable && !nextView.hasFocus()) {
                                nextView.requestFocus(intValue, rect)
                            } else if (nextView is AndroidComposeView) {
                                nextView.requestFocus(intValue, rect)
                            } else if (rect != null) {
                                val fromRect = FocusFinder.getInstance()
                                    .findNextFocusFromRect(nextView, rect, intValue)
                                if (fromRect != null) {
                                    fromRect.requestFocus(intValue, rect)
                                } else {
                                    nextView.requestFocus(intValue, rect)
                                }
                            } else {
                                val focused = if (nextView.hasFocus()) nextView.findFocus() else null
                                val next = FocusFinder.getInstance().findNextFocus(nextView, focused, intValue)
                                if (next != null) {
                                    next.requestFocus(intValue)
                                } else {
                                    nextView.requestFocus(intValue)
                                }
                            }
                            if (requestFocus) {
                                return true
                            }
                        }
                        // If the focus owner's check returns false, the event is reported as
                        // handled. Otherwise the focus owner is asked again with no rectangle, and
                        // a null answer also counts as handled.
                        if (!(view.focusOwner as androidx.compose.ui.focus.a_2).a(direction, false, false)) {
                            return true
                        }
                        val found = (view.focusOwner as androidx.compose.ui.focus.a_2)
                            .c(direction, null, B0.l_2(focusDirection, 3))
                        return found ?: true
                    }
                }
                return false
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val command = o as () -> Unit
                val view: View = this.view
                val handler: Handler? = view.handler
                // Run directly on the view's thread, otherwise post to its handler
                if (handler?.looper === Looper.myLooper()) {
                    command()
                } else {
                    view.handler?.post(command)
                }
                return Unit
            }
        }
    }
}
