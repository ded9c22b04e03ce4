/*
 * Keeps the list's bottom sheet and the pull-to-refresh view in step for the external share
 * header. rootHeight is written once by InitPeekHeightLayoutListener and later read by
 * ShowShareInfoLayoutListener to recompute the sheet's peek height.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

internal class ExternalShareHeaderCoordinator(
    val swipeRefreshView: SwipeRefreshLayout,
    val listContainerBehavior: LockableBottomSheetBehavior<View>,
    val selectionSwipeRefreshCoordinator: SelectionSwipeRefreshCoordinator<Resource>,
    val containerShareDetails: View
) {
    var rootHeight: Int = 0

    /**
     * A fully expanded header collapses the sheet; otherwise the sheet expands. While the header
     * is enabled, pull-to-refresh follows isFullyExpanded. Disabling the header always turns
     * refresh on, so (false, false) still leaves refresh enabled.
     */
    fun setHeaderEnabled(isEnabled: Boolean, isFullyExpanded: Boolean) {
        listContainerBehavior.apply {
            swipeEnabled = isEnabled
            state = if (isFullyExpanded) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        swipeRefreshView.run {
            if (isEnabled) {
                selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = isFullyExpanded
                this.isEnabled = isFullyExpanded
            } else {
                selectionSwipeRefreshCoordinator.canEnableSwipeToRefresh = true
                this.isEnabled = true
            }
        }
    }
}
