/*
 * Removes local mail accounts whose linked Android system account has disappeared. Construction
 * injects dependencies and initializes the application. doCommand then collects the system
 * accounts of this app's account type. Each stored account linked to an account missing from that
 * set is logged with a breadcrumb and removed.
 */
package com.meltarix.portal.receiver

import android.accounts.AccountManager
import com.mail.mobile.android.mail.R
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import javax.inject.Inject
import timber.log.Timber

class AndroidAccountUpdateHandlerCommand : CompletableCommand {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var context: MailApplication

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var crashManager: CrashManager

    /**
     * Injection must come first, because context is a lateinit field set by the inject call, and
     * reading it earlier throws.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
        context.initAfterOnCreate()
    }

    override fun doCommand() {
        val accountManager = AccountManager.get(context)
        val androidAccounts =
            listOf(*accountManager.getAccountsByType(context.getString(R.string.account_type)))
        // A set makes each membership check constant-time instead of scanning the list once per
        // stored account.
        val androidAccountSet = HashSet(androidAccounts)
        for (account in preferences.availableAccounts) {
            // Accounts never linked to an Android account are kept, and only those linked to a
            // now-absent system account are removed.
            if (account.hasAndroidAccount && !androidAccountSet.contains(
                    account.androidAccount
                )
            ) {
                Timber.d("Account for %s is missing - removing mail account.", account.loginName)
                crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        type = Type.USER,
                        message = "System broadcast receiver: Initiate remove account",
                        category = "AMAIL-32406",
                    )
                )
                accountRemover.removeAccountBlocking(account.uuid)
            } else {
                Timber.d("Account for %s never existed or still exists", account.loginName)
            }
        }
    }
}
