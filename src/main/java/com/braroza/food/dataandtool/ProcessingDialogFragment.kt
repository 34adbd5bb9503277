/*
 * Message and type are kept in fields, and show() paints them onto the views. setMessage may run
 * before the view exists; show() then does nothing, and onCreateView calls it once the views are
 * built, so the stored state still appears.
 */
package com.braroza.food.dataandtool

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The modal "处理中……" dialog of BaseActivity.dialogShow/dialogMessage/dialogDelayDismiss. Its state is
 * "waiting" (a spinner), "warning" or "success" (the result text in red or green).
 */
class ProcessingDialogFragment : DialogFragment() {
    private var message: String? = null
    private var type = "waiting"
    private var messageView: TextView? = null
    private var spinner: ProgressBar? = null

    init {
        // The user cannot dismiss it with the back button or a tap outside; only code closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 24 dp converted to pixels: at density 2.0 the padding is 48 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        spinner = ProgressBar(context)
        messageView = TextView(context).apply { textSize = 16f; gravity = Gravity.CENTER }
        show()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(spinner)
            addView(messageView)
        }
    }

    fun setMessage(message: String?, type: String) {
        this.message = message
        this.type = type
        show()
    }

    private fun show() {
        val view = messageView ?: return
        // A null message falls back to the default waiting text.
        view.text = message ?: "处理中……"
        view.setTextColor(
            when (type) {
                "warning" -> Color.rgb(0xC6, 0x28, 0x28)
                "success" -> Color.rgb(0x2E, 0x7D, 0x32)
                else -> Color.DKGRAY
            }
        )
        // Only "waiting" shows the spinner; any other type, including unknown ones that get gray
        // text, removes the spinner from the layout.
        spinner?.visibility = if (type == "waiting") View.VISIBLE else View.GONE
    }

    companion object {
        /** The spinner's step, as LambdaAction kind 6 runs it: shows the current state again. */
        @JvmStatic
        fun spinLoop(fragment: ProcessingDialogFragment) {
            fragment.show()
        }
    }
}
