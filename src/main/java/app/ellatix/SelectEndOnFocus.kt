/*
 * Focus listener that moves the cursor of the focused EditText to the end of its text; losing
 * focus does nothing.
 */
package app.ellatix

import android.view.View
import android.widget.EditText

// 聚焦时光标移到末尾。
class SelectEndOnFocus(val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            when (kind) {
                0 -> {
                    val editText = view as EditText
                    // Passing one index collapses the selection to that point; text.length is just
                    // past the last character, so an empty field gets 0.
                    editText.setSelection(editText.text.length)
                }
                else -> {
                    val editText = view as EditText
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }
}
