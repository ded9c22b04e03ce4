/*
 * Stamps every outgoing request with the User-Agent and X-UI-APP values from one HeaderProvider.
 * The auto-backup X-UI-APP value replaces the main one when the request carries the auto-backup
 * API key.
 */
package com.meltarix.portal.android.lib.rest

import android.content.Context
import com.meltarix.android.loginlogic.R
import okhttp3.Interceptor
import okhttp3.Response

class RequestsInterceptor(context: Context) : Interceptor {

    private val headerProvider = HeaderProvider(context)

    private val autoUploadAPIKey = context.getString(R.string.restfs_auto_backup_api_key)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            // header() replaces any existing values, so a User-Agent or X-UI-APP set by the caller
            // is overwritten.
            header("User-Agent", headerProvider.userAgent)

            var xuiAppHeader = headerProvider.xuiAppHeader

            // The switch happens if any X-UI-API-KEY value equals the key; other values keep the
            // main header.
            val apiKeyHeaders = request.headers("X-UI-API-KEY")
            for (apiKeyHeader in apiKeyHeaders) {
                if (autoUploadAPIKey == apiKeyHeader) {
                    xuiAppHeader = headerProvider.autoBackupXUIAppHeader
                    break
                }
            }

            removeHeader("MAIL_TRAFFIC_CONTROL-KEY")
            header("X-UI-APP", xuiAppHeader)
        }.build()

        return chain.proceed(newRequest)
    }
}
