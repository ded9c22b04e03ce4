/*
 * Holds app-level tracking values and maps the numeric appBrand to a brand string; equals is
 * generated, while hashCode and toString are written by hand.
 */
package com.meltarix.portal.android.mail.tracking.data

data class TrackingAppInfo(
    internal val versionNameAndCalculatedVersionCode: String,
    private val appBrand: Int,
    private val advertisingId: String,
    val hasAtLeastOneAccount: Boolean,
    private val advertisingOptedOut: Boolean,
    private val versionCode: Int
) {

    /**
     * Recomputed on each read: 0 to 3 have their own strings, 5 and 6 reuse the string for 0, and
     * any other value, such as 4, gives "unknown".
     */
    internal val appBrandString: String
        get() = when (appBrand) {
            0 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            3 -> "1und1"
            else -> if (appBrand == 5 || appBrand == 6) {
                "gmx"
            } else {
                "unknown"
            }
        }

    /**
     * Mixes all six constructor properties, matching the generated equals, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = hasAtLeastOneAccount.hashCode()
        result = 31 * result + appBrand.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + versionNameAndCalculatedVersionCode.hashCode()
        result = 31 * result + advertisingId.hashCode()
        result = 31 * result + advertisingOptedOut.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackingAppInfo(hasAtLeastOneAccount=$hasAtLeastOneAccount, appBrand=$appBrand, " +
            "versionCode=$versionCode, versionNameAndCalculatedVersionCode=$versionNameAndCalculatedVersionCode, " +
            "advertisingId=$advertisingId, advertisingOptedOut=$advertisingOptedOut)"
    }
}
