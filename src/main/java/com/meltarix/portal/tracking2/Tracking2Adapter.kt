/*
 * Supplies the tracking library, through the Tracking2ModuleAdapter interface, with app, device
 * and account data it cannot read itself: brand, media permissions, connectivity and screen info,
 * identifiers, cloud auto-upload settings and account flags. Property getters compute fresh values
 * on each read, while suspend functions that touch account preferences switch to the background
 * dispatcher. The last send time lives in the tracking data store, written by saveLastTrackingTime
 * and read back by getLastTrackingTime. One network communicator per account is cached in the map
 * owned by MailCommunicatorProvider.
 */
package com.meltarix.portal.tracking2

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.core.content.ContextCompat
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.AppPermission
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.CloudSettings
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation
import com.meltarix.portal.android.mail.tracking2.model.ScreenOrientation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.Tracking2DataStoreManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Lazy
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The ESimRepository and RemoteConfigsRepository dependencies are wrapped in dagger Lazy, so they
 * are first resolved through get() when a getter or function needs them, not when the adapter is
 * built.
 */
class Tracking2Adapter(
    private val tracking2ConfigurationProvider: Tracking2ConfigurationProvider,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val applicationContext: Application,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val esimRepository: Lazy<ESimRepository>,
    private val backgroundDispatcher: CoroutineDispatcher,
    crashManager: CrashManager,
    private val accountAvatarRepository: AccountAvatarRepository,
    private val oneInboxRepository: OneInboxRepository,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) : Tracking2ModuleAdapter {
    /**
     * Maps the detected brand value to a tracking brand; values 5 and 6 also map to GMX, and any
     * value outside 0, 1, 2, 3, 5 and 6 throws, so every caller of this getter must tolerate an
     * IllegalStateException.
     */
    override val appBrand: Tracking2Brand get() =
        when (val brand = BrandHelper.detectBrand(applicationContext)) {
            0 -> Tracking2Brand.GMX
            1 -> Tracking2Brand.WEBDE
            2 -> Tracking2Brand.MAILCOM
            3 -> Tracking2Brand.EUE
            5, 6 -> Tracking2Brand.GMX
            else -> throw IllegalStateException("Unknown App brand detected: $brand")
        }
    override val appPermissions: List<AppPermission>
        get() {
            // The checked permissions depend on the API level: on API 34 the list is
            // READ_MEDIA_VISUAL_USER_SELECTED, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES and
            // ACCESS_MEDIA_LOCATION; on API 32 it is ACCESS_MEDIA_LOCATION and
            // READ_EXTERNAL_STORAGE; on API 28 only READ_EXTERNAL_STORAGE.
            val permissions = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // Each permission is paired with its current grant state, so a permission granted or
            // revoked in settings shows up on the next read.
            return permissions.map {
                val isGranted =
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        it,
                    ) == PackageManager.PERMISSION_GRANTED
                AppPermission(it, isGranted)
            }
        }
    override val clientInfo: ClientInfoData get() {
        val isConnected = connectivityManagerWrapper.isConnectedToInternet()
        val connectivityManager = connectivityManagerWrapper.connectivityManager
        // Offline wins first; a connected network counts as WIFI when it is unmetered and as CELL
        // when it is metered, so a metered Wi-Fi hotspot is reported as CELL.
        val connectionType = when {
            !isConnected -> ClientInfoRepresentationV1.ConnectionType.OFFLINE
            !connectivityManager.isActiveNetworkMetered -> ClientInfoRepresentationV1.ConnectionType.WIFI
            connectivityManager.isActiveNetworkMetered -> ClientInfoRepresentationV1.ConnectionType.CELL
            else -> ClientInfoRepresentationV1.ConnectionType.UNKNOWN
        }
        // The default locale is sent as a BCP 47 language tag such as "de-DE".
        val language = Locale.getDefault()
        val configuration = applicationContext.resources.configuration
        val screenHeightDp = configuration.screenHeightDp
        val screenWidthDp = configuration.screenWidthDp
        val dpi = configuration.densityDpi
        // Any orientation other than landscape, including an undefined one, is reported as
        // portrait.
        val orientation =
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ScreenOrientation.LANDSCAPE
            } else {
                ScreenOrientation.PORTRAIT
            }
        // Client features is a map with the single "eSIM" key; reading it resolves the lazy
        // ESimRepository.
        val eSimDevice =
            mapOf(
                "eSIM" to esimRepository.get().isESimCapableDevice,
            )
        return ClientInfoData(
            connectionType,
            deviceLanguage = language.toLanguageTag(),
            screenOrientation = orientation,
            screenHeight = screenHeightDp,
            screenWidth = screenWidthDp,
            screenPpi = dpi,
            clientFeatures = eSimDevice,
        )
    }
    override val tracking2BaseUrl: String
        get() = applicationContext.getString(R.string.tracking2Uri)
    override val uaId: String
        get() = userAgentIdProvider.userAgentId

    /**
     * Reads the advertising id held by the application object; the cast throws ClassCastException
     * if the Application is not a MailApplication, and the value may be null.
     */
    override val maId: String?
        get() {
            return (applicationContext as MailApplication).advertisingId
        }

    /**
     * Created on the first read of uaId and reused afterwards.
     */
    private val userAgentIdProvider: UserAgentIdProvider by lazy {
        UserAgentIdProvider(applicationContext)
    }

    override suspend fun getCloudSettings(): CloudSettings? {
        // Returns null when the modules manager is missing, the online storage module is not
        // enabled, or its auto-upload feature is absent or of another type.
        val enabledCloudModule = (applicationContext as MailApplication).modulesManager?.getEnabledModule(ModuleType.ONLINE_STORAGE)
        val autoUploadModuleApi =
            (enabledCloudModule?.moduleFeatures?.get(CloudModuleFeatures.AUTOUPLOAD) as? AutoUploadModuleFeature)
                ?: return null
        // Without an autoupload feature no cloud settings are tracked.

        val isAutoUploadActive = autoUploadModuleApi.isActive
        val backupFolderCount = autoUploadModuleApi.getBackupFoldersCount()
        val enabledFolderCount = autoUploadModuleApi.getEnabledFoldersCount()
        return CloudSettings(isAutoUploadActive, backupFolderCount, enabledFolderCount)
    }

    /**
     * Takes the current value of the data store flow, suspending until the flow emits once; null
     * is passed through as the flow provides it.
     */
    override suspend fun getLastTrackingTime(): Long? {
        val tracking2DataStore = tracking2ConfigurationProvider.dataStoreManager.get()
        return tracking2DataStore.lastSendTrackingTimeFlow.first()
    }

    /**
     * The account lookup runs on the background dispatcher; an unknown uuid yields null.
     */
    override suspend fun getTcString(accountUuid: String): String? =
        withContext(backgroundDispatcher) {
            preferences.getAccount(accountUuid)?.tcString
        }

    /**
     * Returns null for an unknown account; otherwise a cached communicator for the account id is
     * reused before a new one is built from the provider's network communicator, HTTP client,
     * context and time retriever.
     */
    override fun getTracking2Communicator(accountUuid: String): ModuleNetworkCommunicator? {
        val accountId = preferences.getAccount(accountUuid)?.toAccountId() ?: return null
        // TODO how about we directly fill it up in the tracking library and offer an api on top.
        val accountToTracking2NetworkCommunicator =
            mailCommunicatorProvider.accountsToTracking2NetworkCommunicator
        accountToTracking2NetworkCommunicator[accountId]?.let {
            return it
        }
        val tracking2Communicator =
            Tracking2Communicator(
                mailCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(
                    accountId,
                ),
                mailCommunicatorProvider.okHttpClient,
                mailCommunicatorProvider.applicationContext,
                mailCommunicatorProvider.timeRetriever,
            )
        // If another entry for the same account id was stored between the lookup and here,
        // putIfAbsent returns that one and the new instance is dropped, so callers share a single
        // communicator per account.
        return accountToTracking2NetworkCommunicator.putIfAbsent(accountId, tracking2Communicator)
            ?: tracking2Communicator
    }

    /**
     * The value is used as the key for the account lookup, and that account's email is checked for
     * a saved avatar URI; a null key, unknown account or missing email all give false.
     */
    override suspend fun hasAccountImage(sha256Email: String?): Boolean {
        return sha256Email
            ?.let {
                preferences.getAccount(it)?.email
            }?.let {
                accountAvatarRepository.hasSavedUri(it)
            } ?: false
    }

    /**
     * Reads the current snapshot of the one inbox state map without waiting for updates. A null
     * uuid, unknown account, null account id or missing map entry gives UNKNOWN; isOn gives
     * ACTIVE; active but not chosen gives INACTIVE; every other state gives UNAVAILABLE.
     */
    override suspend fun isOneInbox(accountUuid: String?): OneInboxActivation =
        withContext(backgroundDispatcher) {
            accountUuid?.let {
                preferences.getAccount(it)?.accountId?.let { accountId ->
                    oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]?.let { oneInbox ->
                        when {
                            oneInbox.isOn -> OneInboxActivation.ACTIVE
                            oneInbox.isOneInboxActive && !oneInbox.isOneInboxChosen -> OneInboxActivation.INACTIVE
                            else -> OneInboxActivation.UNAVAILABLE
                        }
                    }
                }
            } ?: OneInboxActivation.UNKNOWN
        }

    /**
     * An unknown account gives false without building a PayMailManager; otherwise a new manager is
     * created for each call.
     */
    override suspend fun isPayMailer(accountUuid: String): Boolean =
        withContext(backgroundDispatcher) {
            val account = preferences.getAccount(accountUuid)
            account != null && PayMailManager(applicationContext, preferences).isPayMailAccount(account.toAccountId())
        }

    /**
     * A null value returns false before the remote configs repository is resolved.
     */
    override suspend fun isPremiumLookAndFeelEnabled(sha256Mail: String?): Boolean {
        sha256Mail ?: return false
        val remoteConfigsRepository = remoteConfigsRepository.get()
        return isPremiumLookAndFeelEnabled(remoteConfigsRepository, sha256Mail)
    }

    /**
     * Stores the time that getLastTrackingTime later reads from the same data store.
     */
    override suspend fun saveLastTrackingTime(timeWhenTrackingWasDone: Long) {
        val tracking2DataStore = tracking2ConfigurationProvider.dataStoreManager.get()
        tracking2DataStore.setLastSendTrackingTime(timeWhenTrackingWasDone)
    }

    /**
     * The batch size is read from the Tracking2Config remote config on each call, so config
     * updates apply without restarting.
     */
    override suspend fun getBatchSize(): Int =
        remoteConfigsRepository.get().getAppConfig(Tracking2Config::class).batchSize
}
