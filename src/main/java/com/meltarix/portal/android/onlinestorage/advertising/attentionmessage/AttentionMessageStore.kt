/*
 * Reads attention-message state, kept as string sets of numeric ids, from a private
 * shared-preferences file that is opened lazily on first use.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import android.content.SharedPreferences

class AttentionMessageStore(context: Context) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    internal val preferencesEditor by lazy {
        preferences.edit()
    }

    enum class PrefKeys(val value: String) {
        ENABLED_ATTENTION_MESSAGES("attention.enabled.ids"),
        DISPLAYED_ATTENTION_INDICATOR("attention.displayed.ids")
    }

    /**
     * True only when the stored enabled set holds 601. A missing key falls back to the empty set,
     * so the result is then false.
     */
    fun isAttentionMessageEnabled(): Boolean {
        return preferences.getStringSet(PrefKeys.ENABLED_ATTENTION_MESSAGES.value, emptySet())!!
                .map { it.toInt() }
                .contains(601)
    }

    /** True once the indicator of the attention message with this id was shown. */
    fun isAttentionIndicatorDisplayed(id: Int): Boolean {
        // Each entry is parsed with toInt, so a non-numeric stored id throws.
        return preferences.getStringSet(PrefKeys.DISPLAYED_ATTENTION_INDICATOR.value, emptySet())!!
                .map { it.toInt() }
                .contains(id)
    }

    companion object {
        const val PREFS_NAME = "OnlineStorage.AppSettings"
    }
}
