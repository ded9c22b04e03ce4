/*
 * Shared text for errors identified by a code: implementers supply only errorCode, and getMessage
 * formats that code as a string into the generic login error message.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.login.GenericErrorCodes

open interface GeneralErrorMessage : ErrorMessage {
    val errorCode: GenericErrorCodes

    override fun getMessage(context: Context): String {
        return context.getString(
            R.string.login_error_auth_grant_error_generic_message,
            errorCode.code.toString()
        )
    }
}
