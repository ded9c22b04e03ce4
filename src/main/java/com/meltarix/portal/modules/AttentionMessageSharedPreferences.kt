/*
 * Keeps attention-message settings in a private preferences file that opens on first use. A debug
 * flag is written by activateDebugNewsBadgeMode and read back through debugNewsBadgeMode. The
 * current message type is rebuilt from a stored ordinal.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel

class AttentionMessageSharedPreferences(context: Context) {

    var listener: HostActivityViewModel? = null

    val pref: SharedPreferences by lazy {
        context.getSharedPreferences("attention_message_preferences", Context.MODE_PRIVATE)
    }

    /** Debug switch: the news module then shows a news badge on every check. */
    val debugNewsBadgeMode: Boolean
        get() = pref.getBoolean("pref_debug_news_badge_mode", false)

    fun activateDebugNewsBadgeMode(active: Boolean) {
        pref.edit().putBoolean("pref_debug_news_badge_mode", active).apply()
    }

    val currentAttentionMessageType: AttentionMessage.Type?
        get() {
            val ordinal = pref.getInt("pref_type", -1)
            // -1 is the default when "pref_type" is absent and gives null. Any other value is used
            // as an index into entries, so 0 gives the first Type.
            return if (ordinal == -1) null else AttentionMessage.Type.entries.toTypedArray()[ordinal]
        }
}
