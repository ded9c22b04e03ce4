/*
 * Bundles the dependencies that Smadi2 code receives: an application Context, an OkHttpClient, and
 * a module adapter and network communicator provider that may be null. @JvmField exposes each one
 * as a plain Java field.
 */
package com.meltarix.portal.android.mail.smadi2.di

import android.content.Context
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import okhttp3.OkHttpClient

class Smadi2InjectionModule(
    @JvmField val appContext: Context,
    @JvmField val moduleAdapter: Smadi2ModuleAdapter?,
    @JvmField val client: OkHttpClient,
    @JvmField val networkCommunicatorProvider: NetworkCommunicatorProvider?,
)
