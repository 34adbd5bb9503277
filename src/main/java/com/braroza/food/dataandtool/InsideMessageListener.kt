/*
 * Callback for running the action of the message at a list position.
 */
package com.braroza.food.dataandtool

import android.widget.Button

interface InsideMessageListener  {
    /**
     * The button argument defaults to null, so callers may leave it out.
     */
    fun exeMessage(position: Int, view: Button? = null)
}
