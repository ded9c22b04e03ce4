/*
 * Reads the Uri stored under KEY_SHARE_DATA in an arguments Bundle, or null when that key holds
 * none.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.net.Uri
import android.os.Bundle

object ExternalShareDataReader {
    fun readShareData(argumentsBundle: Bundle) =
        argumentsBundle.getParcelable("KEY_SHARE_DATA", Uri::class.java)
}
