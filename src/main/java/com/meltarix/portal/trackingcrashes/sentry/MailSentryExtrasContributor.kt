/*
 * Builds extra fields and tags for Sentry events. Fields hold the version history, the Cocos
 * bucket and the account count; tags hold the WebView package version and the restricted-profile
 * flag.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.pm.PackageInfo

import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.trackingcrashes.UserRestrictionProvider

import kotlin.UninitializedPropertyAccessException

import timber.log.Timber

class MailSentryExtrasContributor(
    val extrasProvider: SentryEventExtrasProvider,
    val cocosBucketProvider: CocosBucketProvider,
    val userRestrictionProvider: UserRestrictionProvider,
) : SentryExtrasContributor {

    override fun extraFields() = buildMap {
        put("VersionHistory", extrasProvider.appVersionHistory.versionHistory())
        put("CocosBucket", cocosBucketProvider.bucket.toString())
        // The account manager may not be set up yet when an event is sent
        val numberOfAccounts = try {
            extrasProvider.accountManager.get().getAccounts().size
        } catch (e: UninitializedPropertyAccessException) {
            -1
        }
        // A count of -1 means the account manager was not initialized yet, which keeps that case
        // apart from zero accounts.
        put("NumberOfAccounts", numberOfAccounts.toString())
    }

    override fun extraTags() = buildMap {
        // Any failure, such as the package not being installed, is logged and reported as "not
        // available" rather than aborting the tag map.
        val webviewVersion = try {
            val packageInfo: PackageInfo? = extrasProvider.context.packageManager
                .getPackageInfo("com.google.android.webview", 0)
            packageInfo?.versionName ?: "not available"
        } catch (e: Exception) {
            Timber.e(e, "Cannot get version of Android System WebView")
            "not available"
        }
        put("WebviewVersion", webviewVersion)
        // Stores the provider's answer as the text "true" or "false".
        put(
            "UserProfileRestricted",
            userRestrictionProvider.isCurrentUserRestricted().toString(),
        )
    }
}
