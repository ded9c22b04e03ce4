package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.enableCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.installCompatInsetsDispatch
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.enableEdgeToEdge

import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore

import io.jaldenia.debugdrawer.commons.BuildModule
import io.jaldenia.debugdrawer.commons.DeviceModule
import io.jaldenia.debugdrawer.timber.TimberModule
import io.jaldenia.debugdrawer.view.DebugView

@SuppressWarnings("VariableNaming")
open class DebugViewerActivity : BaseActivity() {
    lateinit var debugView: DebugView
    lateinit var appSettingsModule: AppSettingsModule

    /**
     * appSettingsModule and debugView must be assigned here, because onPostCreate reads both and
     * lateinit properties throw if unset.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DeveloperActions gets its own new store instances, each built from the application
        // context provider rather than this activity.
        with(ComponentProvider.getApplicationComponent()) {
            accountManager = this.onlineStorageAccountManager
            appSettingsModule = AppSettingsModule(
                applicationContext = this.context,
                developerActions = DeveloperActions(
                    applicationContext = this.context,
                    developerPreferences = this.getDeveloperPreferences(),
                    developerConfig = DevelopmentConfig(this.context),
                    faqCommandProvider = this.faqCommandProvider,
                    pushMessageHandler = PushMessageHandler(
                        shareDataHandler = WritableSharePushDataHandler(
                            shareNotificationsManager = this.shareNotificationsManager,
                            accountManager = this.onlineStorageAccountManager,
                            resourceRepository = this.resourceRepository
                        )
                    ),
                    autoBackupAdvertising = this.autoBackupAdvertising,
                    autoBackupNotificationManager = this.backupNotificationManager,
                    spotlightStore = SpotlightStore(applicationContext = this.context),
                    attentionMessageStore = AttentionMessageStore(
                        applicationContext = this.context
                    ),
                    onboardingStore = OnboardingStore(applicationContext = this.context),
                    autoBackupAdvertisingPreferences = AutoBackupAdvertisingPreferences(
                        context = this.context
                    ),
                    photoRemindersRepository = this.photoRemindersRepositoryProvider.get(),
                    configuration = this.cocosPCLConfiguration,
                    applyAppSettingsCommand = this.applyAppSettingsCommandProvider,
                    notificationBuilder = this.quotaNotificationBuilder,
                    hostApi = this.hostApi,
                    appSettingsPreferences = this.getAppSettingsPreferences(),
                    accountManager = this.onlineStorageAccountManager,
                    okHttpClient = this.okHttpClient,
                    inAppPurchaseApi = this.inAppPurchaseApi,
                    fastQuotaNetworkCommunicator = FastQuotaNetworkCommunicator(
                        context = this.context,
                        okHttpClient = this.okHttpClient,
                        networkCommunicator = NetworkCommunicator(),
                        accountManager = this.onlineStorageAccountManager,
                        ioDispatcherContext = this.dispatcherComponent.ioDispatcher()
                    ),
                    coroutineContext = this.dispatcherComponent.ioDispatcher()
                ),
                developerPreferences = this.getDeveloperPreferences(),
                appSettingPreferences = this.getAppSettingsPreferences(),
                timeProvider = CurrentTime(),
                inAppPurchasingDeveloperHelper = IAPDevelopersHelper(applicationContext = this.context)
            )
        }
        // Edge-to-edge is enabled before setContentView; the compat inset dispatch is installed
        // afterwards because it targets R.id.root, which exists only once the layout is inflated.
        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar()
        )
        window.enableCompat()
        setContentView(R.layout.cloud_activity_debugview)
        installCompatInsetsDispatch(R.id.root)
        debugView = findViewById(R.id.debug_view)
        // The padding listener is attached to the drawer view, so inset updates adjust the
        // drawer's padding.
        debugView.setPaddingInsetUpdateListener(647)
    }

    /**
     * The drawer is filled after onCreate has finished, once the action bar and debugView are
     * available.
     */
    public final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The !! throws if the activity has no support action bar, so this screen needs a theme
        // that provides one.
        with(supportActionBar!!) {
            setHomeButtonEnabled(true);
            setDisplayHomeAsUpEnabled(true)
        }
        debugView.apply {
            // The array order is the on-screen order, because each module's view is appended below
            // the previous one.
            drawerItems = arrayOf(
                appSettingsModule,
                DeviceModule(),
                BuildModule(),
                AccountsInfoModule(),
                TimberModule(this@DebugViewerActivity.packageName + ".fileprovider")
            )
            val inflater = LayoutInflater.from(context)
            // Each module inflates its view with this DebugView as parent but does not attach it,
            // so addView attaches it here, once per module.
            drawerItems.indices.forEach(action = {
                addView(drawerItems[it].onCreateView(inflater, this))
            })
        }
    }
}
