/*
 * Builds one batch tracking URL for an account from a list of tracking events. generatedBatchUrl
 * sorts the events and uses the earliest timestamp as the base. It then has generateBatchBaseUri
 * build the header query parameters from the app info, the default tracking account and the given
 * account. addEventsToBatch then appends each event as text after that header. When
 * BatchHeaderOverride values are set, they replace the current app version and test groups in the
 * header.
 */
package com.meltarix.portal.android.mail.tracking.brain

import android.net.Uri
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.helper.AndroidOsInfoWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider

/**
 * Class to create batch tracking Urls
 */
class BrainBatchTrackingUrlCreator(
    private val brainBaseUrl: String,
    private val agofId: String,
    private val trackingModuleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider
) {

    /**
     * Suspends because generateBatchBaseUri is a suspend function.
     */
    suspend fun generatedBatchUrl(
        accountId: Long,
        events: List<BrainTrackingEvent>,
        batchHeaderOverride: BatchHeaderOverride
    ): String {
        // Sorting first makes the base the earliest timestamp, so every per-event offset is zero
        // or positive.
        val sortedList = events.sortedBy { it.timestamp }
        // Events must not be empty: first() throws NoSuchElementException on an empty list.
        val baseTimeStamp = sortedList.first().timestamp

        // The header is encoded by Uri.Builder and then turned into a string. The events are
        // appended to that string as raw text, so section names and labels go out unencoded.
        return generateBatchBaseUri(accountId, baseTimeStamp, batchHeaderOverride)
            .toString()
            .run { addEventsToBatch(sortedList, this, baseTimeStamp) }
            .toString()
    }

    private fun addEventsToBatch(
        sortedList: List<BrainTrackingEvent>,
        baseUri: String,
        baseTimeStamp: Long
    ): StringBuilder = StringBuilder(baseUri).apply {
        // Labels are dropped for test group change and app version change events; each event's
        // section string is compared against these two pixel sections.
        val labelsNotAllowed = listOf(TrackerSection.TESTGROUP_CHANGED, TrackerSection.APPVERSION_CHANGED)
            .map { it.brainPixelSection }
        for (event in sortedList) {
            // Every event begins with "?n=", so events are chained after the header. For example,
            // sections A at 1000 and B at 1250 with base 1000 give "?n=A&p=0?n=B&p=250".
            append("?n=${event.section}")
            append("&p=${event.timestamp - baseTimeStamp}")

            // Each label is inserted as it stands, separated by "&".
            if (event.labels.isNotEmpty() && !labelsNotAllowed.contains(event.section)) {
                append("&")
                append(event.labels.joinToString("&"))
            }
        }
    }

    @Suppress("LongMethod")
    private suspend fun generateBatchBaseUri(accountId: Long, baseTimeStamp: Long, batchHeaderOverride: BatchHeaderOverride): Uri.Builder {
        val appBrand = trackingModuleAdapter.appInfo.appBrand
        // A previous app version in the override wins over the running version.
        val version = batchHeaderOverride.previousAppVersion ?: trackingModuleAdapter.appInfo.versionNameAndCalculatedVersionCode

        val defaultAccountInfo = trackingModuleAdapter.getDefaultTrackingAccountInfo()
        // Per-account values come from the account with accountId when it exists, otherwise from
        // the default account; either may be null.
        var appBrandInfo = defaultAccountInfo
        trackingModuleAdapter.getTrackingAccountInfo(accountId)?.let { appBrandInfo = it }

        // Brand, country, push mode, tc string and profiling flags come from the default account
        val brandName = defaultAccountInfo?.let { it.trackingBrand.brand } ?: ""
        val countryInfo = defaultAccountInfo?.let { it.trackingBrand.country } ?: ""
        val pushModeInfo = defaultAccountInfo?.let { it.usesPushFolderMode } ?: false
        val cmpPreferencesAvailable = defaultAccountInfo?.let { it.tcStringAvailable } ?: false
        // With no default account, profiling counts as blocked, so hid is sent empty and
        // profileblocked is "1".
        val blockProfiling = defaultAccountInfo?.let { !it.trackingPermissions.isBrainTrackingAllowed } ?: true
        val defaultHashId = defaultAccountInfo?.let { it.mobsiProfile.hashedAccountId } ?: ""

        return appBrandInfo.run {
            val combinedBrand = this?.let { it.trackingBrand.combinedBrand } ?: ""
            val isTrackingAllowedForAccount = this?.let { it.trackingPermissions.isBrainTrackingAllowed } ?: false
            // The override's previous test group is used only when some account info exists;
            // otherwise test groups stay empty.
            val testGroupInfo = this?.let { batchHeaderOverride.previousTestGroup ?: it.testgroupsString } ?: ""
            val isPremium = this?.let { it.isPremium } ?: false
            return@run BrainTrackingAccountInfo(
                appVersion = version,
                isTrackingAllowedForAccount = isTrackingAllowedForAccount,
                combinedBrand = combinedBrand,
                hashId = if (isTrackingAllowedForAccount) this?.mobsiProfile?.hashedAccountId ?: "" else "",
                isPremium = isPremium,
                testGroups = testGroupInfo,
                userAgentId = if (isTrackingAllowedForAccount) userAgentIdProvider.getUserAgentId() else ""
            )
        }.run {
            val builder = Uri.parse(brainBaseUrl)
                .buildUpon()
                .appendQueryParameter("t", baseTimeStamp.toString())
                .appendQueryParameter("brand", brandName)
                .appendQueryParameter("device", AndroidOsInfoWrapper.getDeviceString())
                .appendQueryParameter("version", appVersion)
                .appendQueryParameter("os", AndroidOsInfoWrapper.getSdkInt().toString())
                .appendQueryParameter("pushset", if (pushModeInfo) "1" else "0")
                .appendQueryParameter("hid", if (!blockProfiling && isTrackingAllowedForAccount) defaultHashId else "")
                .appendQueryParameter("agofId", agofId)
                .appendQueryParameter("uaid", userAgentId)
                .appendQueryParameter("profileblocked", if (blockProfiling) "1" else "0")
                .appendQueryParameter("tcstring", if (cmpPreferencesAvailable) "1" else "0")
                .appendQueryParameter("appbrand", getAppBrand(appBrand))
                .appendQueryParameter("abrand", combinedBrand)
                .appendQueryParameter("ahid", hashId)
                .appendQueryParameter("premium", if (isPremium) "1" else "0")
            // country and testgroup are left out entirely when empty, while every other parameter
            // is always present, even with an empty value. A literal "null" test group string is
            // treated as empty.
            if (countryInfo.isNotEmpty()) {
                builder.appendQueryParameter("country", countryInfo)
            }
            if (testGroups.isNotEmpty() && testGroups != "null") {
                builder.appendQueryParameter("testgroup", testGroups)
            }
            builder
        }
    }

    /**
     * Maps the numeric app brand to a parameter value; several codes share one value, and unlisted
     * codes give "unknown".
     */
    private fun getAppBrand(appBrand: Int) = when (appBrand) {
        0, 5, 6 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "1und1"
        else -> "unknown"
    }

    /**
     * Holds the per-account values resolved in the first run block so the second block can read
     * them as receiver properties.
     */
    private data class BrainTrackingAccountInfo(
        val appVersion: String,
        val isTrackingAllowedForAccount: Boolean,
        val combinedBrand: String,
        val hashId: String,
        val isPremium: Boolean,
        val testGroups: String,
        val userAgentId: String
    )
}
