/*
 * Holds the login state for one account: an AccessTokenProvider on the AccountManager, plus a
 * mobile context and scope resolver fetched from the configured endpoint. requestMobileContext
 * fills both fields, and isMobileContextAvailable is true only once both are non-null. Token
 * scopes are then resolved by hint through that resolver. Invalid-grant token errors, and login
 * failures with status 0, are posted as ForceLogoutEvent on the default EventBus.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus

class SmartDriveLoginSession(
    context: Context,
    account: Account,
    private val mobileContextEndpoint: String,
) : LoginSession {

    /**
     * This is the trimmed account name carried by every ForceLogoutEvent.
     */
    val accountName: String = account.name.trim()

    val accessTokenProvider =
        AccessTokenProvider(AccountManager.get(context), account, Dispatchers.IO)

    override val lock = Any()

    private val mobileContextProvider = MobileContextProvider(context, accessTokenProvider)

    var pacExposer: MobileContext? = null

    var scopeResolver: ScopeResolver? = null

    /**
     * It throws until requestMobileContext has set a resolver that knows the hint.
     */
    fun getATScopeByHint(hint: String?): String {
        val scope = scopeResolver?.resolveScope(hint)

        if (scope != null) {
            return scope
        }

        throw ServiceNotInitializedException("Scope for the AT hint: $hint not found")
    }

    /** The scope of the RestFS access token, from the mobile context's RestFS hint. */
    fun getRestFsScope(): String = getATScopeByHint(pacExposer?.restFSAtHint)

    override fun handleTokenInvalidException(exception: Exception) {
        val message = exception.message

        // Only "invalid_grant" messages trigger a logout. A message that also contains
        // "Perm.ACCOUNT_LOCKED" posts code 21, and any other posts code 20.
        if (message != null && message.startsWith("invalid_grant")) {
            if (message.contains("Perm.ACCOUNT_LOCKED")) {
                EventBus.getDefault().post(ForceLogoutEvent(accountName, 21))
            } else {
                EventBus.getDefault().post(ForceLogoutEvent(accountName, 20))
            }
        }
    }

    override fun isMobileContextAvailable(): Boolean {
        return pacExposer != null && scopeResolver != null
    }

    override fun requestMobileContext() {
        try {
            val pacResponse = mobileContextProvider.requestMobileContext(mobileContextEndpoint)
            // A null response clears both fields, so the mobile context then counts as
            // unavailable.
            pacExposer = pacResponse?.mobileContext
            scopeResolver = pacResponse?.scopeResolver
        } catch (exception: LoginException) {
            // Only status 0 posts a logout with the exception's reason, but the exception is
            // rethrown in every case.
            if (exception.status.toInt() == 0) {
                EventBus.getDefault().post(ForceLogoutEvent(accountName, exception.reason))
            }

            throw exception
        }
    }
}
