/*
 * Applies each ShareContentState to an ExternalShareFragment in three passes: content or empty
 * screen, then PIN dialog, then delayed progress dialog. Every pass runs for every state, so a
 * later state can undo what an earlier one set up, such as dismissing the PIN dialog once content
 * loads. Error states that show an empty screen also invalidate the options menu first.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.meltarix.portal.android.onlinestorage.module.R

import timber.log.Timber

class ExternalShareFragmentStateObserver(private val fragment: ExternalShareFragment) :
    (ShareContentState?) -> Unit {
    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(shareContentState: ShareContentState?) {
        Timber.d("Received new state: $shareContentState")
        // A LiveData with no value yet counts as false, so error screens hide the go-to-all-shares
        // button until it has one.
        val externalSharesEnabled = fragment.viewModel.gotoAllSharesVisibilityLiveData.value ?: false
        when (shareContentState) {
            is ShareContentState.LOADED -> {
                Timber.d("Received new list: ${shareContentState.resources.size}")
                // An empty list shows the empty-share screen without the go-to-all-shares button
                // whatever the flag is, and the adapter keeps its previous list.
                if (shareContentState.resources.isEmpty()) {
                    fragment.showEmptyScreen(
                        titleRes = R.string.cloud_empty_state_share_empty_title,
                        descriptionRes = -1,
                        emptyStateAnimationRes = R.raw.cloud_empty_state_folder,
                        showGotoAllShares = false,
                    )
                } else {
                    fragment.adapter.setList(shareContentState.resources)
                    fragment.emptyStateViewManager.setVisible(false)
                    fragment.recyclerView.visibility = View.VISIBLE

                    // Restores the current navigation segment's saved scroll position if it has
                    // one; the cast assumes a LinearLayoutManager.
                    fragment.viewModel.navigationManager?.currentNavigationSegment?.scrollPosition?.let {
                        (fragment.recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(
                                it.position,
                                it.offset,
                            )
                    }
                }
            }

            is ShareContentState.ERROR.EXPIRED_SHARE -> {
                fragment.requireActivity().invalidateOptionsMenu()
                fragment.showEmptyScreen(
                    titleRes = R.string.cloud_empty_state_share_expired_title,
                    descriptionRes = R.string.cloud_empty_state_share_expired_subtitle,
                    emptyStateAnimationRes = R.raw.cloud_empty_state_expired_share,
                    showGotoAllShares = externalSharesEnabled,
                )
            }

            is ShareContentState.ERROR.NOT_FOUND -> {
                fragment.requireActivity().invalidateOptionsMenu()
                fragment.showEmptyScreen(
                    titleRes = R.string.cloud_empty_state_share_not_found_title,
                    descriptionRes = R.string.cloud_empty_state_share_not_found_subtitle,
                    emptyStateAnimationRes = R.raw.cloud_empty_state_warning,
                    showGotoAllShares = externalSharesEnabled,
                )
            }

            is ShareContentState.ERROR.NOT_FOUND_CONNECTED -> {
                fragment.requireActivity().invalidateOptionsMenu()
                fragment.showEmptyScreen(
                    titleRes = R.string.cloud_empty_state_share_not_found_title,
                    descriptionRes = R.string.cloud_empty_state_share_not_found_and_will_be_removed_subtitle,
                    emptyStateAnimationRes = R.raw.cloud_empty_state_no_search_result,
                    showGotoAllShares = externalSharesEnabled,
                )
            }

            ShareContentState.ERROR.CONNECTION_PROBLEM -> {
                // no empty state for connection problems
            }

            // These states leave the content views unchanged; the passes below still handle PIN
            // and loading.
            ShareContentState.ERROR.UNKNOWN, is ShareContentState.LOADING, ShareContentState.REQUIRE_PIN,
            ShareContentState.WRONG_PIN, null -> {}
        }
        // The spinner shows only for LOADING; every other state, null included, turns it off.
        fragment.swipeRefreshView.isRefreshing = shareContentState is ShareContentState.LOADING

        // The dialog is looked up by its simple class name tag, so a PIN state does not open a
        // second dialog while one is showing.
        val pinDialog =
            fragment.childFragmentManager.findFragmentByTag(SharePinDialogFragment::class.java.simpleName) as SharePinDialogFragment?
        when (shareContentState) {
            is ShareContentState.REQUIRE_PIN ->
                if (pinDialog == null) {
                    fragment.showPinDialog(1)
                }

            is ShareContentState.WRONG_PIN ->
                if (pinDialog != null) {
                    // A wrong PIN updates the open dialog in place; only when none is open is a
                    // new one shown with argument 2.
                    pinDialog.setWrongPinUI()
                } else {
                    fragment.showPinDialog(2)
                }

            else ->
                if (shareContentState !is ShareContentState.LOADING) {
                    pinDialog?.dismissAllowingStateLoss()
                }
        }

        // Only an initial LOADING schedules the delayed progress dialog; a non-initial LOADING
        // relies on the spinner, and every other state cancels a pending dialog.
        if (shareContentState is ShareContentState.LOADING && shareContentState.initial) {
            fragment.delayedProgressDialogStarter.showDelayed(fragment.resources)
        } else {
            fragment.delayedProgressDialogStarter.cancel()
        }
    }
}
