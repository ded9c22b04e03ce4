/*
 * Drives a netID login for a chosen mail account. It lists eligible accounts, publishes a loading
 * screen state, requests a follow URI and then a shared-login token, and ends by emitting a URL on
 * openUrl. That URL is either the one handed in on success or the redirect URI carrying error
 * parameters. State leaves through three flows: netIdState for the screen, errorState for errors
 * with a redirect delay, and openUrl for the URL to open. queryParameters must be set before a
 * login starts, and relyingPartyName before a hard login, because both are read during the flow.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters.CLIENT_ID
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters.REDIRECT_URI
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters.SCOPE
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters.STATE
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.netid.ui.LoginType.HARD_LOGIN
import com.meltarix.portal.android.mail.netid.ui.LoginType.SOFT_LOGIN
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_CONNECTION
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_PACS_MISCONFIGURATION
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_SHARED_LOGIN_REQUEST
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_UNKNOWN
import com.meltarix.portal.android.mail.netid.ui.NetIdState.LoadingScreenState
import com.meltarix.portal.android.mail.netid.ui.contactbadge.ColorGenerator
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The view model reads CLIENT_ID, REDIRECT_URI, SCOPE and STATE from queryParameters; STATE is not
 * in this set and is appended to error redirects only when present.
 */
internal val REQUIRED_QUERY_PARAMETERS = setOf(
    NetIdQueryParameters.CLIENT_ID,
    NetIdQueryParameters.REDIRECT_URI,
    NetIdQueryParameters.SCOPE,
    NetIdQueryParameters.RESPONSE_TYPE,
    NetIdQueryParameters.CODE_CHALLENGE
)

/**
 * Both request methods map 401 and 403 to their access-denied error and any other failing status
 * to their generic request error.
 */
private val HTTP_CODE_ACCESS_DENIED = setOf(HTTP_UNAUTHORIZED, HTTP_FORBIDDEN)

