package com.meltarix.portal.android.securityverification.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.securityverification.R

/**
 * The user action that failed in the verification flow, with the message the screen shows for it.
 */
enum class SecurityVerificationError(@StringRes val messageResId: Int) {
    BLOCK_LOGIN_ERROR(R.string.security_notification_generic_error),
    CHANGE_PASSWORD_ERROR(R.string.security_notification_generic_error),
    CONFIRM_LOGIN_ERROR(R.string.security_notification_generic_error),
}
