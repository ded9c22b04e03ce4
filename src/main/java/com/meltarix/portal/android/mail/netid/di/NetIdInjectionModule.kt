package com.meltarix.portal.android.mail.netid.di

import android.content.Context

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker

import okhttp3.OkHttpClient

/**
 * Plain holder of the dependencies given at construction; it adds no behaviour.
 */
internal class NetIdInjectionModule(
    val appContext: Context,
    val okHttpClient: OkHttpClient,
    val moduleAdapter: NetIdModuleAdapter,
    val tracker: Tracker
)
