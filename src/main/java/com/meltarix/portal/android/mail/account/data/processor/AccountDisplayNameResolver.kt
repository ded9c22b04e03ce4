/*
 * Picks a display name for the account owner. It uses the device profile's contact name when
 * READ_CONTACTS is granted and that name is not an email address, and otherwise the supplied
 * account name. The permission is checked against the context held by the permission checker,
 * while the query runs on the resolver's own context.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import timber.log.Timber

/** Resolves Owner name **/
class AccountDisplayNameResolver(private val context: Context) {
    
    private val androidPermissionChecker = AndroidPermissionChecker(context)

    /**
     * The suppression is backed by the explicit permission check made before the query.
     */
    @SuppressLint("MissingPermission")
    fun getAccountDisplayName(normalizedAccountName: String): String {
        var ownerName: String? = null
        
        val readContactsPermission = Manifest.permission.READ_CONTACTS
        val hasPermission = ContextCompat.checkSelfPermission(androidPermissionChecker.appContext, readContactsPermission) == PackageManager.PERMISSION_GRANTED
            
        if (hasPermission) {
            try {
                // A null cursor or an empty profile leaves ownerName null, and use closes the
                // cursor.
                context.contentResolver.query(ContactsContract.Profile.CONTENT_URI, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        // an email address is not taken as the owner's name
                        if (!EmailAddressValidator.isValid(name)) {
                            ownerName = name
                            Timber.i("Name from contacts: %s", name)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing display-name column, falls back to the account
                // name.
                Timber.e(e, "Could not get owner name, using default account name")
            }
        }
        
        val finalOwnerName = ownerName ?: normalizedAccountName
        Timber.i("Final Owner Name: %s", finalOwnerName)
        
        return finalOwnerName
    }
}
