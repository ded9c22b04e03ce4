/*
 * Assembles the request used to fetch inbox ads, and answers two related queries: how many visible
 * mails a folder holds and whether a placement may carry UCL capabilities. buildRequest resolves
 * one account and then collects its data in one pass. That data covers consent-gated user IDs and
 * the remote-config country of residence, device, network and screen details, the app description
 * and the capability list, plus placement and mail context. getCapabilities merges ad flags from
 * the account's AdvertisingIdentityConfig with the results of handlePremium, handleOneInbox and
 * handleUclCapabilities. The remote-config repository and ID5 provider sit behind dagger Lazy
 * wrappers and are fetched with get() at the point of use.
 */
package com.meltarix.portal.smadi2

import android.content.Context
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.AdDependencyProviderImpl
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.ads.DeviceTargetingHelper
import com.meltarix.portal.ads.HeaderStringSanitizer
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.domain.ID5Provider
import com.meltarix.portal.android.mail.advertising.domain.MetaBidderTokenProvider
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import com.meltarix.portal.android.mail.smadi2.model.AditionContext
import com.meltarix.portal.android.mail.smadi2.model.AdvertisingID
import com.meltarix.portal.android.mail.smadi2.model.App
import com.meltarix.portal.android.mail.smadi2.model.DeviceContext
import com.meltarix.portal.android.mail.smadi2.model.DeviceOS
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.MailContext
import com.meltarix.portal.android.mail.smadi2.model.MailboxContext
import com.meltarix.portal.android.mail.smadi2.model.Network
import com.meltarix.portal.android.mail.smadi2.model.UserContext
import com.meltarix.portal.android.mail.smadi2.model.UserID
import com.meltarix.portal.android.mail.smadi2.model.Viewport
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.Filter.Favorites
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Default
import com.meltarix.portal.android.mail.types.FolderType.Special.UnifiedInbox
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig
import com.meltarix.portal.android.remoteconfig.models.UclConfig
import com.meltarix.portal.consents.TracoFlag
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.BrandDetector
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.model.Folder.VirtualFolder
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.repository.MailListRepository
import dagger.Lazy
import kotlinx.coroutines.flow.first
import java.util.Locale

/**
 * Implementation of Smadi2ModuleAdapter, built on the app's preferences, remote config, consent
 * data and device helpers; featureManager is taken as a plain constructor parameter and is not
 * kept as a property.
 */
