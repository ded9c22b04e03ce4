/*
 * One-shot layout listener that sets the sheet's peek height to the room left below the share
 * details view.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

internal class InitPeekHeightLayoutListener(
    private val coordinator: ExternalShareHeaderCoordinator,
    private val fragmentRoot: View
) : View.OnLayoutChangeListener {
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
        // Removing itself first makes this run only on the first layout.
        view.removeOnLayoutChangeListener(this)

        coordinator.apply {
            rootHeight = fragmentRoot.height
            // A root of 1000 px and details of 300 px give a peek height of 700.
            listContainerBehavior.peekHeight = fragmentRoot.height - containerShareDetails.height
        }
    }
}
