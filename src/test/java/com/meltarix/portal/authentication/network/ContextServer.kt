package com.meltarix.portal.authentication.network

import android.os.Looper
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientCredentials
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactory
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a stored mail.com account whose service directory (the mobile context) a local
 * MockWebServer serves, with the sections [sections] gives for the server's base URL (services take
 * the scope "svc"); [service] answers the services' requests. The sign-in clients' credentials are
 * not shipped, so the account's communicator is built as NetworkCommunicatorProvider builds it, with
 * the context endpoint pointed at the server, and the context is loaded, as the login leaves it.
 */
class ContextServer(sections: (String) -> String, private val service: (RecordedRequest) -> MockResponse?) : AutoCloseable {
    val server = MockWebServer()
    val account: Account

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/context/MobileMailContext") {
                    MockResponse().setBody("""{"at-scopes":{"svc":"svc","context":"context"},${sections(server.url("/").toString())}}""")
                } else {
                    service(request) ?: MockResponse().setResponseCode(404)
                }
        }
        server.start()
        val provider = AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val (stored, communicators) = storeAccount(server, AccountBrand.MAILCOM, "svc", listOf(provider))
        account = stored
        val communicator = communicators.single()
        runBlocking(Dispatchers.IO) { communicator.requestPAC() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun close() = server.shutdown()
}

/**
 * Stores a new account of [brand] as the login creates and stores one, with its refresh token and
 * the access tokens of "context" and [scope], and builds its communicator for each of [providers]
 * as NetworkCommunicatorProvider builds it, with the context endpoint pointed at [server].
 */
internal fun storeAccount(
    server: MockWebServer,
    brand: AccountBrand,
    scope: String,
    providers: Collection<NetworkCommunicatorProvider>,
): Pair<Account, List<NetworkCommunicator>> {
    val app = RuntimeEnvironment.getApplication()
    val preferences = ComponentProvider.getApplicationComponent().getPreferences()
    val account = AuthenticationModule.getAuthenticationComponent().provideModuleAdapter()
        .createNewAccount(AccountDraft(brand, UUID.randomUUID().toString(), "user@mail.com"))
    val systemAccounts = android.accounts.AccountManager.get(app)
    val androidAccount = account.androidAccount
    systemAccounts.addAccountExplicitly(androidAccount, "", null)
    systemAccounts.setUserData(androidAccount, "refresh_token", "rt")
    listOf("context", scope).forEach { systemAccounts.setAuthToken(androidAccount, it, "at-$it") }
    account.save(preferences)
    preferences.addNewAccount(account)
    preferences.setLastUsedAccountId(account.id)
    // The cloud module lists the stored cloud accounts as it starts (the login tells it of a new one).
    if (Capability.CLOUD in account.capabilities) {
        com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent().onlineStorageAccountManager.addAccount(account)
    }

    val account2 = Account2(account)
    val tokens = AccessTokenProvider(systemAccounts, androidAccount, Dispatchers.IO)
    val clients = JsonOAuth2ClientFactory(
        server.url("/token").toString(), server.url("/authorize").toString(), server.url("/context/").toString(),
        JsonOAuth2ClientCredentials("app", "secret"),
    )
    return account to providers.map { provider ->
        NetworkCommunicator(
            tokens,
            MobileContextLoginSession(
                MobileContextProvider(app, tokens), clients,
                MobileContextReceiver(provider, account2), LogoutReceiver(provider, account2)
            )
        ).also { provider.accountToNetworkCommunicator[account2.accountId] = it }
    }
}
