package com.meltarix.portal.android.lib.ott

/**
 * Exception thrown by the OTT authenticator
 *
 */
class OttAuthenticatorException(message: String?, cause: Throwable?) : OttException(message, cause)
