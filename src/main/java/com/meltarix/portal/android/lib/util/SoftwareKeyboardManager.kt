package com.meltarix.portal.android.lib.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the on-screen keyboard.
 */
object SoftwareKeyboardManager {

    /** Hides the keyboard of the activity's focused view, if any. */
    @JvmStatic
    fun hideSoftwareKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        hideSoftwareKeyboard(activity, view)
    }

    @JvmStatic
    fun hideSoftwareKeyboard(context: Context, view: View) {
        inputMethodManager(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftwareKeyboard(context: Context, view: View) {
        view.requestFocus()
        inputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
