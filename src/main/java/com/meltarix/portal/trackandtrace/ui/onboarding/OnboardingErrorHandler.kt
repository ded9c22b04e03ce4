/*
 * Error callback whose target and error types both depend on fileId. One branch shows or dismisses
 * a snackbar on the onboarding screen. The other forwards a link creation failure to the sharing
 * picker view model and reports it. The casts are not checked against fileId, so a mismatched pair
 * throws ClassCastException.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel
import com.meltarix.portal.ui.smartinbox.PermissionError

/**
 * Only the value 0 selects the onboarding branch; any other fileId goes to the sharing picker
 * branch.
 */
private const val ONBOARDING_ACTIVITY_FILE_ID: Byte = 0

// Handles either an onboarding permission error or a sharing picker link creation error, chosen by fileId.
class OnboardingErrorHandler(
        private val fileId: Byte,
        private val target: Any
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        when (fileId) {
            ONBOARDING_ACTIVITY_FILE_ID -> {
                val activity = target as OnboardingActivity
                val permissionError = error as PermissionError
                // When wasNetworkEnabled is true, the stored snackbar is dismissed and no new
                // message is shown.
                if (permissionError.wasNetworkEnabled) {
                    activity.errorSnackBar?.dismiss()
                } else {
                    // The anchor is the coordinator layout while the extra legal text is visible,
                    // and the root constraint layout otherwise. OnboardingNetworkStateHandler
                    // makes the same choice.
                    val targetCoordinatorLayout = if (activity.showMoreLegalTextView.visibility == View.VISIBLE) {
                        activity.coordinatorLayout
                    } else {
                        activity.rootConstraintLayout
                    }
                    // The stored reference is replaced. An earlier snackbar that is still showing
                    // is not dismissed here and is no longer tracked.
                    activity.errorSnackBar = ColoredSnackbar
                            .make(
                                    targetCoordinatorLayout,
                                    permissionError.stringRes,
                                    Snackbar.LENGTH_LONG
                            )
                    activity.errorSnackBar?.show()
                }
                // This runs on both paths, so the activate button leaves its loading state after
                // any onboarding failure.
                activity.activateButton.hideLoading()
            }
            else -> {
                val viewModel = target as SharingPickerViewModel
                val throwable = error as Throwable
                viewModel.handleLinkCreationError(throwable)
                // The view model handles the error first, and only then is it reported as a
                // handled crash.
                CrashInfo.submitHandledCrash(throwable)
            }
        }
    }
}
