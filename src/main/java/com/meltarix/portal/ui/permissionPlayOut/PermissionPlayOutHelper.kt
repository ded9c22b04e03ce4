/*
 * Decides whether an account may see the permission play-out screen, and builds the settings and
 * consent data that screen needs. Per-account last-checked and last-shown times live in a private
 * SharedPreferences file. The setters write those times and canInitAppstartPpp reads them back,
 * comparing them with fixed intervals, a remote-config enable flag and a landing URL from the
 * account's mail communicator. getPPPSettings needs an access token, a brand string and an HTTPS
 * landing URL, then adds the result of buildConsentParameters. The companion object adds one
 * headless logic fragment under a fixed tag, and trackTimings ends the startup timers and reports
 * them.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig
import com.meltarix.portal.android.remoteconfig.models.PermissionPlayOutUserConfig
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.util.TimeTracker
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import java.util.Date

/**
 * This class is used to startup the PPP logic fragment
 */
class PermissionPlayOutHelper(
    context: Context,
    internal val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailAppMonProxy: MailAppMonProxy,
    private val timeRetriever: TimeRetriever,
    private val timeTracker: TimeTracker,
    private val trackFreeHelper: PermissionPlayoutTrackFreeHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    private val trackingModuleAdapter: TrackingModulePlugin,
    internal val preferences: Preferences,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    internal val permissionPlayOutFixedConfigProvider: PermissionPlayOutFixedConfigProvider
) {

    /**
     * Opened lazily on first access. Timestamp keys are prefixed with the account uuid, so each
     * account has its own times, but "pref.suppress_ppp" has no prefix and applies to every
     * account.
     */
    internal val pref: SharedPreferences by lazy {
        context.getSharedPreferences("PPP_PREF", Context.MODE_PRIVATE)
    }

    /**
     * Its xuiAppHeader is used as both xUIApp and touchpointReference in getPPPSettings.
     */
    private val headerProvider: HeaderProvider = HeaderProvider(context)

    /**
     * Checks the current status of the consent tool and builds the ConsentParameters.
     */
    suspend fun buildConsentParameters(account: Account, usecase: Usecase, source: String): ConsentParameters {
        // Only LeadgenAd carries a funnel id, and the final when uses it to pick the leadgen
        // parameter type.
        val funnelId = when (usecase) {
            is Usecase.LeadgenAd -> usecase.funnelId
            else -> null
        }

        val email = account.email.orEmpty()
        // The track-free upsell availability is sent as the mobileAppPurchase flag.
        val lastOpen = trackFreeHelper.isTrackFreeUpsellAvailable(account)
        val targetUrl = "https://intercept.invalid/" + EntryPoint.MAIL_TRACK_FREE
        val tcString = consentStatusProvider.getTcString(account.mUuid)
        val appInfo = trackingModuleAdapter.getAppInfo()
        val appVersion = appInfo.versionNameAndCalculatedVersionCode
        val appBrand = appInfo.appBrandString
        // brand ids as returned by Account.getBrand()
        val mailBrand = when (account.brand) {
            0 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            3 -> "1und1"
            // Ids 5 and 6 both become "gmx" here, while getPPPSettings splits them into country
            // variants; any unlisted id gives an empty string.
            5, 6 -> "gmx"
            else -> ""
        }
        val countryOfResidence = remoteConfigsRepository.getUserConfig(account.mUuid, CountryOfResidenceConfig::class)
            .countryOfResidence

        val baseParams = ConsentParameters.BaseParameters(
            email = email,
            mobileAppPurchase = lastOpen,
            mobileAppPurchaseUrl = targetUrl,
            uaId = source,
            euconsent = tcString,
            appEnvironment = "androidapp",
            nativeAppName = "androidall-in-one-app",
            nativeAppVersion = appVersion,
            applicationArea = "mail",
            brand = appBrand,
            abrand = mailBrand,
            addressCountry = countryOfResidence,
        )

        // Privacy always gets "resurface". LeadgenAd gets leadgen parameters only with a non-empty
        // funnel id, so a funnel id of "" falls back to the PPP form, as does every other use
        // case.
        return when (usecase) {
            is Usecase.Privacy ->
                ConsentParametersForPrivacy(baseParams, "resurface")
            is Usecase.LeadgenAd ->
                if (!funnelId.isNullOrEmpty()) ConsentParametersForLeadGen(baseParams, funnelId) else ConsentParametersForPPP(baseParams)
            else -> ConsentParametersForPPP(baseParams)
        }
    }

    /**
     * Check if we can initialize a PPP fragment
     */
    suspend fun canInitAppstartPpp(uuid: String): Boolean {
        Timber.v("canCheck PPP for account %s", uuid)
        // Any exception in the checks below, including from config or the URL lookup, turns into
        // false rather than reaching the caller.
        try {
            val lastChecked = getLastChecked(uuid)
            val lastShown = pref.getLong(uuid + "pref.last_shown", 0L)

            Timber.v("Last checked: %tc, last shown: %tc", Date(lastChecked), Date(lastShown))

            val pppFixedConfig = permissionPlayOutFixedConfigProvider.get()
            // A never-set time reads as 0, so the elapsed time is the whole epoch offset and the
            // interval counts as passed; with a 24 hour interval and a check 10 hours ago it has
            // not.
            val hasCheckIntervalPassed =
                System.currentTimeMillis() - lastChecked >= pppFixedConfig.checkInterval.inWholeMilliseconds
            val hasShowIntervalPassed =
                System.currentTimeMillis() - lastShown >= pppFixedConfig.showInterval.inWholeMilliseconds

            // getUrl makes a blocking request even though this function suspends.
            val url = getUrl(uuid)

            // The interval flags are already computed; && only skips the remaining checks when the
            // base conditions fail.
            val shouldShow = canInitPppBaseConditions(uuid, url) && hasCheckIntervalPassed && hasShowIntervalPassed
            Timber.v("Should show = $shouldShow")
            return shouldShow
        } catch (e: Exception) {
            Timber.w(e, "Error while checking if PPP can init")
            return false
        }
    }

    suspend fun canInitPppBaseConditions(uuid: String, url: String): Boolean {
        // An empty URL, which getUrl returns when none is configured, blocks the screen whatever
        // the remote config says.
        if (url.isEmpty()) {
            return false
        }
        return isPPPEnabled(uuid) && !pref.getBoolean("pref.suppress_ppp", false)
    }

    /**
     * Gets the time from the remote config; defaults to 0 but we set the maximum allowed value to 60 seconds
     */
    suspend fun getCloseActionTimer(uuid: String, usecase: Usecase): Long {
        // The value is in milliseconds; for leadgen ads it comes from the use case itself.
        val closeActionTimerMs = when (usecase) {
            is Usecase.LeadgenAd -> usecase.closeButtonDelay

            is Usecase.Appstart -> try {
                val config = remoteConfigsRepository.getUserConfig(uuid, PermissionPlayOutUserConfig::class)
                config.closeActionTimerMs
            } catch (e: AccountUnavailableException) {
                Timber.w(e, "Account unavailable while reading PermissionPlayOut close action timer")
                0L
            }

            is Usecase.Privacy -> 0L

            is Usecase.AlertCenter -> Long.MAX_VALUE
        }

        // Clamps to 60 seconds: AlertCenter's Long.MAX_VALUE becomes 60000, while 30000 passes
        // through unchanged.
        return if (closeActionTimerMs > 60_000) 60_000 else closeActionTimerMs
    }

    fun getLastChecked(uuid: String): Long {
        // Returns 0 when the account has never been checked.
        return pref.getLong(uuid + "pref.last_checked", 0L)
    }

    /**
     * Get the access token and wrap it into a wrapper class with the needed config parameters
     */
    suspend fun getPPPSettings(account: Account, usecase: Usecase, entry: String, consentSource: String): PPPSettings {
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid)

        // The fixed config's token expiration threshold is passed to the token request in
        // milliseconds.
        val snoozeTimeMillis = permissionPlayOutFixedConfigProvider.get().accessTokenExpirationThreshold.inWholeMilliseconds

        val accessToken = mailCommunicator.getPPPAccessToken(snoozeTimeMillis)
        // A null or blank token makes error() throw IllegalStateException, so no settings are
        // built.
        if (accessToken.isNullOrBlank()) {
            error("Mobile Context did not provide a PPP access token")
        }

        val countryOfResidence = remoteConfigsRepository.getUserConfig(account.mUuid, CountryOfResidenceConfig::class)
            .countryOfResidence

        // brand ids as returned by Account.getBrand()
        val mailBrand = when (account.brand) {
            // Country codes are lowercased before matching, so "AT" gives "gmxat" and any unlisted
            // country gives plain "gmx".
            0, 5 -> when (countryOfResidence.lowercase()) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }
            1 -> "webde"
            2 -> "mailcom"
            3 -> "1und1"
            // Brand 6 maps "GB" to "gmxcouk"; every country not listed falls to "gmxcom".
            6 -> when (countryOfResidence.lowercase()) {
                "es" -> "gmxes"
                "fr" -> "gmxfr"
                "gb" -> "gmxcouk"
                else -> "gmxcom"
            }
            else -> ""
        }

        // iBase is the base url for LeadGen landing pages
        val iBase = when (usecase) {
            is Usecase.LeadgenAd -> {
                // "1und1" and the empty brand have no domain, which leaves iBase null.
                val domain: String? = when (mailBrand) {
                    "gmx" -> "provider-a.example"
                    "gmxat" -> "provider-b.example"
                    "gmxch" -> "provider-c.example"
                    "gmxes" -> "provider-d.example"
                    "gmxfr" -> "provider-e.example"
                    "gmxcom" -> "provider-f.example"
                    "gmxcouk" -> "provider-g.example"
                    "webde" -> "provider-h.example"
                    "mailcom" -> "provider-i.example"
                    else -> null
                }
                domain?.let {
                    String.format("https://dl.%s/upp/%s/v2/index_android.html", domain, "live")
                }
            }
            else -> null
        }

        // Every use case other than a leadgen ad with a known brand uses the communicator's URL.
        val landingUrlString = iBase ?: getUrl(account.mUuid)

        // Unparsable text, including the empty string from getUrl, gives null.
        val landingUrl = landingUrlString.toHttpUrlOrNull()

        // A null URL has a null scheme, so it fails this check along with any http URL; the
        // settings keep the original string, not the parsed one.
        if (landingUrl?.scheme != "https") {
            error("PPP configuration did not provide a valid HTTPS landing URI")
        }

        val userAgent = headerProvider.xuiAppHeader

        // Runs after the token and URL checks, so a failure there means no consent lookup is done.
        val consentParams = buildConsentParameters(account, usecase, consentSource)

        return PPPSettings(
            url = landingUrlString,
            portal = mailBrand,
            category = "mail",
            section = "app_and/permission",
            xUIApp = userAgent,
            accessToken = accessToken,
            consentParameters = consentParams,
            touchpointName = "android_mail",
            touchpointReference = userAgent,
            forcePermissionLayer = entry,
        )
    }

    fun getUrl(uuid: String): String {
        // A null result or a missing URI gives "" instead of null, which callers treat as "no
        // URL".
        val mobileContextExposer = mailCommunicatorProvider.getMailCommunicator(uuid).requestPacBlocking()
        // Replace the <mobileOs> placeholder
        return mobileContextExposer?.permissionPlayOutUri?.replace("<mobileOs>", "android") ?: ""
    }

    suspend fun isPPPEnabled(uuid: String): Boolean {
        return try {
            // Any failure reading the config falls back to a default: enabled, unless the stored
            // account is EUE. An account that cannot be found also counts as enabled.
            val config = remoteConfigsRepository.getUserConfig(uuid, PermissionPlayOutUserConfig::class)
            config.isPPPEnabled
        } catch (e: Exception) {
            val account = preferences.getAccount(uuid)
            val disableForEue = account?.isEue ?: false
            val pppEnabled = !disableForEue
            Timber.w(e, "Unable to read PermissionPlayOut config for account %s, using default enabled=%s", uuid, pppEnabled)
            pppEnabled
        }
    }

    fun setLastChecked(uuid: String, atTimestamp: Long?) {
        // A null timestamp means now; apply() writes asynchronously.
        pref.edit()
            .putLong(uuid + "pref.last_checked", if (atTimestamp == null) System.currentTimeMillis() else atTimestamp)
            .apply()
    }

    fun setLastShown(uuid: String, atTimestamp: Long?) {
        // Uses the same null-means-now rule as setLastChecked; canInitAppstartPpp reads this value
        // back.
        pref.edit()
            .putLong(uuid + "pref.last_shown", if (atTimestamp == null) System.currentTimeMillis() else atTimestamp)
            .apply()
    }

    /**
     * Ends five timers by key and sends each result under a fixed event name. For example, the
     * result for "durationsinceaccesstoken" is sent as ppp_duration_from_at_to_open.
     */
    fun trackTimings() {
        // stop all open timings
        val appStarted = timeTracker.trackEnd("durationsinceinit")
        val serviceReady = timeTracker.trackEnd("durationsinceaccesstoken")
        val accessTokenReceived = timeTracker.trackEnd("durationsinceready")
        val displayPPPReady = timeTracker.trackEnd("HostActivity.onCreate")
        val displayPPPResume = timeTracker.trackEnd("HostActivity.onResume")

        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_init_to_open", appStarted))
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_at_to_open", serviceReady))
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_ready_to_open", accessTokenReceived))
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_create_to_open", displayPPPReady))
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_activity_resume_to_open", displayPPPResume))
    }

    companion object {
        fun findLogicFragment(fragmentManager: FragmentManager): PermissionPlayOutLogicFragment? {
            // Lookup is by tag; any other fragment type under that tag gives null.
            val supportFragment = fragmentManager.findFragmentByTag("PermissionPlayOutLogicFragment")
            return if (supportFragment is PermissionPlayOutLogicFragment) {
                supportFragment
            } else {
                null
            }
        }

        fun addPPPLogicFragment(fragmentManager: FragmentManager, context: PPPContainer) {
            // Adding is skipped when a logic fragment with this tag is already present, so
            // repeated calls do not stack fragments.
            if (findLogicFragment(fragmentManager) == null) {
                val fragment = PermissionPlayOutLogicFragment()
                val args = Bundle()
                // The container travels as a Parcelable under the "host" key.
                args.putParcelable("host", context)
                fragment.arguments = args
                // Keeps the fragment instance across configuration changes.
                fragment.retainInstance = true
                // Added with a tag but no container view, so the fragment has no UI of its own.
                fragmentManager
                    .beginTransaction()
                    .add(fragment, "PermissionPlayOutLogicFragment")
                    .commit()
            }
        }
    }
}
