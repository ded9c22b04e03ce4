/*
 * Holds the Android context, module adapter and mail database for injection; @JvmField lets Java
 * code read them as plain fields.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import android.content.Context

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter

internal class TrackAndTraceInjectionModule(
    @JvmField val context: Context,
    @JvmField val moduleAdapter: TrackAndTraceModuleAdapter,
    @JvmField val mailDatabase: MailDatabase
)
