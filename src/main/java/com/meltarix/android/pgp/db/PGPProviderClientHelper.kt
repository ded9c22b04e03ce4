package com.meltarix.android.pgp.db

import android.content.Context

import java.util.Locale

/**
 * Answers compose's questions to the key store: which addresses a mail can be encrypted to.
 */
class PGPProviderClientHelper(private val context: Context) {

    /**
     * The lowercased addresses of the account's key rings that hold a valid (not revoked, not
     * expired) encryption key.
     */
    fun getEmailAddressesValidForEncryption(accountId: Long): List<String> {
        val sql = "SELECT DISTINCT u.email FROM ${KeysDatabaseHelper.TABLE_USER_IDS} u " +
            "JOIN ${KeysDatabaseHelper.TABLE_KEY_RINGS} r ON r._id = u.key_ring_id " +
            "JOIN ${KeysDatabaseHelper.TABLE_KEYS} k ON k.key_ring_id = r._id " +
            "WHERE r.account_id = ? AND u.email IS NOT NULL AND k.can_encrypt = 1 AND k.revoked = 0 " +
            "AND (k.expiry = 0 OR k.expiry > ?)"
        return KeysDatabaseHelper.getInstance(context).readableDatabase
            .rawQuery(sql, arrayOf(accountId.toString(), System.currentTimeMillis().toString()))
            .use { cursor ->
                val emails = ArrayList<String>()
                while (cursor.moveToNext()) {
                    emails.add(cursor.getString(0))
                }
                emails
            }
    }

    /** Those of [emailAddresses] that no valid encryption key covers. */
    fun getEmailAddressesInvalidForEncryption(accountId: Long, emailAddresses: Set<String>): MutableSet<String> {
        val valid = getEmailAddressesValidForEncryption(accountId).toHashSet()
        return emailAddresses.filterNot { valid.contains(it.lowercase(Locale.US)) }.toMutableSet()
    }
}
