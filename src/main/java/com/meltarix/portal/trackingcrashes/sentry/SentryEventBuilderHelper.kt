/*
 * Adds fixed tags and extras, plus a few per-event values, to a Sentry event.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cocosconfig.CocosBucketProvider

import io.sentry.SentryEvent

class SentryEventBuilderHelper(
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val extrasProvider: SentryEventExtrasProvider,
    cocosBucketProvider: CocosBucketProvider
) {
    /**
     * Built once when the helper is created, so NetworkType and the other values reflect that
     * moment, not the time of a later crash.
     */
    private val tags: Map<String, String> = buildMap {
        this["AppBrand"] = "mailcom"
        this["VersionCode"] = SentryEnvironmentInfo().versionCode.toString()
        this["WebviewVersion"] = extrasProvider.getWebViewVersion()!!
        this["NetworkType"] = SentryHelper.getNetworkTypeTag(connectivityManagerWrapper)
    }

    private val extras: Map<String, String> = buildMap {
        this["BuildType"] = "release"
        this["VersionHistory"] = extrasProvider.getVersionHistory()
        this["CocosBucket"] = cocosBucketProvider.getBucket().toString()
    }

    fun helpBuildingEvent(event: SentryEvent) {
        event.setTags(
            mutableMapOf<String, String>().apply {
                event.tags?.let { putAll(it) }
                // Fixed tags are added after the event's own tags, so they override any with the
                // same key. Module is added last and overrides both.
                putAll(tags)
                put("Module", ModuleCrashDetector.getModuleNameForCrash(event))
            }
        )
        event.setExtras(
            mutableMapOf<String, Any>().apply {
                event.extras?.let { putAll(it) }
                putAll(extras)
                // Read for each event, unlike the fixed extras.
                put("NumberOfAccounts", extrasProvider.getNumberOfAccounts().toString())
            }
        )
    }
}
