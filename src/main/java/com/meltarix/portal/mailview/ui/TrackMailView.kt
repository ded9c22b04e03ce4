/*
 * Combines the selected mail with the adapter-ready flag and, once a loaded mail and a ready
 * adapter arrive together, waits until the first fragment shows that mail. It then records a
 * screen-view event and signals the fragment's expose flow. Because collectLatest cancels any wait
 * still running when either input emits again, only the newest pair is tracked.
 */
package com.meltarix.portal.mailview.ui

import android.widget.Toast
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber

// Tracks the screen view once the selected mail is loaded and shown by the current fragment.
internal suspend fun MailViewActivity.trackMailView(scope: CoroutineScope) {
    // Combine emits again whenever either flow changes, pairing the latest value of each.
    viewModel.selectedMail
        .combine(viewModel.isAdapterInitialized) { mail, isAdapterInitialized ->
            Pair(mail, isAdapterInitialized)
        }.collectLatest { (mail, isAdapterInitialized) ->
            if (mail.isLoaded && isAdapterInitialized) {
                // Uses the fragment at index 0; if there is none, the activity shows an error and
                // closes.
                val frag = getFragment(0)

                if (frag == null) {
                    Toast.makeText(this@trackMailView, R.string.error_mail_body_loading, Toast.LENGTH_LONG).show()
                    finish()
                    return@collectLatest
                }
                try {
                    // Suspends until a non-null mail that passes isMailSelected arrives; first()
                    // takes that one value and then stops collecting.
                    frag.mailViewModel.currentMailFlow
                        .filterNotNull()
                        .filter { isMailSelected(it) }
                        .first()
                } catch (e: UninitializedPropertyAccessException) {
                    // Logs the failure and skips tracking for this pair when the fragment's view
                    // model property is not yet set.
                    Timber.e(e, "mailViewModel not ininitialized for fragment $frag")
                    return@collectLatest
                }
                try {
                    // Throws CancellationException if the scope is cancelled, which stops tracking
                    // before the event is sent.
                    scope.ensureActive()
                } catch (e: UninitializedPropertyAccessException) {
                    Timber.e(e, "mailViewModel not ininitialized for fragment $frag")
                    return@collectLatest
                }
                try {
                    viewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_SCREENVIEW, listOf())
                } catch (e: UninitializedPropertyAccessException) {
                    Timber.e(e, "mailViewModel not ininitialized for fragment $frag")
                    return@collectLatest
                }
                try {
                    // tryEmit does not suspend, and its Boolean result is ignored.
                    frag.trackExposeFlow.tryEmit(Unit)
                } catch (e: UninitializedPropertyAccessException) {
                    Timber.e(e, "mailViewModel not ininitialized for fragment $frag")
                    return@collectLatest
                }
            }
        }
}
