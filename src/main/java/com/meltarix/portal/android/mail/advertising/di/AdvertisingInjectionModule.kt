/*
 * Bundles the app-level dependencies of the advertising code into one immutable holder that is
 * built in a single constructor call and has no logic of its own.
 */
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

class AdvertisingInjectionModule(
    @JvmField val appContext: Context,
    @JvmField val dispatcherComponent: DispatcherComponentImpl,
    @JvmField val adDependencyProvider: AdDependencyProvider,
    @JvmField val adFreeStateProvider: AdFreeStateProvider,
    @JvmField val tracker: Tracker,
    @JvmField val adManagerBuilderExtension: AdManagerBuilderExtension,
    @JvmField val remoteConfigsRepository: RemoteConfigsRepository,
    @JvmField val accountManager: AccountManager,
    @JvmField val inboxAdRoomDatabase: InboxAdRoomDatabase,
    @JvmField val mailRepository: MailRepository
)
