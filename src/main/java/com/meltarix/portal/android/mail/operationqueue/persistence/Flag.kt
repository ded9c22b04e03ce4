package com.meltarix.portal.android.mail.operationqueue.persistence

/**
 * The mail flags that a queued set-flag operation changes.
 */
enum class Flag {
    SEEN,
    ANSWERED,
    FLAGGED,
    FORWARDED,
    EINEUNDEINS_SPAM,
}
