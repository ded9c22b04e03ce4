/*
 * Performs a one-click newsletter unsubscribe by POSTing the form body
 * "List-Unsubscribe=One-Click" to the given URI. doCommand returns true only for a 2xx response,
 * and it logs and returns false when the URL is invalid or the call fails with an I/O error.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.Command

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

class OneClickUnsubscribeCommand(val unsubscribeUri: String) : Command<Boolean> {

    /**
     * Each command instance builds its own client rather than sharing one.
     */
    val okHttpClient: OkHttpClient = OkHttpClient()

    override fun doCommand(): Boolean {
        try {
            // An unparsable URI makes url throw IllegalArgumentException, which the second catch
            // clause handles.
            val request = Request.Builder()
                .url(unsubscribeUri).method(
                    "POST",
                    "List-Unsubscribe=One-Click".toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
                ).build()
            Timber.d("Unsubscribing from newsletter with URI %s", unsubscribeUri)
            // use closes the response before the return value leaves the block.
            okHttpClient.newCall(request).execute().use { response ->
                Timber.d("Unsubscribing request done. - %s", response)
                return response.isSuccessful
            }
        } catch (e: IOException) {
            Timber.w(e, "Unsubscribing with one click failed.")
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Unsubscribing with one click failed.")
        }
        // Reached only after one of the caught failures.
        return false
    }
}
