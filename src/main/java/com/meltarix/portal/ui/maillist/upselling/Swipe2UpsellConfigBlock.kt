/*
 * Copies the swipe-to-upsell settings from a remote configuration document into shared preferences
 * and reads the stored swipe count back. persistConfiguration writes the enabled flag, variant and
 * swipe count in one editor and one commit, and only when the document carries the block.
 * numberOfSwipesNeededToEnableUpsell reads the preference again on every access and gives 0 until
 * a count has been stored.
 */
package com.meltarix.portal.ui.maillist.upselling

import android.content.SharedPreferences

import com.meltarix.portal.android.remoteconfig.cocosconfig.ConfigBlock
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.ConfigDocument
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.Swipe2UpsellJson
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellInterface

import dagger.Lazy

import timber.log.Timber

private const val KEY_SWIPE2UPSELL_ENABLED = "feature.swipe2upsell.enabled"
/**
 * Internal rather than private, so other code in the module can read the variant by this key; this
 * class only writes it.
 */
internal const val KEY_SWIPE2UPSELL_VARIANT = "feature.swipe2upsell.variant"
private const val KEY_SWIPE2UPSELL_NUMBER_OF_SWIPES = "feature.swipe2upsell.numberOfSwipes"

class Swipe2UpsellConfigBlock(
    internal val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument>, Swipe2UpsellInterface {

    /**
     * A document without a swipe2Upsell block leaves the stored values untouched.
     */
    override fun persistConfiguration(configDocument: ConfigDocument) {
        configDocument.swipe2Upsell?.let {
            Timber.d("Got Swipe2Upsell configuration: %s", it.toString())
            val prefs = preferences.get().edit()
            prefs.putBoolean(KEY_SWIPE2UPSELL_ENABLED, it.isEnabled)
            prefs.putString(KEY_SWIPE2UPSELL_VARIANT, it.variant)
            prefs.putInt(KEY_SWIPE2UPSELL_NUMBER_OF_SWIPES, it.numberOfSwipes)
            // commit() writes synchronously on the calling thread, so all three values become
            // visible together.
            prefs.commit()
        }
    }

    override val numberOfSwipesNeededToEnableUpsell get() = preferences.get().getInt(KEY_SWIPE2UPSELL_NUMBER_OF_SWIPES, 0)

}
