/*
 * Reads the number of swipes needed to enable the upsell from a private debug preferences file,
 * which is opened lazily on first access.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context

internal class Swipe2UpsellDebugPreferences(private val context: Context) : Swipe2UpsellInterface {

    internal val swipe2UpsellDebugPreferences by lazy {
        context.getSharedPreferences(
            "swipe2upsell_debug_preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Rereads the stored value on every access and falls back to 1 when the key is unset.
     */
    override val numberOfSwipesNeededToEnableUpsell: Int
        get() = swipe2UpsellDebugPreferences.getInt(SWIPE2UPSELL_NUMBER_OF_SWIPES, 1)

    private companion object {
        const val SWIPE2UPSELL_NUMBER_OF_SWIPES = "debug.feature.swipe2upsell.numberOfSwipes"
    }
}
