package com.meltarix.portal.android.mail.trackandtrace.di

import android.content.Context

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter

/**
 * Holds the context, module adapter and mail database shared by track-and-trace dependencies.
 */
internal class TrackAndTraceInjectionModule(
    val context: Context,
    val moduleAdapter: TrackAndTraceModuleAdapter,
    val mailDatabase: MailDatabase
)
