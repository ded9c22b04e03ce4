/*
 * Holds build environment values; the defaults describe a non-debug release build for the mailcom
 * flavor.
 */
package com.meltarix.portal.trackingcrashes.sentry

internal data class SentryEnvironmentInfo(
    val isDebug: Boolean = false,
    val versionCode: Int = 405222,
    val flavor: String = "mailcom",
    val buildType: String = "release",
)
