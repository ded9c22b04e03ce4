package com.meltarix.portal.android.mail.advertising.di

import android.content.Context
import com.meltarix.portal.ads.contract.AdFreeStateProvider
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent.DispatcherComponentImpl
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

/**
 * Holder for the app-level dependencies that the advertising component is built from. All ten are
 * required and non-null. Every property is a val, so none can be replaced after construction.
 */
class AdvertisingInjectionModule(
    val appContext: Context,
    val dispatcherComponent: DispatcherComponentImpl,
    val adDependencyProvider: AdDependencyProvider,
    val adFreeStateProvider: AdFreeStateProvider,
    val tracker: Tracker,
    val adManagerBuilderExtension: AdManagerBuilderExtension,
    val remoteConfigsRepository: RemoteConfigsRepository,
    val accountManager: AccountManager,
    val inboxAdRoomDatabase: InboxAdRoomDatabase,
    val mailRepository: MailRepository
)
