/*
 * Encrypts a stored MIME message for the sender and every recipient with OpenPGP, signed with the
 * sender's key, and turns each failure into a result code. encrypt finds the account's KeyManager
 * and collects public keys through getPgpPublicKey. It then takes the sender's signing key and
 * passes everything to CryptoManager.encrypt. Exceptions are caught and become an EncryptUriResult
 * whose first value is null and whose code is a CryptoResult.
 */
package com.meltarix.android.pgp.view.dialogs

import android.content.Context

import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.android.pgp.model.EncryptUriResult

import java.io.IOException

import org.bouncycastle.openpgp.PGPPublicKey

import timber.log.Timber

class MailEncrypter(private val context: Context) {

    /**
     * Returns null when receivers is empty, before any key lookup or encryption. Otherwise it
     * returns the CryptoManager result or one of three error results.
     */
    fun encrypt(
        accountId: Long,
        receivers: List<String>,
        senderEmail: String?,
        mimeMessagePath: String?,
        privateKeyPassword: String
    ): EncryptUriResult? {

        val manager = CryptoManager()
        val keyManager = KeyManager.fromAccountId(accountId)
        var result: EncryptUriResult? = null

        if (receivers.isNotEmpty()) {
            try {
                // A lookup that returns null adds nothing, so an address with no valid encryption
                // key adds no key to the set.
                val pksHashSet = HashSet<PGPPublicKey>()
                // A null key manager or null message path throws inside this try, so it ends up as
                // RESULT_ERROR.
                getPgpPublicKey(keyManager!!, senderEmail)?.let { pksHashSet.add(it) }
                for (email in receivers) {
                    getPgpPublicKey(keyManager, email)?.let { pksHashSet.add(it) }
                }
                // The password given to encrypt is used with this signing key, so a bad password
                // shows up as the PrettyGoodException branch below.
                val skey = keyManager.getValidSigningKey(context, senderEmail)
                result =
                    manager.encrypt(
                        context,
                        mimeMessagePath!!,
                        pksHashSet,
                        skey,
                        privateKeyPassword.toCharArray(),
                        keyManager
                    )
            } catch (ex: PrettyGoodException) {
                // The generic Exception handler must stay last, or it would take over the
                // wrong-password and no-public-key cases.
                Timber.e(ex, "encrypting failed - wrong private key password")
                result = EncryptUriResult(null, CryptoResult.RESULT_WRONG_PASSWORD)
            } catch (ex: IOException) {
                Timber.e(ex, "encrypting failed - no public key found")
                result = EncryptUriResult(null, CryptoResult.RESULT_NO_PUBLIC_KEY)
            } catch (ex: Exception) {
                Timber.e(ex, "encrypting failed - error")
                result = EncryptUriResult(null, CryptoResult.RESULT_ERROR)
            }
        }

        return result
    }

    /**
     * senderEmail may be null and is passed to the key manager unchanged.
     */
    private fun getPgpPublicKey(keyManager: KeyManager, email: String?): PGPPublicKey? {
        return keyManager.getValidPublicKeyForEncryption(context, email)
    }
}
