/*
 * Declares the single property giving how many swipes enable the upsell.
 */
package com.meltarix.portal.mail.maillist.upselling

internal interface Swipe2UpsellInterface {
    val numberOfSwipesNeededToEnableUpsell: Int
}
