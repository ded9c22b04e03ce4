/*
 * Lists the ways the netID flow can end in error. Each constant pairs a short error code and a
 * developer-facing description with message and snackbar-action string resources and a redirect
 * delay. By default an error shows the generic message with an action button and waits 5000 ms.
 * Only the user-interrupted and user-cancelled constants swap the message and drop the action, and
 * only cancellation has no delay. Several constants share one errorCode, such as server_error or
 * temporarily_unavailable, so the code string alone does not identify the constant.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.netid.R

/**
 * redirectDelayMs is a plain constructor parameter, not a property; only its narrowed form,
 * redirectDelay, is kept.
 */
internal enum class NetIdError(
    val errorCode: String,
    @StringRes val messageResId: Int = R.string.error_message,
    @StringRes val actionText: Int? = R.string.error_snackbar_action,
    val errorDescription: String,
    redirectDelayMs: Long = 5000L,
) {
    NETID_ERROR_CONNECTION(
        errorCode = "temporarily_unavailable",
        errorDescription = "Request failed probably due to no internet connection",
    ),
    NETID_ERROR_MISSING_REQUIRED_PARAMETERS(
        errorCode = "invalid_request",
        errorDescription = "The launch URI is missing required parameter, or includes invalid parameter.",
    ),
    NETID_ERROR_PACS_MISCONFIGURATION(
        errorCode = "server_error",
        errorDescription = "The authenticating party is missing some required app configurations.",
    ),
    NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED(
        errorCode = "access_denied",
        errorDescription = "Request for shared-login token failed with response code 400/403",
    ),
    NETID_ERROR_SHARED_LOGIN_REQUEST(
        errorCode = "server_error",
        errorDescription = "Request for shared login token failed",
    ),
    NETID_ERROR_CLIENT_INFO_ACCESS_DENIED(
        errorCode = "access_denied",
        errorDescription = "Request for the partner app's name failed with response code 400/403",
    ),
    NETID_ERROR_CLIENT_INFO_REQUEST(
        errorCode = "server_error",
        errorDescription = "Request for the partner app's name failed",
    ),
    NETID_ERROR_WEB_FLOW(
        errorCode = "server_error",
        errorDescription = "Request for authorization code failed",
    ),
    NETID_ERROR_INVALID_REDIRECT_URI(
        errorCode = "invalid_redirect_uri",
        errorDescription = "Redirect to partner app could not happen due to invalid URI",
    ),
    NETID_NO_ACCOUNTS(
        errorCode = "login_required",
        errorDescription = "The authenticator app is not logged into any accounts",
    ),
    NETID_ERROR_USER_INTERRUPTED(
        errorCode = "temporarily_unavailable",
        messageResId = R.string.message_process_interrupted,
        actionText = null,
        errorDescription = "The authentication process was interrupted by the user",
    ),
    NETID_ERROR_USER_CANCELLED(
        errorCode = "temporarily_unavailable",
        messageResId = R.string.message_process_cancelled,
        actionText = null,
        errorDescription = "The authentication process was cancelled by the user",
        redirectDelayMs = 0,
    ),
    NETID_ERROR_TIMEOUT(
        errorCode = "temporarily_unavailable",
        errorDescription = "The authentication process exceeded the timeout",
    ),
    NETID_ERROR_FEATURE_DISABLED(
        errorCode = "temporarily_unavailable",
        errorDescription = "netID feature is toggled off at the moment.",
    ),
    NETID_ERROR_UNKNOWN(
        errorCode = "temporarily_unavailable",
        errorDescription = "Some unknown error occurred",
    ),
    ;

    /**
     * Narrowing to Short keeps values up to 32767 unchanged, so 5000 stays 5000 and 0 stays 0;
     * delays must stay in that range to keep their value.
     */
    val redirectDelay: Short = redirectDelayMs.toShort()

    /**
     * Each enum constant is a single instance, so this mutable value is shared by every use of
     * that constant until it is overwritten.
     */
    var partnerName: String? = null
}
