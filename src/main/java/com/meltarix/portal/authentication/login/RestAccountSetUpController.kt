/*
 * Finishes sign-in after a code grant: exchanges the code for a user token, stores its refresh
 * token on the Android account for the login name, then creates, persists and post-processes a
 * local account built from the token's brand. setUpAccount runs these steps in order with the
 * private helpers, and its catch blocks remove any local account already created.
 */
package com.meltarix.portal.authentication.login

import android.content.Context

import androidx.core.content.edit

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

import java.io.IOException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

import timber.log.Timber

class RestAccountSetUpController(
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val oAuth2LoginController: OAuth2LoginController,
    private val preferences: PreferencesInterface,
    private val systemAccountManager: SystemAccountManager,
    private val context: Context,
) : AccountSetUpInterface {

    /**
     * Turns a code grant into a stored account. On any failure, a local account that was already
     * created is deleted and the error is rethrown as AutomaticAccountSetupException (a
     * cancellation as it is).
     */
    override suspend fun setUpAccount(container: AuthorizationCodeContainer): Account2 {
        // Stays null until createNewAccount returns, so failures before that point have no local
        // account to delete.
        var account: AccountInterfaceJava? = null
        try {
            val loginName: String = container.loginName.value
            val accountUuid = UUID.randomUUID().toString()
            // The flag is keyed by the same UUID that is later given to AccountDraft; errors
            // inside this helper are only logged.
            disableOAuth2Migration(accountUuid)
            val oauth2UserToken = oAuth2LoginController.codeGrantLogin(container)
            // Written before any local account exists, and none of the catch blocks undo this
            // write.
            systemAccountManager.accountManager.setUserData(
                systemAccountManager.getAndroidAccount(loginName),
                "refresh_token",
                oauth2UserToken.encodedToken,
            )
            // This IllegalArgumentException reaches the generic Exception branch and leaves
            // wrapped in AutomaticAccountSetupException.
            val brand = oauth2UserToken.brand ?: throw IllegalArgumentException("Brand not set!")
            account = moduleAdapter.createNewAccount(AccountDraft(brand, accountUuid, loginName))
            persistAccount(account)
            moduleAdapter.doAfterLoginSteps(account)
            return Account2(account)
        } catch (e: IOException) {
            Timber.e(e, "Network problems")
            account?.let { preferences.deleteAccount(it) }
            throw AutomaticAccountSetupException(e)
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "AutomaticAccountSetupException")
            account?.let { preferences.deleteAccount(it) }
            throw e
        } catch (e: CancellationException) {
            account?.let { preferences.deleteAccount(it) }
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            account?.let { preferences.deleteAccount(it) }
            throw AutomaticAccountSetupException(e)
        }
    }

    private fun disableOAuth2Migration(accountUuid: String) {
        try {
            val prefs = context.getSharedPreferences(
                "com.meltarix.android.clean_refresh_token",
                Context.MODE_PRIVATE,
            )
            prefs.edit {
                putBoolean(accountUuid + ".should_clean_refresh_token", false)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Saves the account's own data first, then adds it to the account list, then marks it as last
     * used by id.
     */
    private fun persistAccount(account: AccountInterfaceJava) {
        account.save(preferences)
        preferences.addNewAccount(account)
        preferences.setLastUsedAccountId(account.id)
    }
}
