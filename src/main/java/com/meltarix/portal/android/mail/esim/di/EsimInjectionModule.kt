/*
 * Carries the dependencies the eSim injection graph receives from the host app. AccountManager and
 * RemoteConfigsRepository arrive as Dagger Lazy and are created on first get, while
 * isPayMailCustomer runs on each invocation.
 */
package com.meltarix.portal.android.mail.esim.di

import android.content.Context
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import dagger.Lazy
import okhttp3.OkHttpClient

class EsimInjectionModule(
    @JvmField val appContext: Context,
    @JvmField val accountManager: Lazy<AccountManager>,
    @JvmField val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    @JvmField val client: OkHttpClient,
    @JvmField val isPayMailCustomer: () -> Boolean
)
