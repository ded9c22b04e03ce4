/*
 * Fetches the RFC header map of one stored mail from the server. doCommand looks up the account by
 * id and loads the mail locally. It then derives a path from the mail's body URI and sends it
 * through the REST interface with an access token. A successful, non-null response body is copied
 * into the returned map. A missing account, a missing mail, an unsuccessful response or a null
 * body each give an empty map rather than an error. RequestException is converted and rethrown.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

class DownloadMessageRFCHeaderCommand(private val accountId: Long, private val mailId: Long) :
    Command<Map<String, List<String>>> {

    private val mailProviderClient: MailProviderClient
    private val mailCommunicatorProvider: MailCommunicatorProvider
    private val preferences: Preferences

    /**
     * All three dependencies are resolved from the live application component when the command is
     * constructed.
     */
    init {
        val liveApplicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        mailProviderClient = liveApplicationComponent.provideMailProviderClientProvider.get()
        mailCommunicatorProvider = liveApplicationComponent.provideMailCommunicatorProvider.get()
        preferences = liveApplicationComponent.providePreferencesProvider.get()
    }

    override fun doCommand(): Map<String, List<String>> {
        val headers = mutableMapOf<String, List<String>>()
        val account: Account? = preferences.getAccount(accountId)
        if (account != null) {
            // The communicator is keyed by the account's UUID, not by the numeric accountId passed
            // in.
            val mailCommunicator: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid)
            try {
                val mail = mailProviderClient.getMail(mailId)
                if (mail != null) {
                    // A null mailBodyUri makes the non-null assertion throw, and that exception is
                    // not caught here. For example, "../Mail/abc/Body" loses "../", then "/Body",
                    // then "Mail/", leaving "abc". Each replace removes every occurrence of its
                    // substring.
                    val bodyUrl = mail.mailBodyUri!!
                        .replace("../", "")
                        .replace("/Body", "")
                        .replace("Mail/", "")

                    val restInterface = mailCommunicator.services[MailRetrofitRestInterface::class.java]
                        ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
                    val lambda = NetworkCallable { accessToken ->
                        restInterface.instance?.getMessageRFCHeader(accessToken, bodyUrl)
                            ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
                    }
                    val scopes = restInterface.oAuthScopeProvider
                    val response = mailCommunicator.executeNetworkCallableBlocking(lambda,
                        MailRetrofitRestInterface::class.java, scopes)
                    // An unsuccessful status is not an error here; it only leaves the map empty.
                    if (response.isSuccessful) {
                        // The cast is unchecked for the generic key and value types. Because it is
                        // nullable, a null body is skipped instead of throwing.
                        val responseHeaders = response.body() as Map<String, List<String>>?
                        if (responseHeaders != null) {
                            headers.putAll(responseHeaders)
                        }
                    }
                }
            } catch (e: RequestException) {
                throw NetworkCommandHelper.convertRequestException(e)
            }
        }
        return headers
    }
}
