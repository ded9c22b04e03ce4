/*
 * Fetches the list of message headers in one folder for one account over the REST interface,
 * passing an eTag so the server can answer "not modified". The constructor builds the folder's
 * messages path. doCommand resolves the account's communicator, checks that the REST service is
 * registered and runs MessagesHeadersCallable as a blocking call. A success returns the parsed
 * body with its ETag and mailbox revision headers attached, a 304 returns a fresh response marked
 * not modified, and any other status returns null.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.authentication.network.ServiceNotInitializedException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MessagesHeadersCallable;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;

import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Response;

public final class DownloadMessagesHeadersCommand implements Command<RestMessagesHeadersListResponse> {
    public final MailCommunicatorProvider mailCommunicatorProvider;
    public final String accountUuid;
    public final String messagesUri;
    public final Integer numberOfMessages;
    public final List<String> conditions;
    public final String eTag;

    public DownloadMessagesHeadersCommand(
        final String accountUuid, final String folderUid, final Integer numberOfMessages, final List<String> conditions, final String eTag
    ) {

        DaggerLiveApplicationComponent.LiveApplicationComponentImpl component =
            (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        this.mailCommunicatorProvider = component.provideMailCommunicatorProvider.get();
        this.eTag = eTag;
        this.accountUuid = accountUuid;
        // Example: folderUid "INBOX" gives "Folder/INBOX/Mail".
        this.messagesUri = "Folder/" + folderUid + "/Mail";
        this.numberOfMessages = numberOfMessages;
        this.conditions = conditions;
    }

    @Override
    public RestMessagesHeadersListResponse doCommand() throws CommandException {
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid);
            MessagesHeadersCallable headersCall = new MessagesHeadersCallable(
                mailCommunicator, messagesUri, numberOfMessages, conditions, eTag);
            MailCommunicator.Service service = mailCommunicator.services.get(MailRetrofitRestInterface.class);
            // The service's OAuth scope provider is needed for the blocking call, so a missing
            // registration is reported before any request is sent.
            if (service == null) {
                throw new ServiceNotInitializedException(MailRetrofitRestInterface.class);
            }
            Response response = mailCommunicator.executeNetworkCallableBlocking(
                headersCall, MailRetrofitRestInterface.class, service.oAuthScopeProvider);

            okhttp3.Response responseRaw = response.raw();
            Headers headers = responseRaw.headers();

            RestMessagesHeadersListResponse messagesHeadersListResponse = null;
            // Only a 2xx response is read as a headers list; the ETag and revision headers are
            // copied onto it for the next conditional request.
            if (responseRaw.isSuccessful()) {
                messagesHeadersListResponse = (RestMessagesHeadersListResponse) response.body();
                messagesHeadersListResponse.setEtag(headers.get("ETag"));
                messagesHeadersListResponse.setXTrinityMailBoxRevision(headers.get("X-TRINITY-MAILBOX-REVISION"));
            }

            // A 304 is not a 2xx, so this branch never overwrites a parsed body; it yields an
            // empty response flagged as unmodified.
            if (responseRaw.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                messagesHeadersListResponse = new RestMessagesHeadersListResponse();
                messagesHeadersListResponse.setModified(false);
            }

            // Null here means the status was neither 2xx nor 304.
            return messagesHeadersListResponse;
        } catch (RequestException e) {
            throw NetworkCommandHelper.convertRequestException(e);
        }
    }
}
