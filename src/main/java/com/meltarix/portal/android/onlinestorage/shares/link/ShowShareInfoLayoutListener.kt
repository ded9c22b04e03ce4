/*
 * One-shot layout listener that recomputes the sheet's peek height after the share details view is
 * laid out.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

internal class ShowShareInfoLayoutListener(private val fragment: ExternalShareFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)

        fragment.externalShareHeaderCoordinator.apply {
            // Uses the stored rootHeight, which stays 0 until InitPeekHeightLayoutListener has
            // run.
            listContainerBehavior.peekHeight = rootHeight - containerShareDetails.height
        }
    }
}
