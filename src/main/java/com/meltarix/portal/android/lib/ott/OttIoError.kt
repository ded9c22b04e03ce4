package com.meltarix.portal.android.lib.ott

/**
 * Exception thrown if an IOException has been thrown
 * while requesting the OTT
 *
 */
class OttIoError internal constructor(message: String? = null, cause: Throwable) : OttException(message, cause)
