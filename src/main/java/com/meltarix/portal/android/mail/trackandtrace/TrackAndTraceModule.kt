/*
 * Holds one process-wide Dagger component for track-and-trace. init builds it from a context, a
 * module adapter and the mail database that DatabaseModule's component provides.
 * getTrackAndTraceComponent hands it out, so init must run first; otherwise the lateinit field
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule

class TrackAndTraceModule {

    companion object {

        @JvmStatic
        private lateinit var component: TrackAndTraceInjectionComponent

        @JvmStatic
        fun getTrackAndTraceComponent(): TrackAndTraceComponent {
            return component
        }

        @JvmStatic
        fun init(context: Context, moduleAdapter: TrackAndTraceModuleAdapter) {

            val roomDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()
            // A second init call replaces the stored component, and components returned by earlier
            // getter calls stay the old ones.
            component = DaggerTrackAndTraceInjectionComponent.builder()
                .trackAndTraceInjectionModule(
                    TrackAndTraceInjectionModule(context,moduleAdapter,roomDatabaseComponent.mailDatabase)
                ).build()
        }
    }
}
