/*
 * Loads the next PCL message to show for an account and screen location from the local PCL store.
 * The account's properties are copied into the display filter validator before the store is
 * queried. A message with an IAP action that cannot be upsold is dropped. For any message that is
 * returned, its id is handed to the action executor so later clicks carry it.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.Optional

/**
 * Load PCL messages from the local database.
 */
class MailPclMessageProvider(
    internal val pclProvider: PCLProvider,
    internal val mailPclActionExecutor: MailPCLActionExecutor,
    internal val preferences: Preferences,
    private val pclDisplayFilterValidator: PCLDisplayFilterValidator,
    private val iapPclValidator: IapPclValidator
) {

    suspend fun loadPclFromLocalDatabase(account: Account?, pclLocation: PclLocation): Optional<PCLMessage> {
        // With no account, a fixed unified-account id and neutral defaults are used: no
        // capabilities, both inbox flags false and 0% storage used.
        val uuid = account?.uuid ?: "com.meltarix.portal.ui.database.MailProvider.unified_account"
        val featureStates = account?.capabilities ?: setOf()
        val isOneInboxChosen = account?.isOneInboxChosen ?: false
        val hasUsedOneInbox = account?.hasUsedOneInbox ?: false
        val mailStorageFullPercentage = account?.mailaccountQuota?.mailStorageFullPercentageFormatted ?: 0f

        val pclFilterValAccount = PclFilterValidatorAccount(
            uuid,
            featureStates,
            isOneInboxChosen,
            hasUsedOneInbox,
            mailStorageFullPercentage
        )
        // The validator is shared and stateful. Both fields must be set before
        // getMessageToDisplay, and they persist until the next load overwrites them.
        pclDisplayFilterValidator.currentAccount = pclFilterValAccount
        pclDisplayFilterValidator.pclLocation = pclLocation
        val displayMessage = pclProvider.getMessageToDisplay(pclDisplayFilterValidator)

        if (!displayMessage.isPresent()) {
            return displayMessage
        }

        val message = displayMessage.getValue()!!
        // When a message is rejected here, the executor keeps its previous id.
        if (iapPclValidator.isInvalidIapPcl(message)) {
            return Optional()
        }
        val pclId = message.id
        mailPclActionExecutor.setPclId(pclId as String)

        return displayMessage
    }
}
