package com.meltarix.portal.android.mail.feedbackdialog.ui

/**
 * Implemented by the parent fragment or the activity hosting FeedbackBottomSheetDialog; attaching
 * without one throws.
 */
interface FeedbackDialogCallback {

    /**
     * User clicked feedback button.
     */
    fun onFeedbackClick()

    /**
     * User dismiss the dialog or given a feedback.
     *
     * @param prefKey used for saving dialog preference.
     * @param setShownPreference whether the dialog was the app startup dialog.
     */
    fun onFeedbackDismissed(prefKey: String, setShownPreference: Boolean)
}
