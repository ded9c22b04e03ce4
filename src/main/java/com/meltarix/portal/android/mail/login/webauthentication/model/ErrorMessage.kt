package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import androidx.annotation.StringRes

/**
 * Sealed: new error kinds must live in this package and module.
 */
sealed interface ErrorMessage {
    val action: AuthenticationScreenAction

    @get:StringRes
    val actionMessageId: Int

    fun getMessage(context: Context): String
}
