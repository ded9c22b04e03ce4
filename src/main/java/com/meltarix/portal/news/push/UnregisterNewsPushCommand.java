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
 * Class to stop push notification.
 */

public class UnregisterNewsPushCommand implements Command<Boolean> {

    private final AccountInterfaceJava account;

    MailCommunicatorProvider mailCommunicatorProvider;

    private final SubscriptionType subscriptionType;

    /**
     * Creates command with default type (notification).
     *
     * @param account from which to stop pushes.
     */
    public UnregisterNewsPushCommand(AccountInterfaceJava account) {
        this(account, SubscriptionType.NOTIFICATION);
    }

    /**
     * Constructor for command.
     *
     * @param account          from which to stop pushes.
     * @param subscriptionType type of news notifications to be stopped.
     */
    public UnregisterNewsPushCommand(AccountInterfaceJava account, SubscriptionType subscriptionType) {
        super();
        // Injection has to happen before doCommand(), because getMailCommunicator() reads the
        // injected mailCommunicatorProvider field.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        // This call sits outside the try, so its AccountUnavailableException is not wrapped in the
        // unregistering CommandException.
        MailCommunicator communicator = getMailCommunicator();
        NewsPreferenceManager preferenceManager = new NewsPreferenceManager();
        FirebasePushPreferences firebasePush = new FirebasePushPreferences();
        // Any failure becomes a CommandException. Local preferences are updated last, so a failed
        // remote call leaves the stored subscription type and register date unchanged.
        try {
            String pushId = firebasePush.getPushToken();

            // Without a stored push token, the push unregistration is skipped, but the news
            // service request and the local reset still run.
            if (!pushId.isEmpty()) {
                // The token is sent with the "urn:fcm:" prefix.
                communicator.unregisterNewsPush("urn:fcm:" + pushId, preferenceManager.getApplicationId());
            }

            //Tell the news service that we got unsubscribed
            communicator.performNewsServiceRequest(false, subscriptionType);

            //Tell the app that we are no longer subscribed
            preferenceManager.setBreakingNewsSubscriptionType(SubscriptionType.NOT_SUBSCRIBED);

            //reset last register date
            preferenceManager.setLastPushRegisterDate(0);

        } catch (Exception e) {
            throw new CommandException("Error while unregistering for News Push", e);
        }
        // Only ever returns true. Failures surface as exceptions, never as false.
        return true;
    }

    MailCommunicator getMailCommunicator() throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(account.getUuid());
    }

}
