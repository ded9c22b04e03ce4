package com.meltarix.portal.news

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType

/**
 * Wrapper around the news push registration command.
 */
class NewsPushCommandWrapper {

    /**
     * Registers new push endpoint for the given [Account].
     */
    @Throws(CommandException::class)
    fun registerForNewsPush(account: Account, subscriptionType: SubscriptionType): Boolean {
        // A new command is built per call. Its result is returned unchanged, and CommandException
        // is not caught here.
        return RegisterNewsPushCommand(account, subscriptionType).doCommand()
    }

}
