/*
 * Bundles the application context, HTTP client, module adapter and tracker into one holder whose
 * values are exposed as plain Java fields.
 */
package com.meltarix.portal.android.mail.netid.di

import android.content.Context

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker

import okhttp3.OkHttpClient

internal class NetIdInjectionModule(
    @JvmField val appContext: Context,
    @JvmField val okHttpClient: OkHttpClient,
    @JvmField val moduleAdapter: NetIdModuleAdapter,
    @JvmField val tracker: Tracker
)
