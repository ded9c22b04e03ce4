/*
 * PgpWorker calls isSyncNeeded to decide whether to ask for the password, and calls sync once it
 * has one. Both methods rely on an ETag stored per account in the "pgp_sync" shared preferences.
 * isSyncNeeded passes that ETag to getEncryptedChangelog and treats 304 as unchanged, and sync
 * stores the ETag it ends with. Inside sync, a dirty local changelog takes precedence and is
 * uploaded; otherwise the downloaded changelog is decrypted and imported. A wrong password becomes
 * a restart action, not an exception.
 */
package com.meltarix.portal.service.pgp

import android.content.Context

import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The key sync of an account with the PGP service. The service keeps the account's key rings as
 * one changelog, encrypted to the account's own key. Local key changes are uploaded and replace
 * it; without local changes, the key rings it holds are imported.
 */
class PgpWorkerHelper(
    private val context: Context,
    private val preferences: Preferences,
    private val pgpCommunicatorProvider: PgpCommunicatorProvider,
) {

    /** Whether the service's changelog changed since the last sync, or local changes wait. */
    @Throws(RequestException::class)
    fun isSyncNeeded(accountId: Long): Boolean {
        // An unknown account needs no sync, so the worker reports FINISHED without asking for a
        // password.
        val account = preferences.getAccount(accountId) ?: return false
        // Local changes alone force a sync, with no network call.
        if (KeyManager.fromAccountId(accountId).isChangelogDirty(context)) {
            return true
        }
        // With no stored ETag, null is passed, so any successful answer counts as a change.
        val response = communicator(account).getEncryptedChangelog(eTags().getString(eTagKey(accountId), null))
        response?.body()?.close()
        // A null response or an error status means no sync is needed. Only a 2xx answer other than
        // 304 returns true.
        return response != null && response.isSuccessful && response.code() != HTTP_NOT_MODIFIED
    }

    /**
     * Syncs the key rings with [password], the own private key's password. Returns the action of
     * the [PgpKeySyncResultEvent] to post: FINISHED, or a wrong-password action that asks for it
     * again.
     */
    @Throws(RequestException::class, IOException::class)
    fun sync(accountId: Long, password: String, isImportPublicKey: Boolean): Int {
        val account = preferences.getAccount(accountId) ?: return PgpKeySyncResultEvent.NO_ACTION
        val communicator = communicator(account)
        val keyManager = KeyManager.fromAccountId(accountId)
        // The changelog is fetched without an ETag, so the full body comes back for import, and
        // its ETag names the version an upload replaces.
        val response = communicator.getEncryptedChangelog(null)
        var eTag = response?.headers()?.get("ETag")
        val body = response?.body()
        // Local changes win, and the downloaded body is closed unread.
        if (keyManager.isChangelogDirty(context)) {
            body?.close()
            eTag = try {
                upload(communicator, account, keyManager, password, eTag)
            } catch (exception: PrettyGoodException) {
                // A wrong password returns before clearChangelog and before the ETag is saved, so
                // the next attempt uploads again.
                return wrongPassword(isImportPublicKey)
            }
            // The changelog is cleared only after a successful upload. A failed upload throws
            // IOException first and keeps the local changes.
            keyManager.clearChangelog(context)
        } else if (response != null && response.isSuccessful && body != null) {
            val plain = ByteArrayOutputStream()
            // use closes the body stream even when decrypt throws.
            val result = body.byteStream().use {
                CryptoManager().decrypt(context, it, plain, password.toCharArray(), keyManager)
            }
            // Any result code other than OK or wrong password throws, so the stored ETag is not
            // advanced and the next check asks again.
            when (result.resultCode) {
                CryptoResult.RESULT_WRONG_PASSWORD -> return wrongPassword(isImportPublicKey)
                CryptoResult.RESULT_OK -> PGPKeyRingCollectionWrapper.read(ByteArrayInputStream(plain.toByteArray()))
                    .keyRings.forEach { keyManager.importKeyRing(context, it, false) }
                else -> throw IOException("decrypting the changelog failed: ${result.resultCode}")
            }
        }
        // If the fetch failed and nothing was dirty, eTag is null, and putString with null removes
        // the key.
        eTags().edit().putString(eTagKey(accountId), eTag).apply()
        return PgpKeySyncResultEvent.FINISHED
    }

    /**
     * Uploads all key rings, encrypted to and signed with the own key; returns the new changelog's
     * ETag. Throws [PrettyGoodException] on a wrong password.
     */
    private fun upload(
        communicator: PgpServiceCommunicator,
        account: Account,
        keyManager: KeyManager,
        password: String,
        eTag: String?,
    ): String? {
        // The temporary plaintext file is deleted in the finally block, whatever the outcome.
        val plain = File.createTempFile("pgp_changelog", ".bin", context.cacheDir)
        try {
            // The encoded key rings are concatenated into one stream, which the import side reads
            // back as a single collection.
            plain.outputStream().use { output -> keyManager.getAllKeyRings(context).forEach { output.write(it.encoded) } }
            // Without a valid own key there is no recipient, so this fails as IOException, not as
            // a wrong password.
            val ownKey = keyManager.getValidPublicKeyForEncryption(context, account.email)
                ?: throw IOException("no own key to encrypt the changelog to")
            val encrypted = CryptoManager().encrypt(
                context, plain.path, setOf(ownKey), keyManager.getValidSigningKey(context, account.email),
                password.toCharArray(), keyManager
            )
            val encryptedFile = encrypted.uri?.path?.let(::File)
                ?: throw IOException("encrypting the changelog failed: ${encrypted.resultCode}")
            val response = try {
                communicator.putEncryptedChangelog(
                    eTag, encryptedFile.asRequestBody("application/pgp-encrypted".toMediaType())
                )
            } finally {
                // The encrypted file is deleted whether the upload succeeds or throws.
                encryptedFile.delete()
            }
            if (response == null || !response.isSuccessful) {
                throw IOException("the changelog upload failed: ${response?.code()}")
            }
            // If the server sends no ETag, the one sent with the upload is kept.
            return response.headers()["ETag"] ?: eTag
        } finally {
            plain.delete()
        }
    }

    /**
     * The public-key flag is kept in the restart action, so the retried sync carries it again.
     */
    private fun wrongPassword(isImportPublicKey: Boolean) = if (isImportPublicKey) {
        PgpKeySyncResultEvent.WRONG_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY
    } else {
        PgpKeySyncResultEvent.WRONG_PASSWORD_AND_RESTART_SYNC
    }

    private fun communicator(account: Account) =
        pgpCommunicatorProvider.getPgpServiceNetworkCommunicator(account.toAccountId())

    private fun eTags() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * For example, account 42 is stored under "changelog_etag_42".
     */
    private fun eTagKey(accountId: Long) = "changelog_etag_$accountId"

    private companion object {
        const val PREFERENCES_NAME = "pgp_sync"
        const val HTTP_NOT_MODIFIED = 304
    }
}
