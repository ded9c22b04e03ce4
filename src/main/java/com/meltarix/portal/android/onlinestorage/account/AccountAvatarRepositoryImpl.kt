package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository

@StabilityInferred(parameters = 0)
class AccountAvatarRepositoryImpl(private val context: Context) : AccountAvatarRepository {

    private fun getSharedPreferences(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A null uri removes the entry instead of storing it, so hasSavedUri returns false again
     * afterwards.
     */
    override fun saveUri(uri: Uri?, email: String) {
        getSharedPreferences().edit().apply {
            if (uri != null) {
                putString(email, uri.toString())
            } else {
                remove(email)
            }
            // apply() writes to disk asynchronously, but getUri sees the new value at once.
            apply()
        }
    }

    override fun getUri(email: String): Uri? {
        return getSharedPreferences().getString(email, null)?.toUri()
    }
    override fun hasSavedUri(email: String): Boolean {
        return getSharedPreferences().contains(email)
    }

    companion object {
        private const val PREFS_NAME = "avatar_prefs"
    }
}
