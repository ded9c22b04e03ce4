/*
 * Runs as a Command that returns true once the device is registered for news push and false when
 * no push token exists. Any failure in the server calls or preference writes is wrapped in a
 * CommandException. The constructor injects the communicator provider from the application
 * component. doCommand then takes the account's communicator, registers the receiver, subscribes
 * to the news type, and only afterwards records the type and time in the news preferences.
 */
package com.meltarix.portal.news.push;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.push.FirebasePushPreferences;

/**
 * Registers this device for news push notifications of the given type: the push receiver with
 * the news push service, then the subscription with the news service.
 */
public class RegisterNewsPushCommand implements Command<Boolean> {

    private final AccountInterfaceJava account;

    /**
     * Package-private and not final so the application component can fill it; it is null until the
     * constructor's inject call has run.
     */
    MailCommunicatorProvider mailCommunicatorProvider;

    private final SubscriptionType subscriptionType;

    public RegisterNewsPushCommand(AccountInterfaceJava account, SubscriptionType subscriptionType) {
        super();
        // Injection must happen before doCommand, which reads mailCommunicatorProvider through
        // getMailCommunicator.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        // Fetched before the token check, so an unavailable account fails the command even when no
        // push token exists.
        MailCommunicator communicator = getMailCommunicator();
        NewsPreferenceManager preferenceManager = new NewsPreferenceManager();
        String pushId = new FirebasePushPreferences().getPushToken();
        // Without a push token there is no receiver to register.
        if (pushId.isEmpty()) {
            return false;
        }
        try {
            // The Firebase token becomes the receiver URN; for example, token abc gives
            // urn:fcm:abc. Registration runs first, so if it throws, the subscription is never
            // attempted.
            communicator.registerNewsPush("urn:fcm:" + pushId, preferenceManager.getApplicationId());
            communicator.performNewsServiceRequest(true, subscriptionType);
            // Preferences change only after both calls succeed, so a failure leaves the previous
            // type and date in place.
            preferenceManager.setBreakingNewsSubscriptionType(subscriptionType);
            // Stored as milliseconds since the epoch.
            preferenceManager.setLastPushRegisterDate(System.currentTimeMillis());
        } catch (Exception e) {
            // Any exception from the calls or the preference writes surfaces as one
            // CommandException that keeps the cause.
            throw new CommandException("Error while registering for News Push", e);
        }
        return true;
    }

    /**
     * May throw AccountUnavailableException when no communicator exists for the account's uuid.
     */
    MailCommunicator getMailCommunicator() throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(account.getUuid());
    }
}
