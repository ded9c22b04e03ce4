package com.meltarix.portal.android.lib.ott

/**
 * Carries no message and code 3, the same code as OttRequestError.
 */
internal class OttRequestFail : OttException(null, 3)
