/*
 * Commands the tour issues: open a purchase landing page with a launch request, go to the host
 * activity, or report rejection or errors.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest

sealed interface WelcomeTourCommands {
    data class OpenIapLandingPage(val iapLaunchRequest: IapLaunchRequest) : WelcomeTourCommands
    object PermissionRejected : WelcomeTourCommands
    object NavigateToHostActivity : WelcomeTourCommands
    object IapError : WelcomeTourCommands
    object ActivationError : WelcomeTourCommands
}
