/*
 * Supplies the preference stores and config source from which SwipeToUpsellHelper reads swipe
 * counts and thresholds.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter

internal class SwipeToUpsellPreferenceProvider(
    private val context: Context,
    val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
    val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
) {

    /**
     * Created on first access and reused for every later read and write.
     */
    val swipeCounterPreferences by lazy {
        context.getSharedPreferences("Swipe2UpsellHelper", Context.MODE_PRIVATE)
    }
}
