/*
 * Carries any error code, defaulting to a platform cancel button and the Finish action, which
 * callers may override.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import com.meltarix.portal.authentication.login.GenericErrorCodes

data class UnknownIssueMessage(
    override val errorCode: GenericErrorCodes,
    override val actionMessageId: Int = android.R.string.cancel,
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.Finish
) : GeneralErrorMessage
