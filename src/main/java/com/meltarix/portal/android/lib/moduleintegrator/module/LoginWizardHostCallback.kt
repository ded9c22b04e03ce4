package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * Lets the steps of the login wizard report back to the screen that hosts them.
 */
interface LoginWizardHostCallback {
    /** The step's feature was activated; the wizard may go on. */
    fun onActivated()

    /** The step failed; [errorMessage] is shown to the user. */
    fun showError(errorMessage: String)

    /** The step needs the notification permission of Android 13 and later. */
    fun askAndroid13NotificationPermission()
}
