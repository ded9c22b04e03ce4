/*
 * Sends a disposition notification for one mail to the REST backend and then clears that mail's
 * pending notification status locally. doCommand() reads the body URI through a cursor from the
 * local provider and turns it into the backend's mail identifier. It then submits the notification
 * and checks the status code. The cursor is closed in a finally block whatever the outcome, and
 * request failures are converted through NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the disposition notification for the provided mail to the backend using REST api.
 *
 */

public final class SendDispositionNotificationRestCommand implements CompletableCommand {

    public final Account account;

    public final long mailId;

    public final MailProviderClient mailProviderClient;

    public final MailCommunicatorProvider mailCommunicatorProvider;

    /**
     * Constructor.
     *
     * @param account      Account.
     * @param mailId       Identifier of the mail.
     */
    public SendDispositionNotificationRestCommand(Account account, long mailId) {
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent =
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        this.mailProviderClient = applicationComponent.provideMailProviderClientProvider.get();
        this.mailCommunicatorProvider = applicationComponent.provideMailCommunicatorProvider.get();
        this.mailId = mailId;
        this.account = account;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDispositionNotificationRestCommand");
        // Declared outside the try so that the finally block can close it even after an exception.
        BetterCursor mailCursor = null;
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid);

            mailCursor = getMailCursor();
            // A missing cursor, or no row for this mail id, ends the command quietly without
            // sending anything.
            if (mailCursor != null && mailCursor.moveToFirst()) {
                final String mailUri = mailCursor.getString("mailBodyURI");

                if (!TextUtils.isEmpty(mailUri)) {
                    // Strips the path to the bare identifier: "../Mail/123/Body" becomes "123".
                    final String mailBody = mailUri.replace("../", "").replace("/Body", "")
                            .replace("Mail/", "");

                    Response<?> response = mailCommunicator.submitDispositionNotification(mailBody);

                    int responseCode = response.raw().code();
                    // Here 200 and 409 count as handled, whereas the deny command expects 204; any
                    // other code throws and leaves the status set.
                    if ((responseCode != HttpURLConnection.HTTP_OK) && (responseCode != HttpURLConnection.HTTP_CONFLICT)) {
                        throw new CommandException("Could not sent notification");
                    } else {
                        mailProviderClient.resetDispositionNotificationStatus(mailId);
                    }
                }
            }
        } catch (RequestException pocketWebServiceError) {
            throw NetworkCommandHelper.convertRequestException(pocketWebServiceError);
        } finally {
            Io.closeQuietly(mailCursor);
        }
    }

    @Override
    public String toString() {
        return "SendDispositionNotificationRestCommand for " + mailId;
    }

    public BetterCursor getMailCursor() {
        // doCommand() reads only mailBodyURI from this projection.
        List<String> fields = List.of("account_id", "mailBodyURI");
        BetterCursor mailCursor = mailProviderClient.getMail(mailId, fields);
        // A null result stays null, which doCommand() treats as no mail found.
        return mailCursor != null ? new BetterCursor(mailCursor) : null;
    }
}
