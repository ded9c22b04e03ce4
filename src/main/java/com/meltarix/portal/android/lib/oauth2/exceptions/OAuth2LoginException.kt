package com.meltarix.portal.android.lib.oauth2.exceptions

/**
 * The OAuth2 login could not be completed.
 */
class OAuth2LoginException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
