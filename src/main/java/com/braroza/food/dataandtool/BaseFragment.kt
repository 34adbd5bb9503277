/*
 * Forwards focus and keyboard helpers to the host activity; the cast fails unless that activity is
 * a BaseActivity.
 */
package com.braroza.food.dataandtool

import android.widget.EditText

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun onBack():Boolean{
        return false
    }

    fun clearRecyclerFocus(): Boolean {
        return (requireActivity() as BaseActivity).clearRecyclerFocus()
    }

    fun editFocus(editText: EditText) = (requireActivity() as BaseActivity).editFocus(editText)

}
