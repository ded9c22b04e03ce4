package com.meltarix.portal.commands.login.authcodegrant

import androidx.annotation.StringDef

/**
 * The error codes an OAuth authorization-code grant can return.
 */
@StringDef(
    "access_denied",
    "invalid_request",
    "invalid_scope",
    "server_error",
    "state_error",
    "temporarily_unavailable",
    "unauthorized_client",
    "unsupported_response_type",
)
@Retention(AnnotationRetention.SOURCE)
annotation class AuthCodeGrandError
