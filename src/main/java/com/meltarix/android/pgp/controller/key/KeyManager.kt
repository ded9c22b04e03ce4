/*
 * Keeps one account's OpenPGP key rings in the SQLite key store and answers the crypto code's key
 * lookups. An import parses a stream into key rings. Each ring replaces the stored row with the
 * same fingerprint and type, and its key and user id rows are written with it in one transaction
 * that can also add a changelog row. After each import or removal, KEYS_CHANGED_URI is notified so
 * that open KeysCursorLoader lists reload. Lookups parse the stored key ring blobs again through
 * loadKeyRings, and changelog rows pile up until clearChangelog deletes them.
 */
package com.meltarix.android.pgp.controller.key

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import androidx.loader.content.Loader

import com.meltarix.android.pgp.db.KeysCursorLoader
import com.meltarix.android.pgp.db.KeysDatabaseHelper
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper

import java.io.IOException
import java.io.InputStream
import java.util.Locale

import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKey
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

/**
 * The key store of one account: imports and removes key rings, finds the keys to encrypt to and
 * to sign with, and loads the key lists of the key screens.
 */
class KeyManager private constructor(val accountId: Long) {

    /**
     * Imports every key ring of [inputStream]; [addToChangelog] records the import for the key
     * sync. Throws [PrettyGoodException] when the stream holds no key.
     */
    @Throws(PrettyGoodException::class, IOException::class)
    fun importStream(context: Context, inputStream: InputStream, addToChangelog: Boolean) {
        // read throws IOException when the very first packet is unreadable, and returns an empty
        // list when the stream holds no key ring at all.
        val keyRings = PGPKeyRingCollectionWrapper.read(inputStream).keyRings
        if (keyRings.isEmpty()) {
            throw PrettyGoodException("no key ring found")
        }
        // Each ring commits in its own transaction, so if a later ring fails, the rings already
        // imported stay stored.
        keyRings.forEach { importKeyRing(context, it, addToChangelog) }
    }

