/*
 * Keeps the bottom overlay container clear of the system bars and of a right-side display cutout.
 * It does this by setting the container's bottom and right margins from the root window insets
 * each time insets are dispatched. Missing root insets count as 0, and the incoming insets are
 * returned unchanged without being consumed.
 */
package com.meltarix.portal.ui.search

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.meltarix.portal.mail.R

class SearchMailActivityInsetsListener(
    private val activity: SearchMailActivity,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Only the right edge of the cutout is used; a cutout on the left gives 0 here.
        val rightOfDisplayCutout = ViewCompat.getRootWindowInsets(v)
             ?.getInsets(WindowInsetsCompat.Type.displayCutout())
             ?.right
             ?: 0
        val bottomOfSystemBars = ViewCompat.getRootWindowInsets(v)
             ?.getInsets(WindowInsetsCompat.Type.systemBars())
             ?.bottom
             ?: 0
        val overlayContainer = activity.findViewById<View>(R.id.bottom_overlay_container)
        // the margins are only applied when the container supports them
        (overlayContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = bottomOfSystemBars
            params.rightMargin = rightOfDisplayCutout
            // Assigning layoutParams again requests a new layout, so the changed margins take
            // effect.
            overlayContainer.layoutParams = params
        }
        return insets
    }
}
