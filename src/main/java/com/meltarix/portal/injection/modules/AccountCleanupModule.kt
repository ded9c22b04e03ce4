/*
 * Dagger module built with one account's uuid that wires together what AccountDataCleaner needs.
 * Several bindings only upcast an injected object to AccountDataHolder or CleanAccountData. Others
 * take cleaners out of feature components reached through static holders on
 * OutboxSyncDaggerModule, DraftSyncModule, OutboxSyncModule and RemoteConfigModule.
 * provideAccountDataCleaner then receives the uuid, sets of holders and tasks, and many
 * repositories and services, and passes them all on positionally.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.common.collect.ImmutableSet
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.mail.account.manager.CleanAccountData
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceAccountCleaner
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker
import com.meltarix.portal.cleaning.AccountDeletionHelper
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.network.MobileContextCacheCleaner
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences
import com.meltarix.portal.ui.preferences.CameraHelper
import com.meltarix.portal.util.logging.file.LogFilesManager
import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides

@Module
class AccountCleanupModule(val accountUuid: String) {

    /**
     * Binds plain String to the account uuid. Any String injected through this module receives it,
     * including the uuid parameter of provideAccountDataCleaner.
     */
    @Provides
    fun provideAccountUuid(): String = accountUuid

    /**
     * Exposes the injected preferences object under the AccountDataHolder type without creating a
     * new instance. The consent storage and security push bindings below work the same way.
     */
    @Provides
    fun provideMailQuotaPreferences(mailQuotaUpsellPreferences: MailQuotaUpsellPreferences): AccountDataHolder =
        mailQuotaUpsellPreferences

    @Provides
    fun provideTracoConsentStorage(tracoUserConsentStorage: TracoUserConsentStorage): AccountDataHolder =
        tracoUserConsentStorage

    /**
     * Unscoped, so each request wraps the context in a new NotificationManagerCompat.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Has no scope annotation, so every injection point gets its own AccountDeletionHelper.
     */
    @Provides
    fun provideAccountDeletionHelper(): AccountDeletionHelper = AccountDeletionHelper()

    /**
     * Constructs the registrar directly instead of injecting it, so each request gets a new one.
     */
    @Provides
    fun provideRestPushRegistrar(): AccountDataHolder = RESTPushRegistrar()

    /** The track-and-trace component is the one the feature initializer hands to OutboxSyncDaggerModule. */
    @Provides
    fun provideTrackAndTraceDbCleaner(): AccountDataHolder = OutboxSyncDaggerModule.component.let {
        // Builds a new cleaner per request from the three DAOs that the outbox-sync component's
        // providers return at that moment.
        TrackAndTraceAccountCleaner(
            it.provideGenericOrderMetaDaoProvider.get(),
            it.provideGenericOrderDaoProvider.get(),
            it.provideShipmentDaoProvider.get()
        )
    }

    /**
     * The lookup is in the function body, so the draft-sync component is read when this binding is
     * requested, not when the module is created.
     */
    @Provides
    fun provideDraftsDbCleaner(): AccountDataHolder = DraftSyncModule.component.getDraftAccountCleaner()

    /**
     * Uses the same late lookup as above, against the outbox-sync component.
     */
    @Provides
    fun provideOutboxAccountCleaner(): AccountDataHolder = OutboxSyncModule.component.getOutboxAccountCleaner()

    @Provides
    fun provideSecurityPushPreferences(securityPushPreferences: SecurityPushPreferences): AccountDataHolder =
        securityPushPreferences

    @JvmName("provideLogFilesManager")
    @Provides
    internal fun provideLogFilesManager(logFilesManager: LogFilesManager): AccountDataHolder = logFilesManager

    /**
     * This is the only CleanAccountData binding in this module. It comes from the remote-config
     * component, which is obtained when the binding is requested.
     */
    @Provides
    fun provideLocalConfigsCleaner(): CleanAccountData = RemoteConfigModule.getComponent().provideLocalConfigsCleaner()

    @Provides
    fun provideAccountDataCleaner(
        mailApplication: MailApplication,
        preferences: Preferences,
        uuid: String,
        accountDataHolders: Set<@JvmSuppressWildcards AccountDataHolder>,
        cleanAccountDataTasks: Set<@JvmSuppressWildcards CleanAccountData>,
        pushManager: PushManager,
        newsPushAccountManager: NewsPushAccountManager,
        newsPreferenceManager: NewsPreferenceManager,
        notificationManagerCompat: NotificationManagerCompat,
        notificationChannelManager: NotificationChannelManager,
        oAuth2LoginController: OAuth2LoginController,
        accountDeletionHelper: AccountDeletionHelper,
        backgroundDispatcher: CoroutineDispatcher,
        enqueuer: AccountDataCleanerPostWorker.Enqueuer,
        identityRepo: IdentityRepo,
        folderRepository: FolderRepository,
        virtualFolderRepository: VirtualFolderRepository,
        mailRepository: MailRepository,
        attachmentRepository: AttachmentRepository,
        inboxAdDao: InboxAdDao,
        securityPushSubscriber: SecurityPushSubscriber,
        crashManager: CrashManager,
        accountAvatarRepository: AccountAvatarRepositoryImpl,
        mobileContextCacheCleaner: MobileContextCacheCleaner,
        cameraHelper: CameraHelper,
        networkCommunicatorProvider: NetworkCommunicatorProvider,
    ): AccountDataCleaner = AccountDataCleaner(
        mailApplication, preferences, uuid, ImmutableSet.copyOf(accountDataHolders), ImmutableSet.copyOf(cleanAccountDataTasks),
        pushManager, newsPushAccountManager, newsPreferenceManager, notificationManagerCompat, notificationChannelManager,
        oAuth2LoginController, accountDeletionHelper, backgroundDispatcher, enqueuer, identityRepo, folderRepository,
        virtualFolderRepository, mailRepository, attachmentRepository, inboxAdDao, securityPushSubscriber, crashManager,
        accountAvatarRepository, mobileContextCacheCleaner, cameraHelper, networkCommunicatorProvider
    )
}
