/*
 * Looks up the numeric account id for accountUuid through the adapter, then runs
 * GetSpamSettingCommand with it.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand

internal class MailListModuleAdapterImplUpdateSpamSetting(
    private val adapter: MailListModuleAdapterImpl,
    private val accountUuid: String
) {
    suspend operator fun invoke() {
        // The !! throws if the adapter has no id for this UUID.
        val accountIdLong = adapter.getAccountId(accountUuid)!!
        GetSpamSettingCommand(accountIdLong, true).doCommand()
    }
}
