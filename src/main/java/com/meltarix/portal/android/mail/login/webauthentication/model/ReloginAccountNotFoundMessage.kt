/*
 * Error identified only by the RELOGIN_ACCOUNT_NOT_FOUND code, with no message text of its own
 * here; its retry button triggers RetryLogin.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.authentication.login.GenericErrorCodes

data object ReloginAccountNotFoundMessage : GeneralErrorMessage {
    override val errorCode: GenericErrorCodes = GenericErrorCodes.RELOGIN_ACCOUNT_NOT_FOUND
    override val action = AuthenticationScreenAction.RetryLogin
    override val actionMessageId: Int = R.string.retry_action
}
