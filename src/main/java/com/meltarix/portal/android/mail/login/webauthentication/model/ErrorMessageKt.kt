/*
 * Extension helpers map an AuthorizationCodeGrantException to its ErrorMessage. That one mapping
 * gives the user-facing text and decides whether a retry is offered. A further helper sends a
 * tracking event for a failed web login.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.callAccountIndependentTracker
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException

/**
 * The caller's labels come first and errtype is appended last. For example, ["uivariant=login"]
 * becomes ["uivariant=login", "errtype=<trackingInfo>"].
 */
internal fun TrackingError.track(
    tracker: Tracker,
    additionalLabels: Collection<String> = emptyList()
) = tracker.callAccountIndependentTracker(
    trackerSection = LoginTrackerSections.EVENT_WEB_LOGIN_FAILED,
    labels = additionalLabels + "errtype=$trackingInfo"
)

fun AuthorizationCodeGrantException.getErrorMessage(context: Context): String =
    ErrorMessage.from(this).getMessage(context)

/**
 * Is retry possible for an [AuthorizationCodeGrantException]?
 */
fun AuthorizationCodeGrantException.isRetryPossible(): Boolean =
    ErrorMessage.from(this).action.let {
        it is AuthenticationScreenAction.RetryLogin ||
            it is AuthenticationScreenAction.RestartAuthenticationProcess
    }
