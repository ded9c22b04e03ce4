package com.meltarix.android.pgp.trinity.rest

import com.meltarix.portal.android.lib.RequestException

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The public key directory of one account's mail service.
 */
interface PgpDirectoryCommunicator {

    /** The published key of [email]; [eTag] makes the directory answer 304 when it is unchanged. */
    @Throws(RequestException::class)
    fun getPublicKeyByEmail(email: String, eTag: String?): Response<ResponseBody?>?
}
