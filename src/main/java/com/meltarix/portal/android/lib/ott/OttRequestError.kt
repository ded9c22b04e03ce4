package com.meltarix.portal.android.lib.ott

/**
 * Carries no message and code 3, the same code as OttRequestFail.
 */
internal class OttRequestError : OttException(null, 3)
