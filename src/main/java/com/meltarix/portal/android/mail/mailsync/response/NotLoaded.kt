/*
 * A singleton state implementing SmartActionsLoadingState, exposing the fixed text "NotLoaded" as
 * value.
 */
package com.meltarix.portal.android.mail.mailsync.response

object NotLoaded : SmartActionsLoadingState {
    val value: String = "NotLoaded"
}
