/*
 * Renames an account's sender identities and returns the outcome: for non-EUE accounts it blocks
 * on a remote rename, then syncs a local default identity built from the account's fields and
 * returns the remote result; for EUE accounts it only renames local identities and returns true.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory

class ChangeServerSideIdentitiesCommand(val account: Account, val newName: String) : Command<Any> {

    /**
     * Resolved from the application component when the command is built, so that component must be
     * a LiveApplicationComponentImpl at that point.
     */
    @JvmField
    internal var identityRepo: IdentityRepo = ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).composeDaggerModule
    )

    @Throws(CommandException::class)
    override fun doCommand (): Any {
        val isEue = account.isEue
        val accountId = account.accountId
        val newNameCopy = newName
        if(!isEue){
            // blockingGet holds the calling thread until the Single emits, and rethrows its error.
            val isLegacyUpdateSuccessful = identityRepo.updateRemoteIdentitiesNameSingle(accountId, newNameCopy).blockingGet()
            // Email is preferred; if both are null, orEmpty below stores an empty string.
            val username = account.email ?: account.loginName
            val sendname = account.sendName
            val signature = account.signature
            val ui = Identity(
                accountId = accountId, name = sendname.orEmpty(), email = username.orEmpty(),
                isDefaultSender = true, isDefaultReceiver = true, type = "LOCAL", uri = "", entryDate = "",
                isDeletable = false, signature = signature
            )
            identityRepo.syncIdentitiesBlocking(account.accountId, ui)
            return isLegacyUpdateSuccessful
        }else{
            // No remote call is made, so true is returned unconditionally.
            identityRepo.updateLocalIdentitiesNameBlocking(accountId, newNameCopy)
            return true
        }

    }


}
