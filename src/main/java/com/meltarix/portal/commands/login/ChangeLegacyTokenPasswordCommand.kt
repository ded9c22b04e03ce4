package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.login.reenter.ChangePasswordStatus
import timber.log.Timber
import java.net.URISyntaxException
import javax.inject.Inject

/**
 * Changes the password for a legacy token account by logging in again
 * through [LegacyLoginController.login] with the new password.
 *
 * @property account The account to change the password for
 * @property password The new password to use for re-authentication
 */
class ChangeLegacyTokenPasswordCommand(
    private val account: Account,
    private val password: String
) : Command<ChangePasswordStatus> {

    /**
     * Filled by the injection in init, so it is set before doCommand runs.
     */
    @Inject
    @Suppress("LateinitUsage")
    internal lateinit var loginController: LegacyLoginController

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Executes the password change operation by re-authenticating the account.
     *
     * @return [ChangePasswordStatus.CHANGE_SUCCESSFUL] if re-authentication succeeds,
     *         [ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED] if the account is locked,
     *         [ChangePasswordStatus.CHANGE_ERROR] for other errors
     */
    override fun doCommand(): ChangePasswordStatus {
        // Only URI and login failures become statuses. Any other exception reaches the caller.
        return try {
            // Re-login to account
            loginController.login(AccountBrand.getFromInt(account.brand), account.loginName.orEmpty(), password)
            // Success means login returned without throwing.
            ChangePasswordStatus.CHANGE_SUCCESSFUL
        } catch (e: URISyntaxException) {
            Timber.e(e, "Could not change password")
            ChangePasswordStatus.CHANGE_ERROR
        } catch (e: LoginException) {
            Timber.e(e, "Error setting up account.")
            // Reason 21 marks a locked account
            if (e.reason == 21) {
                ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED
            } else {
                // Every other login failure reason maps to the generic error status.
                ChangePasswordStatus.CHANGE_ERROR
            }
        }
    }
}
