package com.meltarix.portal.android.mail.esim.di

import android.content.Context
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * AccountManager and RemoteConfigsRepository are Lazy, so each is created only on its first get().
 */
class EsimInjectionModule(
    val appContext: Context,
    val accountManager: Lazy<AccountManager>,
    val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    val client: OkHttpClient,
    val isPayMailCustomer: () -> Boolean
)
