/*
 * Lists the screens a started verification can show. Only ChangePassword carries data: its URL.
 */
package com.meltarix.portal.android.securityverification.ui.model

sealed interface VerificationScreenContext {
    object WarningInfo : VerificationScreenContext

    object LoginConfirmed : VerificationScreenContext

    object LoginBlocked : VerificationScreenContext

    data class ChangePassword(val changePasswordUrl: String) : VerificationScreenContext
}
