package com.meltarix.portal.android.optin

/**
 * Told what the user does with an opt-in dialog or bottom sheet.
 */
interface OptInCallback {
    fun onOptInDisplayed(type: OptInType)
    fun onOptInPositiveButtonClicked(type: OptInType)
    fun onOptInNegativeButtonClicked(doNotShowOptInAgain: Boolean, type: OptInType)
    fun onOptInDismissed(type: OptInType)
    fun onOptInPrivacyLinkClicked(type: OptInType)
    fun onOptInCheckBoxClicked(checked: Boolean)
}
