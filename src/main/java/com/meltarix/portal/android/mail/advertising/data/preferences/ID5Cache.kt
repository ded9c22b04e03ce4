/*
 * Reads cached ID5 identifiers from a private SharedPreferences file and can wipe that file. The
 * keys and file name it uses are the constants in ID5CacheKt.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.domain.model.id5.ID5Data
import timber.log.Timber

/*
Caches the ID5 identifiers in SharedPreferences.
*/

class ID5Cache(
    private val context: Context,
    private val timeRetriever: TimeRetriever
) {
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns null unless the uid, the signature and a nonzero timestamp are all present, so a
     * partial entry counts as no cache.
     */
    fun getCachedId5(): ID5Data? {
        val universalUid = preferences.getString(KEY_UNIVERSAL_UID, null) ?: return null
        val signature = preferences.getString(KEY_SIGNATURE, null) ?: return null
        val timestamp = preferences.getLong(KEY_TIMESTAMP, 0)
        if (timestamp == 0L) return null
        return ID5Data(
            timestampMillis = timestamp,
            universalUid = universalUid,
            signature = signature
        )
    }

    fun clear() {
        // Removes every key in the file, not only the three ID5 entries.
        preferences.edit { clear() }
        Timber.d("ID5 cache cleared")
    }
}
