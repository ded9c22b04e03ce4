/*
 * Turns outbox sending events into feedback on the mail list fragment. A started event with an
 * undo window shows a snackbar whose action cancels the send. A sent event shows a short result
 * snackbar and may then start the in-app review. The review runs in two stages: the flow is
 * requested asynchronously, and the completion listener launches it only if the request succeeded
 * and the fragment is still attached.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.material3.SnackbarDuration

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingStartedEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction
import com.meltarix.portal.mail.maillist.R

import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mail sending event handler for sending started and sent events.
 */
class MailSendingEventHandler(private val fragment: MailListFragment) : ((MailSendingEvent) -> Unit) {
    override fun invoke(event: MailSendingEvent) {
        val snackbarText = StringValue.Resource(event.message)

        when (event) {
            is MailSendingStartedEvent -> {
                val undoDuration = event.undoDuration
                // A null undo duration means there is no undo window, so nothing is shown for that
                // started event.
                if (undoDuration != null) {
                    fragment.showSnackbar(
                        text = snackbarText,
                        snackbarDuration = undoDuration,
                        snackbarAction = SnackbarUiAction(
                            actionLabel = StringValue.Resource(R.string.undo_send_email),
                            performAction = UndoSendAction(fragment, event)
                        )
                    )
                }
            }
            is MailSentEvent -> {
                fragment.showSnackbar(
                    text = snackbarText,
                    snackbarDuration = SnackbarDuration.Short
                )

                // The review starts only when the adapter allows it and the send succeeded; a
                // failed send still gets its snackbar above.
                if (fragment.mailListModuleAdapter.shouldStartInAppFlow() && event.isSuccess) {
                    Timber.v("launchInAppReviewFlow")
                    val context = fragment.requireContext()
                    // The fragment's own context is used only when the application context is
                    // null.
                    val reviewManager: ReviewManager = ReviewManagerFactory.create(
                        context.applicationContext ?: context
                    )
                    reviewManager.requestReviewFlow().addOnCompleteListener(
                        ReviewCompleteListener(fragment, reviewManager)
                    )
                }
            }
        }
    }
}

/**
 * Stops the send of the outbox mail and opens it again as a draft.
 */
private class UndoSendAction(
    private val fragment: MailListFragment,
    private val event: MailSendingStartedEvent,
) : () -> Unit {
    override fun invoke() {
        // Launching in the view lifecycle scope ties the undo request to the fragment's view, so
        // it is cancelled if that view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.undoSendEmail(event.outboxMailId, fragment.requireActivity(), fragment.mailListBannerAndIapActions)
        }
    }
}

/**
 * Shows the in-app review once the review flow has been prepared; a failed request shows nothing.
 */
private class ReviewCompleteListener(
    private val fragment: MailListFragment,
    private val reviewManager: ReviewManager,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // isAdded is checked because the request completes asynchronously, and requireActivity
        // would throw if the fragment had been detached in the meantime.
        if (task.isSuccessful && fragment.isAdded) {
            reviewManager.launchReviewFlow(fragment.requireActivity(), task.result)
        }
    }
}
