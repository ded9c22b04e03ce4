/*
 * Supplies the tracking module with app-level and per-account data by implementing
 * TrackingModuleAdapter. getAppInfo reads the advertising id, stored accounts, brand and version
 * details without suspending. Every account lookup, whether default, last-entered, numeric id or
 * uuid, resolves an Account from preferences and hands it to the private trackingAccountInfo. That
 * helper merges the remote country config, test groups, consent flags and account settings into
 * one TrackingAccountInfo, returning null when no account is found. The collector, data store
 * manager and remote config repository are dagger Lazy values, so each is only created on its
 * first get.
 */
package com.meltarix.portal.tracking

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoFlag
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.helper.UiPackageInfo
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.Tracking2DataStoreManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Lazy
import de.infonline.lib.IOLSessionType
import kotlinx.coroutines.flow.first

class TrackingModulePlugin(
    private val context: Context,
    private val cloudPlugin: CloudPlugin,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val mailApplication: MailApplication,
    indexApiProvider: IndexPixelParameters,
    private val applicationHelper: ApplicationHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    private val isInstrumentationTest: Boolean,
    playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val payMailManager: PayMailManager,
    private val collector: Lazy<Collector>,
    crashManager: CrashManager,
    private val selectedStateRepository: SelectedStateRepository,
    private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>
) : TrackingModuleAdapter {

    override fun getAppInfo(): TrackingAppInfo {
        // The advertising id must be non-null here, since the !! throws otherwise. Tracking counts
        // as disabled only for the literal "USER_OPTED_OUT", and hasWebToMobile is true as soon as
        // any account is stored.
        val advertisingId = mailApplication.getAdvertisingId()!!
        val isTrackingDisabled = advertisingId == "USER_OPTED_OUT"
        val hasWebToMobile = preferences.accounts.isNotEmpty()
        val detectBrand = BrandHelper.detectBrand(mailApplication.packageName)
        val versionCode = versionCodeProvider.provideVersionCode()

        // version name followed by the generated version code, or "unknown" if none could be generated
        val packageInfo = UiPackageInfo.fromContext(context)
        // A generated code of zero or below counts as a failure, so a version name "x" with code 0
        // gives "x-unknown".
        val generatedVersionCode = applicationHelper.generateVersionCodeInt("9.21.2")
            .takeIf { it > 0 }?.toString() ?: "unknown"
        val appVersionName = packageInfo.versionName + "-" + generatedVersionCode

        return TrackingAppInfo(
            appVersionName,
            detectBrand,
            advertisingId,
            hasWebToMobile,
            isTrackingDisabled,
            versionCode
        )
    }

    override suspend fun getDefaultTrackingAccountInfo(): TrackingAccountInfo? {
        val account = preferences.defaultAccount
        return this.trackingAccountInfo(account)
    }

    override suspend fun getLastUsedAccountInfo(): TrackingAccountInfo? {
        val account = preferences.getAccount(preferences.lastEnteredAccountUuid)
        return this.trackingAccountInfo(account)
    }

    override fun getTracking2Collector(): Collector {
        return collector.get()
    }

    /**
     * Suspends until the debug drawer flow emits, then returns that first value without keeping a
     * subscription.
     */
    override suspend fun getTracking2ValidationEnabled(): Boolean {
        return tracking2DataStoreManager
            .get().debugDrawerIsTracking2ValidationEnabledFlow.first()
    }

    @Deprecated("Use the account uuid based variants instead")
    override suspend fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo? {
        val account: Account? = preferences.getAccount(accountId)
        return this.trackingAccountInfo(account)
    }

    override suspend fun getTrackingAccountInfo(accountUuid: String): TrackingAccountInfo? {
        val account: Account? = preferences.getAccount(accountUuid)
        return this.trackingAccountInfo(account)
    }

    override fun isInstrumentationTest(): Boolean {
        return isInstrumentationTest
    }

    /**
     * All public account lookups land here; a missing account returns null before any remote
     * config, cloud or consent call is made.
     */
    private suspend fun trackingAccountInfo(account: Account?): TrackingAccountInfo? {
        if (account == null) return null

        // This throws if the repository returns a config of another type.
        val defaultCountryOfResidence: String =
                remoteConfigsRepository.get()
                    .getUserConfig(account.uuid, CountryOfResidenceConfig::class)
                    .countryOfResidence

        val internalTestingTestgroups = cloudPlugin.getCloudTestGroups()
        val configsTestGroup = account.testgroupString

        // The account's own test group comes first and the cloud test groups follow; testsString
        // keeps this order.
        val testsForTracking = listOf(configsTestGroup) + internalTestingTestgroups

        // map the account brand id to the tracking brand
        val brand = when (account.brand) {
            // Brand ids without a case here, such as 4, map to TrackingBrand.UNKNOWN.
            1 -> TrackingBrand.WEB_DE
            2 -> TrackingBrand.MAIL_COM
            3 -> TrackingBrand.ONE_AND_ONE
            5 -> TrackingBrand.GMX_NET
            6 -> TrackingBrand.GMX_COM
            else -> TrackingBrand.UNKNOWN
        }

        // The country comparison ignores case, so "AT" and "at" both select OEWA; every other
        // value selects SZM.
        val availableSessionType =
            if (defaultCountryOfResidence.lowercase() == "at") {
                IOLSessionType.OEWA
            } else {
                IOLSessionType.SZM
            }

        // Null and empty groups are dropped before joining, so a null account group with cloud
        // groups "a" and "b" yields "a,b".
        val testsString = testsForTracking.filterNot { (it as String?).isNullOrEmpty() }.joinToString(",")

        // Set only when the OEWA session type meets the GMX_COM or GMX_NET brand; every other
        // combination leaves it null.
        val additionalTestsIdentifier =
            if (availableSessionType == IOLSessionType.OEWA && (brand == TrackingBrand.GMX_COM || brand == TrackingBrand.GMX_NET)
            ) {
                "at_a_gmxmail"
            } else {
                null
            }

        val emailAddress = account.sendName

        val isPushActive = account.isUsingPush

        val tcString = account.tcString
        // Only presence is reported: a null or empty TC string counts as absent.
        val hasUsercentricsTcString = !tcString.isNullOrEmpty()

        // Each consent result is true only if every flag in its group is opted in for this account
        // uuid.
        val brainFlagsOptedIn = consentStatusProvider.areAllFlagsOptedIn(
            account.uuid,
            *TracoUserConsentStorage.brainFlags
        )
        // The session type decides which single flag is checked: OEWA_TRACKING for OEWA and
        // AGOF_TRACKING otherwise. The result is stored as oewaOptedIn either way.
        val ioclId =
            if (availableSessionType == IOLSessionType.OEWA) TracoFlag.OEWA_TRACKING else TracoFlag.AGOF_TRACKING
        val oewaOptedIn = consentStatusProvider.areAllFlagsOptedIn(
            account.uuid,
            ioclId
        )

        val tropFlagsOptedIn = consentStatusProvider.areAllFlagsOptedIn(
            account.uuid,
            *TracoUserConsentStorage.tropFlags
        )

        val adsFlagsOptedIn = consentStatusProvider.areAllFlagsOptedIn(
            account.uuid,
            *TracoUserConsentStorage.advertisementFlags
        )

        // Debug tracking toasts stay off when the preference key is absent.
        val showDbgTrackingToasts: Boolean =
            preferences.storage.getBoolean("debug_tracking_toasts", false)

        // Arguments are positional, in the order brain, session-type flag, trop, debug toasts,
        // ads, so reordering them silently swaps permissions.
        val trackingPermissions = TrackingPermissions(
            brainFlagsOptedIn,
            oewaOptedIn,
            tropFlagsOptedIn,
            showDbgTrackingToasts,
            adsFlagsOptedIn
        )

        val isPaymailAccount = payMailManager.isPayMailAccount(account.toAccountId())

        val cloudAutoUploadEnabled = mailApplication.isCloudAutoUploadEnabled()
        // Also built positionally. The cloud auto upload state is read from the application, not
        // from the account.
        return TrackingAccountInfo(
            emailAddress,
            account.uuid,
            isPushActive,
            brand,
            testsString,
            hasUsercentricsTcString,
            trackingPermissions,
            isPaymailAccount,
            availableSessionType,
            additionalTestsIdentifier,
            cloudAutoUploadEnabled
        )
    }
}
