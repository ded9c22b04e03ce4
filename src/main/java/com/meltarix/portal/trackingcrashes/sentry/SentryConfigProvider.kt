/*
 * Exposes crash tracking configuration as a Flow of CrashTrackingConfig values.
 */
package com.meltarix.portal.trackingcrashes.sentry

import kotlinx.coroutines.flow.Flow

internal interface SentryConfigProvider {

    fun configFlow(): Flow<CrashTrackingConfig>
}