internal class NetIdViewModel(
    internal val moduleAdapter: NetIdModuleAdapter,
    val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    val loginTimer: LoginTimer
) : ViewModel() {

    // Read when a login needs it: a brand without netID has none, and its request is answered
    // with NETID_ERROR_FEATURE_DISABLED.
    val netIdBrand: NetIdBrand by lazy { moduleAdapter.getNetIdBrand()!! }
    // Must be assigned before loginType, createLoadingState, queryRelyingPartyName or an error
    // redirect reads it, or an UninitializedPropertyAccessException is thrown; a key mapped to
    // null counts as absent.
    lateinit var queryParameters: Map<NetIdQueryParameters, String?>
    // Reset only by startLoginFlow; set by onError and by the first successful redirect, and it
    // guards only the success path of redirectToRelyingParty.
    var isAuthenticationComplete = false
    // Hard-login loading states need it non-null, and onError copies it onto every error it
    // handles.
    var relyingPartyName: String? = null

    // Holds null until the first state is assigned.
    val _netIdState = MutableStateFlow<NetIdState?>(null)
    val netIdState: StateFlow<NetIdState?> = _netIdState

    // replay = 1 keeps the latest error for a collector that subscribes after it was emitted.
    private val _errorState = MutableSharedFlow<NetIdError?>(replay = 1)
    val errorState: SharedFlow<NetIdError?> = _errorState

    // No replay and no buffer, so a URL emitted while nothing collects is lost.
    private val _openUrl = MutableSharedFlow<String>()
    val openUrl: SharedFlow<String> = _openUrl

    // A missing or null scope turns into the text "null" and gives HARD_LOGIN; only a scope that
    // is exactly permission_management after trimming gives SOFT_LOGIN.
    val loginType: LoginType
        get() = if (queryParameters[SCOPE].toString().trim() == "permission_management") SOFT_LOGIN else HARD_LOGIN

    // A RequestException is judged by its cause: an IOException gives a connection error, an
    // IllegalArgumentException a misconfiguration error, and any other cause the caller's
    // fallback. Bare exceptions of those two types map the same way, and anything else, such as a
    // NullPointerException from a missing parameter, gives NETID_ERROR_UNKNOWN.
    private fun mapExceptionToNetIDError(exception: Exception, fallbackError: NetIdError) {
        when (exception) {
            is RequestException -> {
                when (exception.cause) {
                    is IOException -> onError(NETID_ERROR_CONNECTION)
                    is IllegalArgumentException -> onError(NETID_ERROR_PACS_MISCONFIGURATION)
                    else -> onError(fallbackError)
                }
            }
            is IOException -> onError(NETID_ERROR_CONNECTION)
            is IllegalArgumentException -> onError(NETID_ERROR_PACS_MISCONFIGURATION)
            else -> onError(NETID_ERROR_UNKNOWN)
        }
    }

    // Reads loginType and REDIRECT_URI from the queryParameters property, not from the map passed
    // to startLoginFlow. A missing redirect URI makes requireNotNull throw
    // IllegalArgumentException, which startLoginFlow's catch reports as a misconfiguration;
    // sharedLoginUrl starts null and is filled in later through copy.
    private fun createLoadingState(selectedAccount: NetIdAccount) =
        when (loginType) {
            // The account email is substituted into the subtitle here already.
            SOFT_LOGIN -> {
                val header = textsProvider.appContext.getString(R.string.softlogin_headline)
                val subheader = textsProvider.appContext.getString(R.string.softlogin_text)
                    .replace("<VAR>", selectedAccount.email)
                LoadingScreenState(
                    brand = netIdBrand,
                    loginType = loginType,
                    accountName = selectedAccount.email,
                    title = header,
                    subTitlePlaceholder = subheader,
                    sharedLoginUrl = null,
                    redirectUriBase = requireNotNull(queryParameters[REDIRECT_URI]) { "RedirectUri is mandatory" }
                )
            }
            // The relying party name goes into the headline, so relyingPartyName must already be
            // set; otherwise the !! throws and the flow ends with NETID_ERROR_UNKNOWN. The
            // subtitle keeps its <VAR>, which LoadingScreenState replaces with the account email.
            HARD_LOGIN -> {
                val header = textsProvider.appContext.getString(R.string.hardlogin_headline)
                    .replace("<VAR>", relyingPartyName!!)
                val subheader = textsProvider.appContext.getString(R.string.hardlogin_text)
                LoadingScreenState(
                    brand = netIdBrand,
                    loginType = loginType,
                    accountName = selectedAccount.email,
                    title = header,
                    subTitlePlaceholder = subheader,
                    sharedLoginUrl = null,
                    redirectUriBase = requireNotNull(queryParameters[REDIRECT_URI]) { "RedirectUri is mandatory" }
                )
            }
        }

    // Keeps only accounts with a non-empty email, an allowed brand and a country in
    // WHITELISTED_NET_ID_COUNTRIES. isDefault is true only where the AccountId equals the default
    // account's, so with no default account none is marked.
    fun getNetIdAccounts(): ArrayList<NetIdAccount> {

        val defaultAccountId = accountManager.getDefaultAccount()?.accountId
        val accounts = accountManager.getAccounts()

        return accounts.mapNotNull { account ->
            with(account.capabilities) {
                if (!email.isNullOrEmpty() &&
                    setOf(AccountBrand.WEBDE, AccountBrand.GMXNET, AccountBrand.EUE).contains(brand) &&
                    WHITELISTED_NET_ID_COUNTRIES.contains(countryCodeIso)
                ) {
                    account
                } else {
                    null
                }
            }
        }.map { account ->
            // stable badge colour derived from the mail address
            val colorKey = account.accountInterfaceJava.email ?: "Default contact color".lowercase(Locale.ROOT)
            val colors = ColorGenerator.MATERIAL.colors
            // The colour index is the hash remainder made non-negative: with 5 colours and a hash
            // of -7, -7 % 5 is -2 and abs gives index 2, so the same address always picks the same
            // colour.
            NetIdAccount(
                badgeColor = colors[Math.abs(colorKey.hashCode() % colors.size)],
                id = account.accountId.databaseId,
                uuid = account.accountId.uuid,
                name = AccountDisplayNameResolver(accountManager.appContext).getAccountDisplayName(account.accountInterfaceJava.email!!),
                email = account.accountInterfaceJava.email!!,
                isDefault = account.accountId == defaultAccountId
            )
        }.toMutableList() as ArrayList<NetIdAccount>
    }

    // Resets isAuthenticationComplete and shows the loading state before any network call, then
    // asks for a follow URI and a shared-login token for the selected account. Only a successful
    // HTTP status with a non-empty token value publishes a copy of the state that carries
    // sharedLoginUrl; every other outcome ends in onError.
    suspend fun startLoginFlow(
        queryParameters: Map<NetIdQueryParameters, String?>,
        selectedAccount: NetIdAccount
    ) {
        isAuthenticationComplete = false

        try {
            var loadingScreenState = createLoadingState(selectedAccount)
            _netIdState.value = loadingScreenState

            val followUri = followUriBuilder.buildFollowUri(
                selectedAccount,
                queryParameters
            )
            // A null or empty follow URI stops the flow before any token request is sent.
            if (followUri.isNullOrEmpty()) {
                Timber.e("Could not build followUri due to PACs misconfiguration.")
                onError(NETID_ERROR_PACS_MISCONFIGURATION)
                return
            }

            val accountId = AccountId(selectedAccount.uuid, selectedAccount.id)
            val response = netIdModuleNetworkCommunicatorProvider
                .getNetIdModuleNetworkCommunicator(accountId)
                .getSharedLoginToken(
                    selectedAccount.email,
                    followUri
                )
            val sharedLoginUrl = response.body()
            val httpStatus = response.raw().code

            if (response.raw().isSuccessful &&
                !sharedLoginUrl?.value.isNullOrEmpty()
            ) {
                loadingScreenState = loadingScreenState.copy(sharedLoginUrl = sharedLoginUrl?.value!!)
                _netIdState.value = loadingScreenState
            } else {
                Timber.e("Request for sharedLoginUri failed with HTTP error $httpStatus")
                // A 200 response with an empty value is not in the access-denied set, so it
                // reports NETID_ERROR_SHARED_LOGIN_REQUEST.
                if (HTTP_CODE_ACCESS_DENIED.contains(httpStatus)) {
                    onError(error = NETID_ERROR_SHARED_LOGIN_ACCESS_DENIED)
                } else {
                    onError(NetIdError.NETID_ERROR_SHARED_LOGIN_REQUEST)
                }
            }
        } catch (exception: Exception) {
            Timber.e("Login request failed with exception: $exception")
            // Exceptions from building the state, the follow URI or the request all land here; a
            // RequestException with an unrecognised cause falls back to the shared-login request
            // error.
            mapExceptionToNetIDError(exception, NETID_ERROR_SHARED_LOGIN_REQUEST)
        }
    }

    // Returns the partner name for CLIENT_ID without storing it in relyingPartyName, so a caller
    // that needs it for a hard login must assign it. A missing CLIENT_ID throws inside the try and
    // ends as NETID_ERROR_UNKNOWN; a failing status or an empty name reports a client-info error
    // and returns null.
    suspend fun queryRelyingPartyName(selectedAccount: NetIdAccount): String? {
        try {
            val clientId = queryParameters[CLIENT_ID]!!
            val response = netIdModuleNetworkCommunicatorProvider
                .getNetIdModuleNetworkCommunicator(
                    (AccountId(selectedAccount.uuid, selectedAccount.id))
                ).getClientInfo(clientId)
            val httpStatus = response.raw().code
            val clientInfoResponse = response.body()
            if (response.raw().isSuccessful &&
                !clientInfoResponse?.partnerName.isNullOrEmpty()
            ) {
                return clientInfoResponse?.partnerName!!
            } else {
                Timber.e("Request for client name failed with HTTP error $httpStatus")
                if (HTTP_CODE_ACCESS_DENIED.contains(
                        httpStatus
                    )
                ) {
                    onError(NetIdError.NETID_ERROR_CLIENT_INFO_ACCESS_DENIED)
                } else {
                    onError(NetIdError.NETID_ERROR_CLIENT_INFO_REQUEST)
                }
                return null
            }
        } catch (exception: Exception) {
            Timber.e("Client-name request failed with exception: $exception")
            mapExceptionToNetIDError(exception, NetIdError.NETID_ERROR_CLIENT_INFO_REQUEST)
            return null
        }
    }

    /** The account picked on the account screen logs in. */
    fun onAccountSelected(account: NetIdAccount) {
        // Passes the queryParameters property, which therefore has to be set before an account can
        // be picked.
        viewModelScope.launch { startLoginFlow(queryParameters, account) }
    }

    /** The web view reached the redirect URI: the flow ends there, successful or with its error. */
    fun openRedirectUri(success: Boolean, redirectUri: String, error: NetIdError?) {
        // Launched in viewModelScope, so the redirect is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { redirectToRelyingParty(success, redirectUri, error) }
    }

    // Marks the flow complete and attaches relyingPartyName to the error, so any later successful
    // redirect is ignored. An error with a positive redirectDelay goes to errorState for the
    // screen to handle; otherwise the error redirect follows at once, after the minimum waiting
    // time for soft login.
    fun onError(error: NetIdError) = viewModelScope.launch {
        error.partnerName = relyingPartyName
        isAuthenticationComplete = true
        val value = netIdState.value
        // With no state published yet, the flag update is skipped.
        value?.shouldProceedToNext = false
        _netIdState.value = value

        if (error.redirectDelay > 0L) {
            _errorState.emit(error)
        } else {
            viewModelScope.launch {
                /**
                 * Hard Login does not need a minimal waiting timer
                 */
                when (loginType) {
                    SOFT_LOGIN -> loginTimer.ensureMinimumWaitingTime {
                        redirectToRelyingParty(false, "", error)
                    }
                    HARD_LOGIN -> redirectToRelyingParty(false, "", error)
                }
            }
        }
    }

    suspend fun redirectToRelyingParty(successful: Boolean, url: String, error: NetIdError?) {
        if (successful) {
            /**
             * only redirect if flow is NOT complete yet
             */
            if (!isAuthenticationComplete) {
                isAuthenticationComplete = true
                _openUrl.emit(url)
            }
        } else {
            // Generate redirectUri
            val uriBuilder: Uri.Builder?
            if (error != null) {
                uriBuilder = Uri.parse(queryParameters[REDIRECT_URI]!!).buildUpon().apply {
                    appendQueryParameter("error", error.errorCode)
                    appendQueryParameter("error_description", error.errorDescription)
                    if (queryParameters[STATE] != null) {
                        appendQueryParameter("state", queryParameters[STATE])
                    }
                }
            } else {
                throw IllegalStateException("Need a non-null error-code to redirect to partner app in case of failure.")
            }
            // emit suspends until current collectors have taken the URL.
            _openUrl.emit(uriBuilder.build().toString())
        }
    }
}
