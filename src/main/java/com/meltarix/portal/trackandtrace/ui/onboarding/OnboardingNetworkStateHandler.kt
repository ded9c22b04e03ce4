/*
 * Reacts to network availability on the onboarding screen. Going online dismisses the stored error
 * snackbar. Going offline shows a long network-disabled message, anchored in the same layout that
 * OnboardingErrorHandler picks.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R

class OnboardingNetworkStateHandler(private val activity: OnboardingActivity) : Function1<Boolean, Unit> {

    override fun invoke(isNetworkEnabled: Boolean) {
        if (isNetworkEnabled) {
            activity.errorSnackBar?.dismiss()
        } else {
            val targetViewGroup = if (activity.showMoreLegalTextView.visibility == View.VISIBLE) {
                activity.coordinatorLayout
            } else {
                activity.rootConstraintLayout
            }
            // Overwriting the reference means a previous snackbar that is still showing can no
            // longer be dismissed through it.
            activity.errorSnackBar = ColoredSnackbar.make(
                    targetViewGroup,
                    R.string.smart_inbox_settings_network_disabled,
                    Snackbar.LENGTH_LONG
            )
            activity.errorSnackBar?.show()
        }
    }
}
