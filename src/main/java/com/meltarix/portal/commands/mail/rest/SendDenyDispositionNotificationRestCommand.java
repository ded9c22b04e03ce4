/*
 * Tells the REST backend that the disposition notification for one mail is denied, then clears
 * that mail's pending notification status in the local store. The constructor pulls the mail
 * provider client and communicator provider from the application component. doCommand() turns the
 * given body URI into the backend's mail identifier, checks that the REST service is initialized
 * and runs the deny request as a blocking call. Only an accepted response resets the local status,
 * and request failures are converted through NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.authentication.network.ServiceNotInitializedException;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.DenyDispositionNotificationRequest;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;

import java.net.HttpURLConnection;

import okhttp3.Response;

import timber.log.Timber;

/**
 * Sends the denial of the notification for the provided Uri to the backend using REST api.
 *
 */

public final class SendDenyDispositionNotificationRestCommand implements CompletableCommand {

    public final Account account;

    public final long mailId;

    public final String mailBodyUri;

    public final MailProviderClient mailProviderClient;

    public final MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * Constructor.
     *
     * @param account      Account.
     * @param mailId       Identifier of the mail.
     * @param mailBodyUri  The URI of the mail body to send the notification.
     */
    public SendDenyDispositionNotificationRestCommand(Account account, long mailId, String mailBodyUri) {
        // Dependencies come from the concrete application component rather than from arguments, so
        // that component must exist before the command is built.
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent =
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        this.mailProviderClient = applicationComponent.provideMailProviderClientProvider.get();
        this.mailCommunicatorProvider = applicationComponent.provideMailCommunicatorProvider.get();
        this.mailId = mailId;
        this.account = account;
        this.mailBodyUri = mailBodyUri;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDenyDispositionNotificationRestCommand");
        try {
            // The communicator is looked up before the URI check, so a lookup failure surfaces
            // even when there is nothing to send.
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid);


            // A null or empty URI sends nothing, leaves the status untouched and returns normally.
            if (!TextUtils.isEmpty(mailBodyUri)) {
                // Each replace removes every occurrence, so "../Mail/123/Body" becomes
                // "Mail/123/Body", then "Mail/123", then "123".
                final String mailBody = mailBodyUri.replace("../", "").replace("/Body", "")
                                .replace("Mail/", "");

                // The deny call runs on the REST service, which has to be initialized
                DenyDispositionNotificationRequest denyCall =
                        new DenyDispositionNotificationRequest(mailCommunicator, mailBody);
                MailCommunicator.Service service = mailCommunicator.services.get(MailRetrofitRestInterface.class);
                // Without a registered REST service there is no OAuth scope provider for the call,
                // so the command stops before any request.
                if (service == null) {
                    throw new ServiceNotInitializedException(MailRetrofitRestInterface.class);
                }
                Response response = mailCommunicator.executeNetworkCallableBlocking(denyCall,
                        MailRetrofitRestInterface.class, service.oAuthScopeProvider).raw();

                int responseCode = response.code();
                // 204 and 409 both count as handled and reset the status; any other code, such as
                // 500, throws and leaves the status set.
                if ((responseCode != HttpURLConnection.HTTP_NO_CONTENT) && (responseCode != HttpURLConnection.HTTP_CONFLICT)) {
                    throw new CommandException("Could not sent notification");
                } else {
                    Timber.d("Notification sent, response %s", response.message());
                    mailProviderClient.resetDispositionNotificationStatus(mailId);
                }
            }
        } catch (RequestException pocketWebServiceError) {
            throw NetworkCommandHelper.convertRequestException(pocketWebServiceError);
        }
    }

    @Override
    public String toString() {
        return "SendDenyDispositionNotificationRestCommand for " + mailId;
    }
}
