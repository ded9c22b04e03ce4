/*
 * Outcomes of a flexible update check: none available, an update with installed and offered
 * version codes, a failure with its exception, or inconclusive.
 */
package com.meltarix.portal.android.mail.commons.appupdate

sealed interface FlexibleUpdateCheckResult {
    data object NoUpdateAvailable : FlexibleUpdateCheckResult
    data class Available(
        val installedVersionCode: Int,
        val availableVersionCode: Int
    ) : FlexibleUpdateCheckResult
    data class Failed(val exception: Exception) : FlexibleUpdateCheckResult
    data object Inconclusive : FlexibleUpdateCheckResult
}
