/*
 * Builds the follow URL for an account. It gets the base URL from that account's communicator and
 * checks it against the web URL pattern. It then adds the non-empty query parameters and a login
 * hint.
 */
package com.meltarix.portal.android.mail.netid.network

import android.net.Uri
import android.util.Patterns

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal class FollowUriBuilder(
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider
) {

    suspend fun buildFollowUri(account: NetIdAccount, queryParameters: Map<NetIdQueryParameters, String?>): String? {
        val netIdModuleNetworkCommunicator = netIdModuleNetworkCommunicatorProvider.getNetIdModuleNetworkCommunicator(
            AccountId(account.uuid, account.id)
        )

        val followUri = netIdModuleNetworkCommunicator.getBaseFollowUrl()
        // A base URL that fails the web URL pattern yields null. This includes the empty string
        // the communicator returns when no PAC is available.
        return if (Patterns.WEB_URL.matcher(followUri).matches()) {
            val uriBuilder = Uri.parse(followUri).buildUpon()
            queryParameters.forEach { query ->
                if (!query.value.isNullOrEmpty()) {
                    uriBuilder.appendQueryParameter(query.key.value, query.value)
                }
            }
            // The login hint is appended last, after the caller's parameters.
            uriBuilder.appendQueryParameter(QUERY_PARAM_LOGIN_HINT, account.email)
            uriBuilder.build().toString()
        } else {
            null
        }
    }

    companion object {
        const val QUERY_PARAM_LOGIN_HINT = "login_hint"
    }
}
