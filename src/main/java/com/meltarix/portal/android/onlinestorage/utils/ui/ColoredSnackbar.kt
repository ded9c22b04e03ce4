/*
 * Creates a Material snackbar and restyles it with a custom background and up to four text lines,
 * anchoring it above a visible floating action button when one is found.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Styled Snackbar instance
 */
object ColoredSnackbar {
    internal fun initSnackBar(view: View, snackbar: Snackbar) {

        val snackbarLayout = snackbar.view
        val background = snackbarLayout.context.getDrawable(R.drawable.cloud_styledtoast_background)
        snackbarLayout.background = background

        val snackBarTextView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)!!
        snackBarTextView.maxLines = 4

        var anchor: FloatingActionButton? = null
        // Only direct children of the given view are searched, and the first visible floating
        // action button wins; hidden or nested ones are skipped.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val commodity = view.getChildAt(i)

                if (commodity is FloatingActionButton) {
                    if (commodity.visibility == View.VISIBLE) {
                        anchor = commodity
                        break
                    }
                }
            }
        }

        // When no button is found, null is passed, leaving the snackbar without an anchor.
        snackbar.setAnchorView(anchor)
    }

    fun make(view: View, text: String, duration: Int): Snackbar {
        val snackBar = Snackbar.make(view, text, duration)
        initSnackBar(view, snackBar)
        return snackBar
    }
}