internal class Smadi2Adapter(
    private val preferences: Preferences,
    private val deviceTargetingHelper: DeviceTargetingHelper,
    private val applicationHelper: ApplicationHelper,
    private val mailApplication: MailApplication,
    featureManager: FeatureManager,
    private val folderManager: FolderManager,
    private val mailListRepository: MailListRepository,
    private val oneInboxRepository: OneInboxRepository,
    private val appLanguageProvider: AppLanguageProvider,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val metaBidderTokenProvider: MetaBidderTokenProvider,
    private val adDependencyProvider: AdDependencyProviderImpl,
    private val lazyId5Provider: Lazy<ID5Provider>,
    private val oneInboxSupportProvider: OneInboxSupportProvider,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val upsellFeature: UpsellFeature,
) : Smadi2ModuleAdapter {
    /**
     * Builds the request in a fixed order: account, user context, device context, placement
     * context and mail context. Each part is read from live system and config state at call time,
     * so two calls can differ.
     */
    override suspend fun buildRequest(
        accountUuid: AccountId,
        placementId: String,
        adTypesMask: Int?,
        isFetchGoogleAd: Boolean,
        contextMailAddressString: String?,
    ): GetInboxAdsRequest? {
        val account: Account
        // An empty uuid or the unified account uuid stands for all accounts
        val accountUuidIsEmpty = TextUtils.isEmpty(accountUuid.uuid) ||
                accountUuid.uuid == "com.meltarix.portal.ui.database.MailProvider.unified_account"
        // In the all-accounts case the default account stands in, so every account-scoped lookup
        // below uses the default account's settings.
        if (accountUuidIsEmpty) {
            account = preferences.defaultAccount!!
        } else {
            account = preferences.getAccount(accountUuid.uuid)!!
        }

        val userIds = ArrayList<UserID>()

        // For all accounts, every available account must have full consent
        val hasFullConsent = if (accountUuidIsEmpty) {
            val accountsInfo = adDependencyProvider.accountPreferences.availableAccounts
            // isNotEmpty is needed because all on an empty list returns true; without it, having
            // no available accounts would count as full consent.
            accountsInfo.isNotEmpty() && accountsInfo.all {
                adDependencyProvider.consentStatusProvider.areAllFlagsOptedIn(
                    it.mUuid,
                    TracoFlag.FULL_CONSENT
                )
            }
        } else {
            adDependencyProvider.hasFullConsent(account.mUuid)
        }

        // The ID5 user ID is attached only under full consent, and only if the provider already
        // holds a cached value; otherwise userIds stays empty.
        if (hasFullConsent) {
            val cachedId5 = lazyId5Provider.get().getCachedId5()
            if (cachedId5 != null) userIds.add(UserID(cachedId5.universalUid, "id5", false))
        }

        // This is looked up by the resolved account's uuid, so in the all-accounts case it uses
        // the default account's uuid.
        val countryOfResidence = remoteConfigsRepository.get()
            .getUserConfig(account.mUuid, CountryOfResidenceConfig::class)
            .countryOfResidence

        val aditionBrand = BrandDetector.getAditionAccountBrand(account.brand, countryOfResidence)
        val userContext = UserContext(userIds, aditionBrand, countryOfResidence)

        // Build.BRAND and Build.MODEL pass through HeaderStringSanitizer.removeLineBreaks before
        // use, so embedded line breaks never reach the request.
        val deviceBrand = if (Build.BRAND != null) HeaderStringSanitizer.removeLineBreaks(Build.BRAND) else null
        val deviceModel = if (Build.MODEL != null) HeaderStringSanitizer.removeLineBreaks(Build.MODEL) else null
        val deviceOS = DeviceOS("and", Build.VERSION.SDK_INT.toString())
        val appId = applicationHelper.generateVersionCodeInt("9.21.2").toString()

        // Capabilities depend on the resolved account and the placement, so the same account can
        // send different lists for different placements.
        val appCapabilities = getCapabilities(account, placementId, isFetchGoogleAd)

        val detectedBrand = BrandHelper.detectBrand(mailApplication)
        // Maps the integer from BrandHelper.detectBrand to a brand string; several integers share
        // one string, and any unlisted value throws IllegalArgumentException, which aborts the
        // whole request build.
        val appBrand = when (detectedBrand) {
            3 -> "1und1"
            0 -> "gmx"
            2 -> "mailcom"
            1 -> "webde"
            5 -> "gmx"
            4 -> "unknown"
            6 -> "gmx"
            else -> throw IllegalArgumentException("Not handled brand: $detectedBrand")
        }
        // takeIf turns an empty LocaleList into null, so the language falls back to
        // Locale.getDefault(); with locales [de-DE, en-US] the first entry wins and the language
        // is "de".
        val appLanguage: LocaleList? =
            appLanguageProvider.context.resources.configuration.locales.takeIf { !it.isEmpty }
        // The last argument is the number of configured accounts, not the number with consent.
        val app = App(
            "app",
            appId,
            appCapabilities,
            appBrand,
            appLanguage?.get(0)?.language
                ?: Locale.getDefault().language,
            preferences.accounts.size
        )

        val connectivityManager = deviceTargetingHelper.connectivityManagerWrapper
        val displayMetrics = deviceTargetingHelper.metrics
        val context = deviceTargetingHelper.context
        val connTypeStr: String
        val netMngr = connectivityManager.connectivityManager
        val activeNetwork = netMngr.activeNetwork
        // With no active network the result is "unknown", and with an active network that reports
        // no capabilities it is "No Connection". Wifi is checked first, so a network reporting
        // both wifi and cellular transports yields "wifi".
        connTypeStr = if (activeNetwork != null) {
            val nc = netMngr.getNetworkCapabilities(activeNetwork)
            when {
                nc == null -> "No Connection"
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "sim"
                else -> "unknown"
            }
        } else {
            "unknown"
        }
        val networkType: String
        val activeNetworkInfo = deviceTargetingHelper.connectivityManagerWrapper.connectivityManager.activeNetworkInfo
        // A missing activeNetworkInfo gives subtype 0, which matches none of the LTE, GPRS or EDGE
        // branches and so yields "other".
        val networkSubType = activeNetworkInfo?.subtype ?: 0
        networkType = when (networkSubType) {
            TelephonyManager.NETWORK_TYPE_LTE -> "lte"
            TelephonyManager.NETWORK_TYPE_GPRS -> "GPRS"
            TelephonyManager.NETWORK_TYPE_EDGE -> "edge"
            else -> "other"
        }
        var networkOperatorName: String? = ""
        val simStateReady = TelephonyManager.SIM_STATE_READY
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // The operator name is read only when the SIM state is SIM_STATE_READY; otherwise
        // networkOperatorName keeps its initial value.
        if (telephonyManager.simState == simStateReady) {
            val operatorName = telephonyManager.simOperatorName
            if (operatorName != null) {
                networkOperatorName = HeaderStringSanitizer.removeLineBreaks(operatorName)
            }
        }
        // Roaming is reported as false whenever the SIM is not ready, regardless of the network's
        // own roaming flag.
        val isRoaming = telephonyManager.simState == simStateReady &&
                telephonyManager.isNetworkRoaming
        val deviceNetwork = Network(connTypeStr, networkType, networkOperatorName, isRoaming)
        val viewport = Viewport(
            displayMetrics.heightPixels,
            displayMetrics.widthPixels
        )

        val advertisingId = mailApplication.getAdvertisingId()

        val advertisingID = AdvertisingID("aaid", advertisingId)
        val deviceClass = deviceTargetingHelper.getDeviceClass()
        // Only ORIENTATION_LANDSCAPE maps to "landscape"; every other orientation value, including
        // undefined, is sent as "portrait".
        val deviceOrientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "landscape"
        } else {
            "portrait"
        }
        val deviceDpi = displayMetrics.densityDpi
        val bidderToken = metaBidderTokenProvider.getBidderToken()
        val deviceContext = DeviceContext(
            deviceBrand,
            deviceModel,
            deviceOS,
            app,
            deviceNetwork,
            viewport,
            advertisingID,
            deviceClass,
            deviceOrientation,
            deviceDpi,
            bidderToken
        )
        val aditionBrandResolved = BrandDetector.resolveAccountBrandString(account.brand, countryOfResidence)
        // A null resolved brand becomes an empty string, so the context always receives a non-null
        // value.
        val aditionBrandStr = aditionBrandResolved ?: ""

        val position: String
        // Only the exact placement "app_and/mail" is positioned "top"; any other placement ID is
        // "inline".
        position = if (placementId == "app_and/mail") {
            "top"
        } else {
            "inline"
        }
        // getDeviceClass is called a second time here rather than reusing deviceClass from the
        // device context.
        val aditionContext = AditionContext(
            aditionBrandStr,
            "mail",
            placementId,
            position,
            deviceTargetingHelper.getDeviceClass()
        )

        val mailContext = MailContext(contextMailAddressString)

        val mailboxContext = MailboxContext(adTypesMask)

        // mailContext is built unconditionally but attached only when contextMailAddressString is
        // non-null; otherwise that slot is null.
        return GetInboxAdsRequest(
            aditionContext,
            userContext,
            deviceContext,
            mailboxContext,
            contextMailAddressString?.let {
                mailContext
            }
        )
    }

    /**
     * Collects ad capabilities into a HashSet so repeated adds collapse. UCL capabilities are
     * appended even when ads are disabled, so the result can be non-empty with isAdEnabled false.
     * The order of the returned list carries no meaning.
     */
    suspend fun getCapabilities(account: Account, placementId: String, isFetchGoogleAd: Boolean): List<String> {
        val capabilities = HashSet<String>()

        val adRemoteConfig = remoteConfigsRepository.get()
            .getUserConfig(account.mUuid, AdvertisingIdentityConfig::class)
        val isAdsEnabled = adRemoteConfig.isAdEnabled
        if (isAdsEnabled) {
            capabilities.add("upp_iba")

            // Premium and OneInbox capabilities are only evaluated inside the ads-enabled branch.
            handlePremium(account, capabilities)

            // google_piba and pga_iba both depend on isGoogleInboxAdEnabled, so they are always
            // present or absent together.
            if (adRemoteConfig.isGoogleInboxAdEnabled) {
                capabilities.add("google_piba")
            }

            if (adRemoteConfig.isGoogleInboxAdEnabled) {
                capabilities.add("pga_iba")
            }

            handleOneInbox(account, capabilities)

            // When isFetchGoogleAd is true, the banner and Meta capabilities are left out, but
            // inline_endless is still evaluated below.
            if (!isFetchGoogleAd) {
                if (adRemoteConfig.isHtmlBannerEnabled) {
                    capabilities.add("adition_banners")
                }

                if (adRemoteConfig.isGoogleBannerEnabled) {
                    capabilities.add("google_banners")
                }
                if (adRemoteConfig.isMetaNativeIBAsEnabled) {
                    capabilities.add("meta_piba_native")
                }
                if (adRemoteConfig.isMetaNativeBannerEnabled) {
                    capabilities.add("meta_piba_nativebanner")
                }
            }

            if (adRemoteConfig.isEndlessIbaEnabled) {
                capabilities.add("inline_endless")
            }
        }

        val uclCapabilities = handleUclCapabilities(account, placementId)

        return (capabilities + uclCapabilities).toList()
    }

    /**
     * Returns the number of visible mails in the folder of the given type by taking the first
     * emission of the matching flow; an unknown accountUid throws IllegalArgumentException.
     */
    override suspend fun getFolderTotalMessageCount(folderType: FolderType, accountUid: String): Int? {
        val account = preferences.getAccount(accountUid)
            ?: throw IllegalArgumentException("Account not found for uid: $accountUid")
        val accountId = account.accountId
        val folder = folderManager.getFolderForType(accountId, folderType)

        val size = when (folder) {
            is VirtualFolder -> mailListRepository.getVisibleMailsFlowForVirtualFolder(
                accountId,
                folder,
                emptySet()
            ).first().size
            is ImapFolder -> when (folderType) {
                // The UnifiedInbox and Favorites branches are reached only when the folder manager
                // returned an ImapFolder. The unified-inbox count is not scoped to accountId.
                UnifiedInbox ->
                    mailListRepository.getVisibleUnifiedInboxMailsFlow(emptySet())
                        .first().size
                Favorites ->
                    mailListRepository.getVisibleMailsFlowForFavoritesFolder(accountId, emptySet())
                        .first().size
                // For the Default folder type the method returns null instead of a count.
                Default -> return null
                else ->
                    mailListRepository.getVisibleMailsFlowByFolder(
                        folder,
                        emptySet()
                    ).first().size
            }
        }

        return size
    }

    /**
     * Adds "oneinbox" only when OneInbox is supported, but always adds exactly one of the active
     * or inactive state strings. An unsupported account therefore still reports
     * "oneinbox_inactive" or "oneinbox_active".
     */
    suspend fun handleOneInbox(account: Account, capabilities: HashSet<String>) {
        var isOneInbox: String

        if (oneInboxSupportProvider.isSupported(account)) {
            capabilities.add("oneinbox")
        }
        isOneInbox = oneInboxStateCapability(account)

        capabilities.add(isOneInbox)
    }

    suspend fun handlePremium(account: Account, capabilities: HashSet<String>) {
        // iapep_iba marks the account as one for which an upsell is currently possible.
        if (upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))) {
            capabilities.add("iapep_iba")
        }
    }

    /**
     * Returns an empty set when UCL is disabled. The placement check gates only ucl_pcl and
     * ucl_pcl_iap; the four status entries are added for any placement once UCL is enabled.
     */
    suspend fun handleUclCapabilities(account: Account, placementId: String): Set<String> {
        val uclCapabilities = mutableSetOf<String>()
        val uclConfig: UclConfig = remoteConfigsRepository.get().getAppConfig(UclConfig::class)
        val uclEnabled = uclConfig.enabled
        if (uclEnabled) {
            val supportedPlacements = uclConfig.supportedSections
            if (placementId in supportedPlacements) {
                val capabilities = uclConfig.capabilities
                // Only these two names are copied from the configured capabilities; other entries
                // in the config are ignored.
                if ("ucl_pcl" in capabilities) {
                    uclCapabilities.add("ucl_pcl")
                }
                if ("ucl_pcl_iap" in capabilities) {
                    uclCapabilities.add("ucl_pcl_iap")
                }
            }
            val backupCapabilityStatus = if (mailApplication.isCloudAutoUploadEnabled()) {
                "photobackup_active"
            } else {
                "photobackup_inactive"
            }
            val notificationStatus = if (NotificationManagerCompat.from(mailApplication).areNotificationsEnabled()) {
                "notification_active"
            } else {
                "notification_inactive"
            }
            // Sync counts as active if the account uses push, or if Google Play services are
            // unavailable.
            val accountSyncStatus =
                if (account.isUsingPush || !playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
                    "account_sync_active"
                } else {
                    "account_sync_inactive"
                }
            val trackingStatus = if (account.isTrackAndTraceActive) {
                "track_and_trace_active"
            } else {
                "track_and_trace_inactive"
            }
            // Each status contributes exactly one of its two strings, so an enabled UCL config
            // always yields these four entries.
            uclCapabilities.addAll(
                setOf(
                    backupCapabilityStatus,
                    notificationStatus,
                    accountSyncStatus,
                    trackingStatus
                )

            )
        }
        return uclCapabilities
    }

    /**
     * Applies the same enabled and supported-section test that gates ucl_pcl in
     * handleUclCapabilities.
     */
    override suspend fun isRequestUclCapable(placementId: String): Boolean {
        val uclConfig: UclConfig = remoteConfigsRepository.get().getAppConfig(UclConfig::class)
        val placements = uclConfig.supportedSections
        return uclConfig.enabled && placementId in placements
    }

    suspend fun oneInboxStateCapability(account: Account): String {
        // The comparison with true maps both false and null from isOneInboxChosen to
        // "oneinbox_inactive".
        return if (oneInboxRepository.isOneInboxChosen(account.accountId) == true) {
            "oneinbox_active"
        } else {
            "oneinbox_inactive"
        }
    }
}
