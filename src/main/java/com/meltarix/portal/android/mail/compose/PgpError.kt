package com.meltarix.portal.android.mail.compose

/**
 * Why the current mail can't be sent PGP-encrypted; NONE when it can.
 */
enum class PgpError {
    NONE,
    INCOMPATIBLE_IDENTITY,
    INCOMPATIBLE_ATTACHMENT,
    MESSAGE_TOO_BIG,
}
