/*
 * Registers the device for mail push notifications on all folders of the account that have sync
 * enabled, and reports whether the server accepted the registration. The command first needs a
 * stored push token and at least one sync-enabled folder. It then sends the account uuid, the
 * token as a URN and a comma-joined list of folder uids through the account's mail communicator.
 * True is returned only when the server answers with HTTP 204.
 */
package com.meltarix.portal.commands.mail.rest.push

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.network.RegisterMailPushCallable
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailPushRestInterface
import com.meltarix.portal.network.requests.RegisterPushBody
import com.meltarix.portal.push.FirebasePushPreferences
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class RegisterPushCommand(private val account: Account) : Command<Boolean> {
    private val folderRepository: FolderRepository
    private val mailCommunicatorProvider: MailCommunicatorProvider
    private val pushPreferences: FirebasePushPreferences

    /**
     * Dependencies come from the application component, which is cast to the concrete live
     * implementation; the cast throws if a different component is installed.
     */
    init {
        val applicationComponentImpl =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        folderRepository = applicationComponentImpl.provideFolderRepositoryProvider.get()
        mailCommunicatorProvider = applicationComponentImpl.provideMailCommunicatorProvider.get()
        pushPreferences = FirebasePushPreferences()
    }

    override fun doCommand(): Boolean {
        val pushToken = pushPreferences.getPushToken()
        val uuid: String = account.uuid
        // Without a token, no request is sent and the command reports failure.
        if (pushToken.isEmpty()) {
            Timber.e("There is no Firebase token for Push Notification")
            return false
        }

        // The folder lookup blocks until it completes; for uids "a" and "b" the result is "a,b".
        val uids = runBlocking {
            folderRepository.getSyncEnabledFolderList(account.accountId)
        }.joinToString(",") { it.uid }
        if (uids.isEmpty()) {
            return false
        }

        // For a token abc the receiver becomes urn:fcm:abc.
        val token = "urn:fcm:$pushToken"
        // Client id, notification type, push receiver URN and folder ids, in that order.
        val body = RegisterPushBody(uuid, "MAIL", token, uids)

        var registered = false
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(uuid)
            val service = mailCommunicator.services[MailPushRestInterface::class.java]
                ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java)
            // The call blocks on the current thread, and the OAuth scope comes from the registered
            // push service.
            mailCommunicator.executeNetworkCallableBlocking(
                RegisterMailPushCallable(mailCommunicator, body),
                MailPushRestInterface::class.java,
                service.oAuthScopeProvider
            ).let { push ->
                registered = push.code() == 204
            }
        } catch (exception: RequestException) {
            // A RequestException is logged with the account email and ends in a false result, not
            // a thrown error.
            Timber.e(exception, "Could not register push: %s", account.email)
        }

        return registered
    }
}
