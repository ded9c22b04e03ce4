package com.meltarix.portal.android.lib.ott

/**
 * Carries no message and code 3 (REQUEST_FAILED), the same code as OttRequestFail.
 */
internal class OttRequestError : OttException(null, OttError.REQUEST_FAILED)
