/*
 * Chooses what the timeline screen shows instead of, or beside, its photo list, given whether the
 * list is visible and the current LoadingState. When the list is hidden, run picks one view: a
 * no-results animation for search, one of two photo-backup prompts depending on auto upload, the
 * fragment's loading state, a load-failure message or a search-empty message. All of it goes
 * through the TimelineFragment: its emptyStateViewManager, recyclerView, view model and analytics
 * helper. The two visibility steps at the end run every time, giving the empty-state manager the
 * opposite flag of the list.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.view.View
import com.meltarix.portal.android.onlinestorage.core.ui.R as CORER
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreenCtaState
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreenState
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.RootEmptyScreen
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.search.LoadingState

/**
 * The inputs are fixed at construction, so running one instance twice repeats the same choice and
 * logs its expose event again.
 */
internal class EmptyStateUpdate(
    private val listVisible: Boolean,
    private val state: LoadingState,
    private val fragment: TimelineFragment,
    private val rebranding: Boolean,
) : Runnable {
    override fun run() {
        // With the list visible, no empty view is chosen or logged; only the visibility steps at
        // the end apply.
        if (!listVisible) {
            if (state is LoadingState.EMPTY) {
                // Only the timeline type decides between the search no-results view and the
                // photo-backup prompts; the rebranding flag just swaps the string and animation
                // resources.
                if (fragment.timelineType == TimelineType.TIMELINE_SEARCH) {
                    if (rebranding) {
                        fragment.emptyStateViewManager.showState(
                            R.string.cloud_empty_state_timeline_search_title_rebranding,
                            R.string.cloud_empty_state_timeline_search_subtitle_rebranding,
                            EmptyStateAnimation.LottieAnimation(
                                R.raw.cloud_empty_state_no_search_result_rebranding,
                                false,
                            ),
                        )
                    } else {
                        fragment.emptyStateViewManager.showState(
                            R.string.cloud_empty_state_timeline_search_title,
                            R.string.cloud_empty_state_timeline_search_subtitle,
                            EmptyStateAnimation.LottieAnimation(
                                R.raw.cloud_empty_state_no_search_result,
                                false,
                            ),
                        )
                    }
                } else {
                    // When auto upload is off, the CTA has a title, body and button and logs the
                    // DEFAULT variant; when it is on, the CTA has no body and logs separate media
                    // events. Both buttons open PhotoBackupActivationActivity with a null second
                    // argument.
                    val enabled = fragment.timelineViewModel.autoUploadManager.isAutoUploadEnabled()
                    if (!enabled) {
                        fragment.emptyStateViewManager.showState(
                            RootEmptyScreen(
                                EmptyScreenState(
                                    CORER.drawable.cloud_empty_allfiles,
                                    R.string.cloud_empty_simple_timeline_title,
                                    EmptyScreenCtaState(
                                        CORER.string.cloud_empty_photobackup_cta_title,
                                        CORER.string.cloud_empty_photobackup_cta_body,
                                        CORER.string.cloud_empty_photobackup_cta_button,
                                        {
                                            // The tap is logged before the activation screen opens.
                                            fragment.analyticsHelper
                                                .logEmptyViewCtaTapEvent(TimelineEmptyStateVariant.DEFAULT)
                                            fragment.startActivity(
                                                PhotoBackupActivationActivity.getIntent(
                                                    fragment.requireActivity(),
                                                    null,
                                                ),
                                            )
                                        },
                                    ),
                                ),
                            ),
                        )
                        // Logged right after the view is passed to showState, once per run of this
                        // branch.
                        fragment.analyticsHelper.logEmptyViewExposeEvent(TimelineEmptyStateVariant.DEFAULT)
                    } else {
                        // Here the CTA title reuses the screen title resource.
                        fragment.emptyStateViewManager.showState(
                            RootEmptyScreen(
                                EmptyScreenState(
                                    CORER.drawable.cloud_empty_allfiles,
                                    R.string.cloud_empty_simple_timeline_title,
                                    EmptyScreenCtaState(
                                        R.string.cloud_empty_simple_timeline_title,
                                        null,
                                        R.string.cloud_empty_photobackup_button,
                                        {
                                            // The tap is logged before navigation, as in the other
                                            // prompt, but through the media user-action event.
                                            fragment.analyticsHelper.logEmptyMediaUserActionEvent()
                                            fragment.startActivity(
                                                PhotoBackupActivationActivity.getIntent(
                                                    fragment.requireActivity(),
                                                    null,
                                                ),
                                            )
                                        },
                                    ),
                                ),
                            ),
                        )
                        fragment.analyticsHelper.logEmptyMediaExposeEvent()
                    }
                }
            } else if (state is LoadingState.LOADING) {
                // Loading is handled by the fragment, not the empty-state manager.
                fragment.setLoadingState()
            } else if (state is LoadingState.Error) {
                // Matched by type, so every Error instance gets the same failure text.
                fragment.emptyStateViewManager.showState(R.string.cloud_content_load_failure)
            } else {
                // Any other LoadingState gets the plain search-empty string.
                fragment.emptyStateViewManager.showState(R.string.cloud_search_empty_string)
            }
        }
        // For example, listVisible false shows the empty view and sets the RecyclerView to GONE,
        // so it takes no layout space.
        fragment.emptyStateViewManager.setVisible(!listVisible)
        fragment.recyclerView.visibility = if (listVisible) View.VISIBLE else View.GONE
    }
}
