/*
 * Reads the default inbox ad refresh timeout from a string resource through the application
 * component's context.
 */
package com.meltarix.portal.cocosconfig.network

import android.content.Context
import com.mail.mobile.android.mail.R
import com.meltarix.portal.injection.ComponentProvider

fun getDefaultInboxAdRefreshTimeout(): Long {
    val applicationContext: Context =
        ComponentProvider.getApplicationComponent().applicationContext
    // A resource value that does not parse as a Long falls back to 3600000.
    return applicationContext.getString(R.string.inbox_ad_refresh_timeout)
        .toLongOrNull() ?: 3600000L
}
