/*
 * Fetches from the REST backend the ids of a folder's mails whose internal date is after a given
 * start, and returns them as an ordered set. The constructor fixes the search condition, and
 * doCommand() resolves the account's communicator, queries the folder's mail path and splits the
 * text body into one id per line. HTTP failures and body-reading errors both go through
 * NetworkCommandHelper, so callers see a single kind of exception.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.core.restmail.sync.ResponseCodeException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import org.apache.commons.collections4.CollectionUtils;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Uses ids search to retrieve the list of mail ids of the messages.
 */
public final class GetMessagesIdsCommand implements Command<Set<String>> {

    /**
     * Resolved once per instance from the concrete application component, so that component must
     * be set up before any command is created.
     */
    public final MailCommunicatorProvider mailCommunicatorProvider =
            ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                    .provideMailCommunicatorProvider.get();

    public final String condition;

    public final String accountUuid;

    public final String folderUid;

    public GetMessagesIdsCommand(String accountUuid, String folderUid, Long mailDateAfter) {
        // A null start date becomes 0, giving "mail.internaldate.after:0"; a value of 1500 gives
        // "mail.internaldate.after:1500".
        long startDate = mailDateAfter != null ? mailDateAfter.longValue() : 0L;
        this.accountUuid = accountUuid;
        this.folderUid = folderUid;
        this.condition = "mail.internaldate.after:" + startDate;
    }

    @Override
    public LinkedHashSet<String> doCommand() throws CommandException {
        // LinkedHashSet keeps the server's order and drops repeated ids.
        LinkedHashSet<String> mailIds = new LinkedHashSet<>();
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid);
            String folderPath = "Folder/" + folderUid + "/Mail";
            Response<ResponseBody> apiResponse = mailCommunicator.getMessagesIds(folderPath, condition);
            if (apiResponse.raw().isSuccessful()) {
                ResponseBody responseBody = apiResponse.body();
                // A successful response with no body returns an empty set, just like a folder with
                // no matches.
                if (responseBody != null) {
                    String idsLines = responseBody.string();
                    // A body "a\r\nb\n\nc\n" splits into "a", "b", "", "c": split drops trailing
                    // empties, and the filter below removes the blank interior one.
                    mailIds.addAll(Arrays.asList(idsLines.split("\\r?\\n")));
                    CollectionUtils.filter(mailIds, object -> !object.isEmpty());
                }
            } else {
                // A 404 becomes a RequestException tagged "GetMessagesIdsCommand_404", which the
                // catch below converts.
                throw new RequestException(new ResponseCodeException("GetMessagesIdsCommand_" + apiResponse.raw().code()), "GetMessagesIdsCommand");
            }
        } catch (RequestException requestException) {
            throw NetworkCommandHelper.convertRequestException(requestException);
        } catch (IOException e) {
            // An IOException is logged and converted like other request failures, so it is not
            // mistaken for a folder with no matches.
            Timber.e(e, "Failed while extracting ids from the response body");
            throw NetworkCommandHelper.convertRequestException(new RequestException(e, "GetMessagesIdsCommand"));
        }

        return mailIds;
    }

}
