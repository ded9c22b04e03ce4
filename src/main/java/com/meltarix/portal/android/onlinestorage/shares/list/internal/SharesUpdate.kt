/*
 * Applies a new shares list to the fragment and switches between the list and an empty-state
 * screen. The pair carries the items and a flag that picks the empty-state style. The old adapter
 * list is diffed against the new one, the new list is stored, and then the computed changes are
 * sent to the adapter. Afterwards the options menu is refreshed, and the empty state and the
 * RecyclerView are toggled so that exactly one of them is visible.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.core.view.isGone
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.RebrandingEmptyScreenState
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.RebrandingEmptyScreen
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListItemDiff

internal fun InternalSharesFragment.applySharesUpdate(update: Pair<List<InternalShareListItem>, Boolean>) {
    val (shares, isCreatedByMe) = update
    // Takes a separate copy so that later changes to the caller's list do not alter the adapter's
    // data.
    val newShares = shares.toList()
    val oldShares = adapter.shares
    // With detectMoves set to true, reordered shares are sent as moves rather than as a remove
    // followed by an insert.
    val diffResult = DiffUtil.calculateDiff(InternalShareListItemDiff(oldShares, newShares), true)
    // The new list must be stored before the changes are sent, because the notifications make the
    // RecyclerView read the adapter's current data.
    adapter.shares = newShares
    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    setOptionsMenuVisibility()

    val isEmptyState = shares.isEmpty()

    if (isEmptyState) {
        // When the flag is true, a rebranded screen with a share icon is shown; otherwise a Lottie
        // animation state is shown.
        if (isCreatedByMe) {
            emptyStateViewManager.showState(
                RebrandingEmptyScreen(
                    RebrandingEmptyScreenState(
                        imageRes = R.drawable.cloud_empty_shares_by_me,
                        titleRes = StringValue.Resource(R.string.cloud_empty_state_shares_title_rebranding),
                        subtitleRes = StringValue.Resource(R.string.cloud_empty_state_shares_subtitle_rebranding)
                    )
                ) {
                    NovaIcon(Share, null)
                }
            )
        } else {
            emptyStateViewManager.showState(
                titleRes = R.string.cloud_empty_state_shares_title,
                descriptionRes = R.string.cloud_empty_state_shares_subtitle,
                animation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_shares, false)
            )
        }
    }

    // This runs for non-empty lists too, so a previously shown empty state is hidden again.
    emptyStateViewManager.setVisible(isEmptyState)
    recyclerView.isGone = isEmptyState
}
