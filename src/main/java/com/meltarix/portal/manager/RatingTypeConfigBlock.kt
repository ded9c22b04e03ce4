package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val RATING_IN_APP_FLOW = "rating.dialog.in.app.flow"

/**
 * Stores which kind of rating request the remote configuration asks for; the mail list starts the
 * in-app review flow only when it is switched on.
 */
class RatingTypeConfigBlock(private val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    fun shouldStartInAppFlow(): Boolean = preferences.get().getBoolean(RATING_IN_APP_FLOW, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val inAppFlow = configDocument.ratingDialog?.inAppFlow ?: return
        preferences.get().edit().putBoolean(RATING_IN_APP_FLOW, inAppFlow).apply()
    }

    override fun postConfigHook() {}
}
