package com.meltarix.android.pgp.trinity

import android.content.Context
import android.util.Pair

import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.portal.android.lib.RequestException

import java.io.IOException
import java.io.InputStream

/**
 * Fetches published public keys from the account's public key directory.
 */
class TrinityPGPPublicDirectoryServiceController(
    private val context: Context,
    private val communicator: PgpDirectoryCommunicator
) {

    /**
     * The directory's ETag of the key and the key data of [email]. Throws [IOException] with a
     * message for the user when the directory has no key or does not answer.
     */
    @Throws(IOException::class, RequestException::class)
    fun getPublicKeyFromPublicDirectoryByEmail(email: String, accountId: Long): Pair<String?, InputStream> {
        val response = communicator.getPublicKeyByEmail(email, null)
            ?: throw IOException("No answer from the public key directory")
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            response.errorBody()?.close()
            throw IOException(
                if (response.code() == HTTP_NOT_FOUND) "No public key found for $email"
                else "Public key directory error ${response.code()} (account $accountId)"
            )
        }
        return Pair(response.headers()["ETag"], body.byteStream())
    }

    private companion object {
        const val HTTP_NOT_FOUND = 404
    }
}
