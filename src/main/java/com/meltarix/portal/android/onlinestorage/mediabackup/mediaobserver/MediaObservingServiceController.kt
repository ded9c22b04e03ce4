/*
 * Holds the given Context in a public property and declares no behavior.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.content.Context

class MediaObservingServiceController(val context: Context)
