package com.meltarix.portal.android.mail.tracking2.model

/** The one inbox state of an account; the payload mapper sends it by declaration order. */
enum class OneInboxActivation {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE,
    UNKNOWN
}
