package com.meltarix.portal.android.lib.ott

import androidx.annotation.IntDef

/**
 * The codes that an [OttException] carries.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(OttError.NO_HEADER, OttError.INVALID_SUCCESS_URL, OttError.REQUEST_FAILED)
annotation class OttError {
    companion object {
        /** The answer to the OTT request had no Location header. */
        const val NO_HEADER = 1

        /** The answer held no one-time token. */
        const val INVALID_SUCCESS_URL = 2

        /** The OTT request was answered with the fail or error location. */
        const val REQUEST_FAILED = 3
    }
}
