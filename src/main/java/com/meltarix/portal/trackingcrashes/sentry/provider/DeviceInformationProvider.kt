/*
 * Holds the given context as a public property and nothing more.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context

public class DeviceInformationProvider(appContext: Context) {

    val context = appContext

}
