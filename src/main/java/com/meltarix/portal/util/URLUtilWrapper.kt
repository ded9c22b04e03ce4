/*
 * Exposes Android's static URL validity check through an injectable, replaceable instance.
 */
package com.meltarix.portal.util

import android.webkit.URLUtil
import dagger.Reusable

@Reusable
class URLUtilWrapper {
    fun isValidUrl(url: String?) = URLUtil.isValidUrl(url)
}
