package com.meltarix.portal.android.mail.alertcenter.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter
import com.meltarix.portal.android.mail.alertcenter.config.AlertCenterFixedConfig
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterDataRepositoryImpl
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepositoryImpl
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterUpdatesRepositoryImpl
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AppUpdateNotificationProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Lazy
import dagger.Module
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * What the alert center takes from its host: the module adapter and the tracker (both resolved on
 * first use), the application context, the host's OkHttpClient, the account manager and the ANA
 * resolver and dispatcher that its screens hand links to. The rest of the module's bindings are
 * built from these.
 */
@Module
class AlertCenterInjectionModule(
    @JvmField val moduleAdapter: Lazy<AlertCenterModuleAdapter>,
    @JvmField val tracker: Lazy<Tracker>,
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val accountManager: AccountManager,
    @JvmField val anaGeneralResolver: AnaGeneralResolver,
    @JvmField val anaDispatcher: AnaDispatcher,
) {
    @JvmName("provideContext\$alertcenter_mailcomRelease")
    fun provideContext(): Context = context

    @JvmName("provideOkHttpClient\$alertcenter_mailcomRelease")
    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    @JvmName("provideAccountManager\$alertcenter_mailcomRelease")
    fun provideAccountManager(): AccountManager = accountManager

    @JvmName("provideCoroutineDispatcher\$alertcenter_mailcomRelease")
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /** The authentication component's network communicators, which add the account's tokens. */
    @JvmName("provideNetworkCommunicatorProvider\$alertcenter_mailcomRelease")
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()

    @JvmName("provideAlertCenterDatabase\$alertcenter_mailcomRelease")
    fun provideAlertCenterDatabase(context: Context): AlertCenterDatabase =
        Room.databaseBuilder(context, AlertCenterDatabase::class.java, "alertcenter")
            .addMigrations(AlertCenterDatabase.MIGRATION_1_2)
            .fallbackToDestructiveMigration(false)
            .build()

    /**
     * The repository joins the server's alerts (with their unread counts) and the app's own update
     * alerts under the fixed configuration.
     */
    @JvmName("provideAlertCenterRepository\$alertcenter_mailcomRelease")
    internal fun provideAlertCenterRepository(
        alertCenterDataStoreManager: AlertCenterDataStoreManager,
        alertCenterCommunicator: AlertCenterCommunicator,
        alertCenterDatabase: AlertCenterDatabase,
        alertCenterModuleAdapter: AlertCenterModuleAdapter,
    ): AlertCenterRepository = AlertCenterRepositoryImpl(
        AlertCenterDataRepositoryImpl(alertCenterDatabase.alertCenterUnreadCountDao(), alertCenterCommunicator),
        AlertCenterUpdatesRepositoryImpl(alertCenterModuleAdapter, AppUpdateNotificationProvider(context), alertCenterDatabase.alertCenterUpdateAlertDao()),
        AlertCenterFixedConfig(context, accountManager),
    )
}
