package com.meltarix.portal.android.mail.tracking2.model

/** Why the user logged in, sent with the client event data. */
enum class LoginReason {
    APPINSTALLED,
    ACCOUNTADDED,
    RELOGIN,
    WEBLOGIN
}
