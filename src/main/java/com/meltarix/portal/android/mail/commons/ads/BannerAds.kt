/*
 * Names the ad sources; each value is the label sent with banner events.
 */
package com.meltarix.portal.android.mail.commons.ads

enum class BannerAds(val value: String) {
    HTML("html"),
    GOOGLE("google"),
    CRITEO("criteo")
}