    /** Stores [keyRing], replacing the stored copy of the same key and type. */
    fun importKeyRing(context: Context, keyRing: PGPKeyRingWrapper, addToChangelog: Boolean) {
        // addChangelogEntry fetches the writable database of the same singleton helper, so its
        // insert joins this transaction and commits or rolls back with the key ring.
        val db = database(context)
        val masterKey = keyRing.masterKey
        db.beginTransaction()
        try {
            // The delete must come first: UNIQUE(account_id, fingerprint, type) would make the
            // insert below throw. The cascade also drops the old key and user id rows, so no stale
            // rows are left.
            db.delete(
                KeysDatabaseHelper.TABLE_KEY_RINGS, "account_id = ? AND fingerprint = ? AND type = ?",
                arrayOf(accountId.toString(), masterKey.fingerprint, keyRing.type)
            )
            val keyRingId = db.insertOrThrow(KeysDatabaseHelper.TABLE_KEY_RINGS, null, ContentValues().apply {
                put("account_id", accountId)
                put("master_key_id", masterKey.keyId)
                put("fingerprint", masterKey.fingerprint)
                put("type", keyRing.type)
                // This is null for a ring without user ids. getKeyRingLoader sorts on this column.
                put("user_id", keyRing.userIds.firstOrNull())
                // For an own ring this is the secret ring's encoding. loadKeyRings picks the
                // parser by the type column stored next to it.
                put("key_ring_data", keyRing.encoded)
            })
            keyRing.keys.forEach { key ->
                db.insertOrThrow(KeysDatabaseHelper.TABLE_KEYS, null, ContentValues().apply {
                    put("key_ring_id", keyRingId)
                    put("key_id", key.keyId)
                    put("fingerprint", key.fingerprint)
                    put("is_master", key.isMasterKey)
                    put("algorithm", key.algorithm)
                    put("key_size", key.bitStrength)
                    put("creation", key.creationTime.time)
                    // 0 means the key never expires. The valid-address query in
                    // PGPProviderClientHelper tests expiry = 0 on that basis.
                    put("expiry", key.expirationTime)
                    put("can_encrypt", key.canEncrypt)
                    put("can_sign", key.canSign)
                    put("revoked", key.isRevoked)
                })
            }
            keyRing.userIds.forEach { userId ->
                db.insertOrThrow(KeysDatabaseHelper.TABLE_USER_IDS, null, ContentValues().apply {
                    put("key_ring_id", keyRingId)
                    put("user_id", userId)
                    // This is null when the user id holds no '@'. Such rows never match the email
                    // lookups.
                    put("email", PGPKeyInfoWrapper.emailOf(userId))
                })
            }
            if (addToChangelog) {
                addChangelogEntry(context, ACTION_ADD, masterKey.fingerprint, keyRing.type)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The notification runs only after a committed transaction, because an exception skips it,
        // so reloading lists read the new rows.
        notifyChange(context)
    }

    /**
     * The account_id condition keeps a ring id of another account from being removed. An unknown
     * id returns early, before any notification.
     */
    fun removeKeyRingByKeyRingId(context: Context, keyRingId: Long) {
        val db = database(context)
        // Fingerprint and type are read before the delete because the changelog entry has to name
        // them. A removal always logs a change, unlike an import.
        db.query(
            KeysDatabaseHelper.TABLE_KEY_RINGS, arrayOf("fingerprint", "type"), "_id = ? AND account_id = ?",
            arrayOf(keyRingId.toString(), accountId.toString()), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) {
                return
            }
            db.beginTransaction()
            try {
                // The cascade removes the ring's key and user id rows with it.
                db.delete(KeysDatabaseHelper.TABLE_KEY_RINGS, "_id = ?", arrayOf(keyRingId.toString()))
                addChangelogEntry(context, ACTION_REMOVE, cursor.getString(0), cursor.getString(1))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        notifyChange(context)
    }

    fun hasPrivateKey(context: Context): Boolean = count(
        context, "SELECT COUNT(*) FROM ${KeysDatabaseHelper.TABLE_KEY_RINGS} WHERE account_id = ? AND type = ?",
        accountId.toString(), PGPKeyInfoWrapper.TYPE_PRIVATE
    ) > 0

    /** Whether local key changes wait for the key sync. */
    fun isChangelogDirty(context: Context): Boolean = count(
        context, "SELECT COUNT(*) FROM ${KeysDatabaseHelper.TABLE_CHANGELOG} WHERE account_id = ?", accountId.toString()
    ) > 0

    /** The account's key rings, own (private) ones first. */
    fun getKeyRingLoader(context: Context): Loader<Cursor> = KeysCursorLoader(context) {
        // _id stays under its own name, which Android cursor adapters need. "type = ?" yields 1
        // for private rows, so DESC puts own rings first, then rings sorted by user id ignoring
        // case.
        database(context).rawQuery(
            "SELECT _id, _id AS key_ring_id, type, user_id, fingerprint, master_key_id " +
                "FROM ${KeysDatabaseHelper.TABLE_KEY_RINGS} WHERE account_id = ? " +
                "ORDER BY type = ? DESC, user_id COLLATE NOCASE",
            arrayOf(accountId.toString(), PGPKeyInfoWrapper.TYPE_PRIVATE)
        )
    }

    /** The keys of one key ring, master key first. */
    fun getSubkeysLoader(context: Context, keyRingId: Long): Loader<Cursor> = KeysCursorLoader(context) {
        // is_master DESC lists the master key first, then the subkeys from oldest to newest.
        database(context).rawQuery(
            "SELECT * FROM ${KeysDatabaseHelper.TABLE_KEYS} WHERE key_ring_id = ? ORDER BY is_master DESC, creation",
            arrayOf(keyRingId.toString())
        )
    }

    fun getUsersLoader(context: Context, keyRingId: Long): Loader<Cursor> = KeysCursorLoader(context) {
        database(context).rawQuery(
            "SELECT * FROM ${KeysDatabaseHelper.TABLE_USER_IDS} WHERE key_ring_id = ? ORDER BY _id",
            arrayOf(keyRingId.toString())
        )
    }

    /** The newest valid encryption key of a key ring that carries [email]; null when there is none. */
    fun getValidPublicKeyForEncryption(context: Context, email: String?): PGPPublicKey? {
        // A null address returns null without querying.
        if (email == null) {
            return null
        }
        // Example: two valid encryption subkeys created at 1000 ms and 2000 ms both qualify, and
        // the one created at 2000 ms wins. Revoked or expired keys are filtered out before this
        // choice.
        return keyRingsForEmail(context, email, null)
            .flatMap { it.keys }
            .filter { it.canEncrypt && it.isValid() }
            .maxByOrNull { it.creationTime.time }
            ?.publicKey
    }

    /**
     * The newest valid signing key of the own key ring that carries [email], or of any own key
     * ring when none does; null without an own key.
     */
    fun getValidSigningKey(context: Context, email: String?): PGPSecretKey? {
        // The fallback to all own rings applies both when email is null and when no own ring
        // carries the address.
        val ownKeyRings = email?.let { keyRingsForEmail(context, it, PGPKeyInfoWrapper.TYPE_PRIVATE) }
            ?.takeIf { it.isNotEmpty() }
            ?: keyRings(context, PGPKeyInfoWrapper.TYPE_PRIVATE)
        // Each usable key info is paired with the secret key of the same id. Keys the secret ring
        // lacks, and secret keys without private key material, drop out before the newest one is
        // chosen.
        return ownKeyRings.flatMap { keyRing ->
            keyRing.keys.filter { it.canSign && it.isValid() }
                .mapNotNull { key -> keyRing.secretKeyRing?.getSecretKey(key.keyId)?.let { key to it } }
        }
            .filterNot { (_, secretKey) -> secretKey.isPrivateKeyEmpty }
            .maxByOrNull { (key, _) -> key.creationTime.time }
            ?.second
    }

    /** The own secret key with [keyId], for decrypting. */
    fun getSecretKey(context: Context, keyId: Long): PGPSecretKey? =
        keyRings(context, PGPKeyInfoWrapper.TYPE_PRIVATE).firstNotNullOfOrNull { it.secretKeyRing?.getSecretKey(keyId) }

    /** Any stored public key with [keyId], for checking signatures. */
    fun getPublicKey(context: Context, keyId: Long): PGPKeyInfoWrapper? =
        keyRings(context, null).flatMap { it.keys }.firstOrNull { it.keyId == keyId }

    /** All key rings of the account, own and public ones: what the key sync uploads. */
    fun getAllKeyRings(context: Context): List<PGPKeyRingWrapper> = keyRings(context, null)

    /** Forgets the local key changes once the key sync has uploaded them. */
    fun clearChangelog(context: Context) {
        // This deletes every changelog row of the account, both add and remove entries.
        database(context).delete(KeysDatabaseHelper.TABLE_CHANGELOG, "account_id = ?", arrayOf(accountId.toString()))
    }

    /** The own key rings, for sharing the own public key. */
    fun getOwnKeyRings(context: Context): List<PGPKeyRingWrapper> = keyRings(context, PGPKeyInfoWrapper.TYPE_PRIVATE)

    /**
     * The address is lowercased to match the email column that emailOf filled. DISTINCT is needed
     * because a ring with two user ids of the same address would otherwise come back twice.
     */
    private fun keyRingsForEmail(context: Context, email: String, type: String?): List<PGPKeyRingWrapper> =
        loadKeyRings(
            context,
            "SELECT DISTINCT r.type, r.key_ring_data FROM ${KeysDatabaseHelper.TABLE_KEY_RINGS} r " +
                "JOIN ${KeysDatabaseHelper.TABLE_USER_IDS} u ON u.key_ring_id = r._id " +
                "WHERE r.account_id = ? AND u.email = ?" + (if (type != null) " AND r.type = ?" else ""),
            listOfNotNull(accountId.toString(), email.lowercase(Locale.US), type)
        )

    /**
     * With a null type, listOfNotNull leaves out that argument, so the argument count matches the
     * placeholders.
     */
    private fun keyRings(context: Context, type: String?): List<PGPKeyRingWrapper> =
        loadKeyRings(
            context,
            "SELECT type, key_ring_data FROM ${KeysDatabaseHelper.TABLE_KEY_RINGS} WHERE account_id = ?" +
                (if (type != null) " AND type = ?" else ""),
            listOfNotNull(accountId.toString(), type)
        )

    /**
     * Both query shapes select type as column 0 and the key ring blob as column 1.
     */
    private fun loadKeyRings(context: Context, sql: String, args: List<String>): List<PGPKeyRingWrapper> =
        database(context).rawQuery(sql, args.toTypedArray()).use { cursor ->
            val result = ArrayList<PGPKeyRingWrapper>()
            while (cursor.moveToNext()) {
                val data = cursor.getBlob(1)
                result.add(
                    if (cursor.getString(0) == PGPKeyInfoWrapper.TYPE_PRIVATE) {
                        // Own rings are stored as secret rings, so they are parsed as secret rings
                        // and wrapped with their public keys.
                        PGPKeyRingWrapper.fromSecretKeyRing(PGPSecretKeyRing(data, BcKeyFingerprintCalculator()))
                    } else {
                        PGPKeyRingWrapper(PGPPublicKeyRing(data, BcKeyFingerprintCalculator()))
                    }
                )
            }
            result
        }

    /**
     * Import and removal call this inside their open transaction.
     */
    private fun addChangelogEntry(context: Context, action: String, fingerprint: String, type: String) {
        database(context).insertOrThrow(KeysDatabaseHelper.TABLE_CHANGELOG, null, ContentValues().apply {
            put("account_id", accountId)
            put("action", action)
            put("fingerprint", fingerprint)
            put("type", type)
            put("time", System.currentTimeMillis())
        })
    }

    /**
     * This yields 0 when the query returns no row.
     */
    private fun count(context: Context, sql: String, vararg args: String): Int =
        database(context).rawQuery(sql, args).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    private fun notifyChange(context: Context) {
        context.contentResolver.notifyChange(KeysDatabaseHelper.KEYS_CHANGED_URI, null)
    }

    /**
     * Every call returns the writable database of the one shared helper.
     */
    private fun database(context: Context) = KeysDatabaseHelper.getInstance(context).writableDatabase

    companion object {
        /**
         * These are the values of the changelog's action column.
         */
        const val ACTION_ADD = "add"
        const val ACTION_REMOVE = "remove"

        /**
         * Each call builds a new manager. It holds only the account id, so instances share nothing
         * but the database.
         */
        @JvmStatic
        fun fromAccountId(accountId: Long): KeyManager = KeyManager(accountId)
    }
}
