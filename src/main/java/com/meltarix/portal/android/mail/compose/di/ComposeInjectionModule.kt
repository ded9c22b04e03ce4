/*
 * Holds what the compose feature depends on: most objects arrive through the constructor and are
 * exposed as read-only properties. Three provider methods supply the rest. The outbox repository
 * and the mail-sending event dispatcher are read from the shared OutboxSyncModule.component on
 * every call. Background work runs on Dispatchers.IO. navigationFactory is the only dependency
 * that may be null, so callers must handle its absence.
 */
package com.meltarix.portal.android.mail.compose.di

import android.content.Context

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

class ComposeInjectionModule(
    val domainRepo: DomainRepo,
    val mailDatabase: MailDatabase,
    val tracker: Tracker,
    val draftRepo: DraftRepo,
    val addressParser: AddressParser,
    val context: Context,
    val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    val inAppPurchaseModulePlugin: ComposeModule.InAppPurchaseModulePlugin,
    val networkCommunicatorProvider: NetworkCommunicatorProvider,
    val accountManager: AccountManager,
    val client: OkHttpClient,
    val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    val mailToLargeMediaCode: String,
    val mailAttachmentToLargeMediaCode: String,
    val mailDropEligibilityRepo: MailDropEligibilityRepo,
    val navigationFactory: PremiumProvisionNavigationFactory?
) {
    // The outbox comes from OutboxSyncModule.component, so it must be assigned before compose
    // sends a mail.
    fun provideOutboxRepo(): OutboxRepo = OutboxSyncModule.component.getOutboxRepo()

    /**
     * Reads the same shared component as provideOutboxRepo, so the same setup order applies.
     * Nothing is cached here; each call asks the component again.
     */
    fun provideMailSendingEventDispatcher(): MailSendingEventDispatcher =
        OutboxSyncModule.component.getMailSendingEventDispatcher()

    /**
     * Dispatchers.IO is the coroutine pool meant for blocking work such as database and network
     * calls.
     */
    fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
