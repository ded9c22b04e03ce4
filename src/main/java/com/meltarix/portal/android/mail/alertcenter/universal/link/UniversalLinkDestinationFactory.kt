/*
 * Maps a link's area/action string to a destination, and only the in-app purchase action is known.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

class UniversalLinkDestinationFactory {
    fun getDestination(link: UniversalLink): UniversalLinkDestination<*> {
        // Any other value throws rather than returning null.
        return when (link.domainAreaAndAction) {
            "upsell/showInAppPurchase" -> InAppPurchaseDestination(link.queryParameters)
            else -> throw IllegalArgumentException("Unknown domain area and action: ${link.domainAreaAndAction}")
        }
    }
}
