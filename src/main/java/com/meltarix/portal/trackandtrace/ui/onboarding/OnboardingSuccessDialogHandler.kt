/*
 * When a permission succeeds, this clears the activate button's loading state, dismisses the
 * dialog tagged FullscreenSuccessDialog if one exists, and then calls setNextPage.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.fragment.app.DialogFragment

class OnboardingSuccessDialogHandler(private val activity: OnboardingActivity) : Function1<String, Unit> {

    override fun invoke(permission: String) {
        activity.activateButton.hideLoading()
        val dialog = activity.supportFragmentManager
            .findFragmentByTag("FullscreenSuccessDialog") as? DialogFragment
        dialog?.dismiss()
        activity.setNextPage()
    }

}
