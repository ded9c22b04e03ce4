/*
 * Models help-and-feedback actions as a sealed hierarchy, so a when over them can be exhaustive.
 * Some actions carry a URL, number or target URI.
 */
package com.meltarix.portal.helpandfeedback.db

import com.meltarix.portal.android.mail.ana.uri.AndroidUri

sealed class FeedBackAction {
    /**
     * These two are plain classes, unlike the data types below, so instances compare by identity
     * rather than by url or number.
     */
    class OpenChromeTab(val url: String) : FeedBackAction()
    class CallHotline(val number: String) : FeedBackAction()
    data object OpenFeedBackEmail : FeedBackAction()
    data object LaunchFeedbackHotlineIAP : FeedBackAction()
    data class LaunchAnaTargetUri(val targetUri: AndroidUri) : FeedBackAction()
    data object EmptyAction : FeedBackAction()
}
