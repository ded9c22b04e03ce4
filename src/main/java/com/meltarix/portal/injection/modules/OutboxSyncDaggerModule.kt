/*
 * Dagger module whose companion holds a late-initialized track-and-trace component, which
 * TrackAndTraceModule's repo factory reads statically.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent
import dagger.Module

@Module
class OutboxSyncDaggerModule {

    companion object {
        @JvmStatic
        lateinit var component: DaggerTrackAndTraceInjectionComponent.TrackAndTraceInjectionComponentImpl
    }
}
