/*
 * Turns an authorization-grant error code string into a user-facing message taken from the app's
 * string resources, so callers can show the result directly. Each recognised code has its own
 * resource, and any other value gets a generic message.
 */
package com.meltarix.portal.commands.login.authcodegrant

import android.content.Context

import com.mail.mobile.android.mail.R

class AuthorizationExceptionMapper(private val context: Context) {

    fun mapErrorCodeToLocalizedMessage(@AuthCodeGrandError error: String): String {
        // Matching is exact and case-sensitive, so a value such as "Access_Denied" or a code with
        // surrounding spaces falls through to the generic message instead of the specific one.
        return when (error) {
            "access_denied" ->
                context.getString(R.string.change_password_error_auth_grant_error_access_denied)
            "invalid_request" ->
                context.getString(R.string.change_password_error_auth_grant_error_invalid_request)
            "invalid_scope" ->
                context.getString(R.string.change_password_error_auth_grant_error_invalid_scope)
            "server_error" ->
                context.getString(R.string.change_password_error_auth_grant_error_server_error)
            "state_error" ->
                context.getString(R.string.change_password_error_auth_grant_error_state_error)
            "temporarily_unavailable" ->
                context.getString(R.string.change_password_error_auth_grant_error_temporarily_unavailable)
            "unauthorized_client" ->
                context.getString(R.string.change_password_error_auth_grant_error_unauthorized_client)
            "unsupported_response_type" ->
                context.getString(R.string.change_password_error_auth_grant_error_unsupported_response_type)
            else -> context.getString(R.string.change_password_error_auth_grant_error_generic_message)
        }
    }
}
