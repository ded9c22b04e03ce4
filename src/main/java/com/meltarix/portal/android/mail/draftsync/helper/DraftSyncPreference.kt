package com.meltarix.portal.android.mail.draftsync.helper

import android.content.SharedPreferences

/**
 * The draft sync's stored state: the ETag of each account's last read drafts list, sent back so
 * that an unchanged list is not sent again.
 */
class DraftSyncPreference(private val preferences: SharedPreferences) {

    fun getDraftsETag(accountId: Long): String = preferences.getString(draftsETagKey(accountId), null) ?: ""

    fun setDraftsETag(accountId: Long, eTag: String?) {
        preferences.edit().putString(draftsETagKey(accountId), eTag).apply()
    }

    private fun draftsETagKey(accountId: Long) = "drafts_etag_$accountId"
}
