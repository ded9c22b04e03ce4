package com.meltarix.portal.android.lib.ott

/**
 * Carries no message and code 3 (REQUEST_FAILED), the same code as OttRequestError.
 */
internal class OttRequestFail : OttException(null, OttError.REQUEST_FAILED)
