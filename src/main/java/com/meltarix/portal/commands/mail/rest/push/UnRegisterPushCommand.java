/*
 * Unregisters this device's push token for one mail account and reports whether the server
 * confirmed it. The constructor takes the communicator provider from the application component and
 * creates push preferences. doCommand reads the stored token, turns it into an FCM URN, looks up
 * the push REST service for its OAuth scope provider, then runs the unregister callable as a
 * blocking call.
 */
package com.meltarix.portal.commands.mail.rest.push;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.authentication.network.ServiceNotInitializedException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.UnregisterMailPushCallable;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.interfaces.MailPushRestInterface;
import com.meltarix.portal.push.FirebasePushPreferences;

import timber.log.Timber;

public final class UnRegisterPushCommand implements Command<Boolean> {

    @NonNull
    public final MailCommunicatorProvider mailCommunicatorProvider;

    @NonNull
    public final Account account;

    @NonNull
    public final FirebasePushPreferences pushPreferences;

    public UnRegisterPushCommand(@NonNull final Account account) {
        this.account = account;

        // The provider is taken from the application-wide component at construction, so that
        // component must already exist when the command is created.
        mailCommunicatorProvider = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent()).provideMailCommunicatorProvider
                .get();
        pushPreferences = new FirebasePushPreferences();
    }

    @NonNull
    @Override
    public final Boolean doCommand() throws CommandException {
        // Stays false unless the request runs and returns 204; an empty stored token skips the
        // network and yields false.
        boolean isUnregister = false;
        String pushToken = pushPreferences.getPushToken();

        if (!StringUtils.isEmpty(pushToken)) {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid);
            try {
                // The token is sent as a URN: a token abc becomes urn:fcm:abc.
                String urn = "urn:fcm:" + pushToken;
                UnregisterMailPushCallable unregister = new UnregisterMailPushCallable(mailCommunicator, urn);
                MailCommunicator.Service service = mailCommunicator.services.get(MailPushRestInterface.class);
                // Without a registered push service there is no OAuth scope provider to authorize
                // the call, so it fails before any request is sent.
                if (service == null) {
                    throw new ServiceNotInitializedException(MailPushRestInterface.class);
                }
                // Only HTTP 204 counts as success; any other status, such as 200 or 404, leaves
                // the result false.
                if (mailCommunicator.executeNetworkCallableBlocking(unregister, MailPushRestInterface.class,
                        service.oAuthScopeProvider).raw().code() == 204) {
                    isUnregister = true;
                }
            } catch (RequestException e) {
                // A RequestException is logged with the account's address and swallowed, so the
                // caller gets false rather than an exception.
                Timber.e(e, "Could not unregister push: %s", account.getEmail());
            }
        }
        return isUnregister;
    }
}
