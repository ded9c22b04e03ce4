/*
 * Handles the "NEWS" push type: it re-registers the chosen news account with the server at most
 * about once a week, and turns incoming news messages into a notification that opens the news URL.
 * The constructor injects its fields first and then reads the feature flag once, so the cached
 * flag stays fixed for this object's lifetime. registerPush asks shouldRegister whether the
 * one-week keep-alive window has passed, picks a subscription type, tracks it and hands a
 * RegisterNewsPushCommand to the command executor. handlePushMessage always stores the message,
 * but only posts a notification, built from createPendingIntent and createNotification, when
 * breaking-news notifications are enabled.
 */
package com.meltarix.portal.news.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.module.Push;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.HostActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsPushHandler implements Push {

    public static final String NEWS_PUSH_INTENT_EXTRA_MESSAGE = "message";
    public static final String NEWS_PUSH_INTENT_EXTRA_URL = "event-url";
    public static final String PUSH_TYPE_NEWS = "NEWS";
    public static final String URL_EXTRA = "URL_EXTRA";
    public static final String ACTION_OPEN_NEWS_WITH_URL = "action_open_news_with_url";

    /**
     * 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, the keep-alive interval that shouldRegister
     * compares against.
     */
    public static final long ONE_WEEK_MILLISECONDS = 1000L * 60L * 60L * 24L * 7L;

    @Inject
    Context context;

    @Inject
    Tracker trackerHelper;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    NewsPushAccountManager newsPushAccountManager;

    @Inject
    FeatureManager featureManager;

    @Inject
    Android15ActivityOptionsProvider android15ActivityOptionsProvider;

    private final NewsPreferenceManager newsPreferenceManager;
    private final boolean breakingNewsHighlightEnabled;

    @SuppressWarnings("WeakerAccess")
    public NewsPushHandler() {
        // This must run before the flag is read below, because featureManager is an injected field
        // and is still null until then.
        ComponentProvider.getApplicationComponent().inject(this);
        newsPreferenceManager = new NewsPreferenceManager();
        // Cached once here, so shouldRegister does not see later changes to this toggle, while
        // isFCMRequired reads it fresh on each call.
        breakingNewsHighlightEnabled = featureManager.isFeatureEnabled(
                FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED
        );
    }

    @Override
    public void registerPush(String regid) {
        if (shouldRegister()) {
            Timber.d("registerPush");
            Account account = ComponentProvider.getApplicationComponent().getPreferences()
                    .getAccount(newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager));

            // If no stored account matches the news push account ID, nothing is tracked or sent.
            if (account == null) {
                return;
            }

            Timber.d("registerPushfor account %s", account);
            SubscriptionType type = newsPreferenceManager.getSubscriptionType();

            // Without a subscription the account is still registered with the badge type.
            if (type == SubscriptionType.NOT_SUBSCRIBED) {
                type = SubscriptionType.NEWS_BADGE;
            }

            // The tracker section depends on the final type, so it must be chosen after the
            // NOT_SUBSCRIBED rewrite above.
            trackerHelper.callTracker(account.getId(), getTrackerSectionForSubscriptionType(type), new ArrayList<>());
            rxCommandExecutor.execute(new RegisterNewsPushCommand(account, type));
        }
    }

    /**
     * NEWS_BADGE maps to NEWS_PUSH_ON_AUTO and every other type maps to NEWS_PUSH_ON.
     */
    private TrackerSection getTrackerSectionForSubscriptionType(SubscriptionType type) {
        return type == SubscriptionType.NEWS_BADGE ? MailTrackerSections.NEWS_PUSH_ON_AUTO : MailTrackerSections
                .NEWS_PUSH_ON;
    }

    protected boolean shouldRegister() {
        long currentTimeMillis = System.currentTimeMillis();
        if (breakingNewsHighlightEnabled) {
            // The check is strict: if the last keep-alive was at 1,000 ms, then at now =
            // 604,801,000 the sum equals now and the result is false, while at 604,801,001 it is
            // true.
            return newsPreferenceManager.getLastPushKeepAliveDate() + ONE_WEEK_MILLISECONDS < currentTimeMillis;
        } else {
            // Without the always-subscribed flag, the user must also have breaking-news
            // notifications switched on.
            return newsPreferenceManager.isBreakingNewsNotificationEnabled()
                    && newsPreferenceManager.getLastPushKeepAliveDate() + ONE_WEEK_MILLISECONDS < currentTimeMillis;
        }
    }

    @Override
    public void handlePushMessage(Intent data) {

        // Stored before the enabled check, so the message is kept even when no notification is
        // shown.
        newsPreferenceManager.storeBreakingNewsAttentionMessage(data);
        if (!newsPreferenceManager.isBreakingNewsNotificationEnabled()) {
            return;
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context, "breaking_news_channel"
        );
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(
                context
        );

        final String message = data.getStringExtra(NEWS_PUSH_INTENT_EXTRA_MESSAGE);
        final String sender = context.getString(R.string.label) + " " + context.getString(
                R.string.news_notification_title
        );

        // getStringExtra returns null when the extra is absent, so the intent may carry a null
        // URL.
        String url = data.getStringExtra(NEWS_PUSH_INTENT_EXTRA_URL);
        PendingIntent pendingContentIntent = createPendingIntent(url);

        // A fixed tag and id of 1 mean each new news push replaces the previous notification
        // instead of adding another.
        notificationManager.notify(
                PUSH_TYPE_NEWS,
                1,
                createNotification(notificationBuilder, message, sender, pendingContentIntent)
        );

        trackerHelper.callAccountIndependentTracker(
                MailTrackerSections.NEWS_PUSH_RECEIVED,
                new ArrayList<>()
        );

    }

    @NonNull
    protected PendingIntent createPendingIntent(String url) {
        final Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(URL_EXTRA, url);
        intent.setAction(ACTION_OPEN_NEWS_WITH_URL);
        // NEW_TASK together with CLEAR_TASK clears any existing task, so HostActivity starts as
        // the root of a fresh task.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        // Opens the news URL in HostActivity when the notification is tapped
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // With request code 0 and UPDATE_CURRENT, an existing matching PendingIntent is reused and
        // its extras are replaced, so the latest URL wins; IMMUTABLE stops the receiver from
        // changing the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return stackBuilder.getPendingIntent(0, flags, android15ActivityOptionsProvider.getAndroid15ActivityOptions());
    }

    @NonNull
    protected Notification createNotification(
            @NonNull NotificationCompat.Builder notificationBuilder,
            String message,
            String sender,
            PendingIntent pendingContentIntent) {
        return notificationBuilder
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(R.drawable.ic_magazin_notification)
                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(sender)
                .setContentText(message)
                .setContentIntent(pendingContentIntent)
                .setChannelId("breaking_news_channel")
                .setAutoCancel(true)
                .build();
    }

    @Override
    public String getSupportedFCMType() {
        return PUSH_TYPE_NEWS;
    }

    @Override
    public boolean isFCMRequired() {
        // Either the user's setting or the live feature flag makes FCM necessary.
        return newsPreferenceManager.isBreakingNewsNotificationEnabled() ||
                featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);
    }

}
