package com.meltarix.portal.android.onlinestorage.push

internal object CloudPushUrnProvider {

    /** Builds the push receiver URN for the given FCM token and brand; unknown brands get no brand part. */
    @JvmStatic
    fun getPushUrn(token: String, brand: Int, forMailApp: Boolean): String {
        // For token "abc" and brand 1 with forMailApp true, the result is "urn:webdemail:fcm:abc".
        // With brand 4 it is "urn:fcm:abc".
        val brandPart = if (forMailApp) {
            when (brand) {
                0 -> ":gmxmail"
                1 -> ":webdemail"
                2 -> ":mcommail"
                3 -> ":euemail"
                // Brands 5 and 6 reuse brand 0's segment.
                5, 6 -> ":gmxmail"
                else -> ""
            }
        } else {
            when (brand) {
                0 -> ":gmxcloud"
                1 -> ":webdecloud"
                2 -> ":mcomcloud"
                3 -> ":euecloud"
                5, 6 -> ":gmxcloud"
                else -> ""
            }
        }
        return "urn$brandPart:fcm:$token"
    }
}
