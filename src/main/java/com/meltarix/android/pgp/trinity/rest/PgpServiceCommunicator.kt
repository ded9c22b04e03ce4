package com.meltarix.android.pgp.trinity.rest

import com.meltarix.android.pgp.trinity.rest.data.PGPSettings
import com.meltarix.portal.android.lib.RequestException

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The PGP service of one account: its settings, the safe that holds the private key for the
 * code-based setup, and the encrypted key changelog that the key sync keeps in step.
 */
interface PgpServiceCommunicator {

    @Throws(RequestException::class)
    fun getPGPSettings(): Response<PGPSettings?>?

    @Throws(RequestException::class)
    fun getPrivateKeySafe(): Response<ResponseBody?>?

    /** The encrypted changelog; [eTag] makes the service answer 304 when it is unchanged. */
    @Throws(RequestException::class)
    fun getEncryptedChangelog(eTag: String?): Response<ResponseBody?>?

    /** Replaces the changelog; [eTag] is the version it replaces, null for a first upload. */
    @Throws(RequestException::class)
    fun putEncryptedChangelog(eTag: String?, typedFile: RequestBody?): Response<ResponseBody?>?

    @Throws(RequestException::class)
    fun deleteEncryptedChangelog(): Response<ResponseBody?>?
}
