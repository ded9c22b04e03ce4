/*
 * Maps a brand id and a region to a portal parameter string. Brands not listed get "m-generic".
 */
package com.meltarix.portal.android.mail.tracking

object PortalParameter {

    @JvmStatic
    fun getPortalParameter(brand: Int, region: String): String {
        var result = "m-generic"
        when (brand) {
            // these brand ids share the region based GMX parameter
            0, 5, 6 -> result = getGmxNetPortalParameter(region)
            1 -> result = "m-webde"
            2 -> result = "m-mailcom"
            3 -> result = "m-1und1"
        }
        return result
    }

    private fun getGmxNetPortalParameter(region: String): String {
        // Region must match exactly in lowercase. Any other value, such as "AT" or an empty
        // string, falls to the else branch.
        return when (region) {
            "at" -> "m-gmxat"
            "ch" -> "m-gmxch"
            else -> "m-gmxde"
        }
    }
}
