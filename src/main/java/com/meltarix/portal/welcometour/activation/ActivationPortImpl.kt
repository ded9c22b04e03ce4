package com.meltarix.portal.welcometour.activation

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionResult
import com.meltarix.portal.ui.login.MailLoginAdapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ActivationPortImpl(
    private val mailLoginAdapter: MailLoginAdapter,
    private val accountManager: AccountManager,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * @return [ActionResult] as [ActionResult.Success] when online storage enabled, [ActionResult.Error] otherwise
     */
    suspend fun enableAutoBackup(): ActionResult {
        return try {
            // No last-entered account makes `!!` throw, which the catch below turns into an Error
            // result.
            val lastUsedAccount = accountManager.getLastEnteredAccount()!!
            val uuid = lastUsedAccount.accountId.uuid
            MailLoginAdapter.enableAutoBackup(uuid)
            ActionResult.Success
        } catch (e: Exception) {
            ActionResult.Error(e)
        }
    }

    /**
     * @return [ActionResult] as [ActionResult.Success] when registration for news push successful, [ActionResult.Error] otherwise
     */
    suspend fun subscribeForNewsPush(): ActionResult {
        return try {
            val lastUsedAccount = accountManager.getLastEnteredAccount()!!
            mailLoginAdapter.subscribeForNewsPush(lastUsedAccount)
            ActionResult.Success
        } catch (e: Exception) {
            ActionResult.Error(e)
        }
    }

    /**
     * Checks the ID of the action to be executed and calls the relevant function for that action
     * @throws NotImplementedError when the action is not handled here
     */
    suspend fun execute(
        actionId: ActionId
    ): ActionResult = withContext(ioDispatcher) {
        // Runs on the IO dispatcher, so both helpers do their account and adapter calls off the
        // caller's thread.
        when (actionId) {

            ActionId.CONTACTS_SYNC_ACTIVATION,
            ActionId.CALENDAR_SYNC_ACTIVATION,
            ActionId.NOTIFICATION_PERMISSION_ACTIVATION -> {
                // nothing is done for this action beyond its permissions
                ActionResult.Success
            }

            ActionId.NEWS_PUSH_ACTIVATION -> {
                subscribeForNewsPush()
            }

            ActionId.AUTO_BACKUP_ACTIVATION -> {
                enableAutoBackup()
            }

            else -> {
                // Unknown ids throw here instead of returning an Error result, so callers must
                // catch this themselves.
                throw NotImplementedError("Action $actionId is not implemented in ActivationPortImpl")
            }
        }
    }
}
