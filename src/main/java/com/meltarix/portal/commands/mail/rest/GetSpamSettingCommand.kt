/*
 * Fetches an account's spam setting from the mail server and stores it on the account, at most
 * once per caching window unless omitTimeout forces a request. The constructor takes preferences
 * and the communicator provider from the application component and resolves the account once.
 * doCommand compares the stored next-check time with the clock, runs the spam setting callable
 * through the communicator's mail account info service, copies any returned spam mode onto the
 * account, moves the next check six hours ahead and saves the account.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.network.SpamSettingCallable
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface

import timber.log.Timber

/**
 * Command used to retrieve spam setting from server. Spam settings are cached so server is hit no more than every 6
 * hours.
 */
class GetSpamSettingCommand(
    accountId: Long,
    private val omitTimeout: Boolean,
) : CompletableCommand {
    private val preferences: Preferences
    private val mailCommunicatorProvider: MailCommunicatorProvider
    /**
     * Resolved once at construction; when it is null, doCommand returns without any request or
     * save.
     */
    private val account: Account?

    init {
        val liveComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        preferences = liveComponent.providePreferencesProvider.get()
        mailCommunicatorProvider = liveComponent.provideMailCommunicatorProvider.get()
        val ctx: Context = liveComponent.provideApplicationContextProvider.get()
        account = preferences.getAccount(accountId)
    }

    @Suppress("TooGenericExceptionCaught")
    @Throws(CommandException::class)
    override fun doCommand() {
        try {
            val acct = account
            if (acct != null) {
                val timeout = acct.spamSettingNextCheck
                // The request runs when the stored next-check time has passed, or at any time when
                // omitTimeout is true.
                if (System.currentTimeMillis() > timeout || omitTimeout) {
                    val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(acct.mUuid)
                    val spamSettingCallable = SpamSettingCallable(mailCommunicator)
                    val service = mailCommunicator.services[MailAccountInfoRetrofitRestInterface::class.java]
                        ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
                    val response = mailCommunicator.executeNetworkCallableBlocking(
                        spamSettingCallable,
                        MailAccountInfoRetrofitRestInterface::class.java,
                        service.oAuthScopeProvider,
                    )
                    // A successful response with a null body keeps the stored spamSettingMode.
                    if (response.isSuccessful) {
                        val body = response.body() as SpamSetting?
                        body?.let { acct.spamSettingMode = it.spamMode }
                    }
                    // The next check moves forward even when the response failed, so an error also
                    // waits the full window: 1000 × 21,600 s gives 21,600,000 ms after now.
                    acct.spamSettingNextCheck = 1000L * SPAM_SETTING_CACHING_TIMEOUT_SECONDS +
                        System.currentTimeMillis()
                    acct.save(preferences, true)
                }
            }
        } catch (e: RequestException) {
            // Only RequestException is caught and logged here; the command then completes without
            // updating the account.
            Timber.e(e, "Error while getting Spam Settings")
        }
    }

    companion object {
        private const val SPAM_SETTING_CACHING_TIMEOUT_SECONDS = 60 * 60 * 6L // 6 hours
    }
}
