package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.ui.login.ChangeOAuthPasswordActivity
import kotlinx.coroutines.runBlocking

/**
 * Changes the password of an OAuth2 account by logging in again with the new password, as the
 * re-login does.
 *
 * @return one of [ChangeOAuthPasswordActivity]'s CHANGE_ codes
 */
class ChangeOAuthPasswordCommand(
    private val account: Account,
    private val password: String,
) : Command<Int> {

    override fun doCommand(): Int = runBlocking {
        @Suppress("DEPRECATION")
        val account2 = Account2(account)
        when (AuthenticationModule.getAuthenticationComponent().provideReloginUseCase().relogin(account2, password)) {
            ReloginStatus.SUCCESSFUL -> ChangeOAuthPasswordActivity.CHANGE_SUCESSFUL
            ReloginStatus.ACCOUNT_LOCKED -> ChangeOAuthPasswordActivity.CHANGE_ACCOUNT_LOCKED
            // A relogin that needs the code grant cannot finish on this screen.
            else -> ChangeOAuthPasswordActivity.CHANGE_ERROR
        }
    }
}
