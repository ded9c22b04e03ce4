/*
 * Carries the app-side values of a config request; its mutable Builder starts with empty strings
 * and -1.
 */
package com.meltarix.portal.android.remoteconfig

data class ConfixRequestAppParameters(
    val versionName: String,
    val accountsCount: Int,
    val countryCode: String,
    val bucket: Float,
) {
    class Builder {
        var versionName: String = ""
        var accountsCount: Int = -1
        var countryCode: String = ""
        var bucket: Float = -1f
    }
}
