/*
 * Keeps one avatar URI string per email address in the private "avatar_prefs" SharedPreferences,
 * using the email itself as the key.
 */
package com.meltarix.portal.android.mail.account.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository

/**
 * Holds only the context, and each access to sharedPreferences fetches the store again by name.
 */
class AccountAvatarRepositoryImpl(private val context: Context) : AccountAvatarRepository {

    //SharedPreferences instance to store avatar URIs
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("avatar_prefs", Context.MODE_PRIVATE)

    /**
     * Saves the avatar URI for the specified email address.
     * @param uri The URI to save, or null to clear the avatar.
     * @param email The email address to associate with the avatar.
     */
    override fun saveUri(uri: Uri?, email: String) {
        val editor = sharedPreferences.edit()
        // A null uri deletes the key instead of storing anything, which is why hasSavedUri reports
        // false after clearing.
        if (uri != null) {
            editor.putString(email, uri.toString())
        } else {
            editor.remove(email)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply()
    }

    /**
     * Retrieves the avatar URI for the specified email address.
     * @param email The email address whose avatar URI is to be retrieved.
     * @return The URI of the avatar, or null if not found.
     */
    override fun getUri(email: String): Uri? {
        val uriString = sharedPreferences.getString(email, null)
        // A missing key yields null, and a stored string is turned back into a Uri with Uri.parse.
        return uriString?.let { Uri.parse(it) }
    }

    override fun hasSavedUri(email: String): Boolean {
        return sharedPreferences.contains(email)
    }
}
