/*
 * Exposes the Android context and tracking module adapter as properties; the access group name and
 * HTTP client are constructor parameters only.
 */
package com.meltarix.portal.android.mail.tracking.di

import android.content.Context

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter

import okhttp3.OkHttpClient

internal class TrackingInjectionModule(
    val context: Context,
    val moduleAdapter: TrackingModuleAdapter,
    accessGroupName: String,
    okHttpClient: OkHttpClient
)
