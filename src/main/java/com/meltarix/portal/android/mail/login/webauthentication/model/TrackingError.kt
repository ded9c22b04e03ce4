package com.meltarix.portal.android.mail.login.webauthentication.model

/**
 * An error that the login tracks, with the text of its errtype label.
 */
interface TrackingError {
    val trackingInfo: String
}
