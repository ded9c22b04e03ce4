/*
 * Builds a tracking pixel URL and hands it to the shared tracker work queue. submitPixel acts only
 * when the section has a TROP pixel section. It reads the adapter's default account info, builds
 * the URL through generateTropUrl and getBaseUrl, and calls enquePixel with cookies enabled only
 * if that account allows TROP tracking.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.tracking.TrackerCommon
import com.meltarix.portal.android.mail.tracking.PortalParameter
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import timber.log.Timber
import java.net.URI
import java.util.Locale
import java.util.Random

internal class TropEndpoint(
    private val moduleAdapter: TrackingModuleAdapter,
    private val eueTropUrl: String
) : TrackerEndpoint {

    private val random = Random()

    override suspend fun submitPixel(
        context: Context,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        if (section.tropPixelSection != null) {
            val trackingAccountInfo = moduleAdapter.getDefaultTrackingAccountInfo()

            enquePixel(
                generateTropUrl(section, trackingAccountInfo),
                trackingAccountInfo != null && trackingAccountInfo.trackingPermissions.isTropTrackingAllowed
            )
        }
    }

    fun generateTropUrl(
        section: HostTrackerSection,
        trackingAccountInfo: TrackingAccountInfo?
    ): String {
        val tropSection = section.tropPixelSection
        var hashedAccountId = ""
        var isoCountryCode = ""
        // These defaults apply when no account info is given: empty identifiers and opted out, so
        // getBaseUrl blanks both hashed ids and writes flag 1.
        var optedOut = true

        trackingAccountInfo?.run {
            isoCountryCode = mobsiProfile.addressCountryIso.let {
                // A country code of "_" is treated as unknown and replaced with an empty string.
                if ("_".equals(it, ignoreCase = true)) "" else it
            }
            hashedAccountId = mobsiProfile.hashedAccountId
            optedOut = !trackingPermissions.isTropTrackingAllowed
        }

        // nextInt(10000) yields 0 to 9999, giving for example "...&d=4821".
        return getBaseUrl(tropSection, hashedAccountId, isoCountryCode, optedOut) + "&d=" + random.nextInt(10000)
    }

    private fun getBaseUrl(
        tropSection: String?,
        hashedAccountId: String,
        countryISO: String,
        optedOut: Boolean
    ): String {
        val appInfo = moduleAdapter.appInfo
        val lowercaseCountryIso = countryISO.toLowerCase(Locale.ROOT)

        val portalParameter = PortalParameter.getPortalParameter(appInfo.appBrand, lowercaseCountryIso)
        val version = appInfo.versionCode.toString()
        val as2 = appInfo.advertisingId
        val md5 = if (optedOut) ""
        else hashedAccountId

        // The hashed account id is sent only when the account has not opted out. The advertising
        // id also needs the app-level advertising opt-out to be off.
        val advIdMd5 = if (appInfo.advertisingOptedOut || optedOut) "" else as2
        // The arguments fill the format string's placeholders in this order. The last one is 1
        // when opted out and 0 otherwise.
        return String.format(
            eueTropUrl,
            portalParameter,
            tropSection,
            md5,
            version,
            advIdMd5,
            lowercaseCountryIso,
            if (optedOut) 1 else 0
        )
    }

    fun enquePixel(callUrlStr: String, useCookie: Boolean) {
        // The URI constructor throws on a malformed URL, before anything is logged or queued.
        URI(callUrlStr).apply {
            Timber.d("TROP Tracking: %s", this)
            TrackerCommon.setUseCookies(useCookie)
            TrackerCommon.addToWorkQueue(this)
        }
    }
}
