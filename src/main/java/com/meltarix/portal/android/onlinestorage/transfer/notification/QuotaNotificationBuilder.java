/*
 * Posts one notification per account warning that storage is running low. Tapping it or pressing
 * the upgrade button opens the account info screen, and a dismiss button sends a broadcast to a
 * cancel receiver. All three PendingIntents share one request code derived from the account id,
 * and they stay distinct through their actions and intent kinds. The notification is posted with
 * the account id as tag and the fixed id 1346, and the dismiss intent carries that same account id
 * and id as extras.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

public final class QuotaNotificationBuilder {
    public final Context context;
    public final NotificationManagerProxy notificationManagerProxy;
    public final FileNotificationManager fileNotificationManager;

    public QuotaNotificationBuilder(Context context, FileNotificationManager fileNotificationManager,
            NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.fileNotificationManager = fileNotificationManager;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * Shows a notification that the storage space is running out, with an upgrade and a dismiss action.
     */
    public final void showQuotaUpsellingNotification(AccountId accountId, int percentageOfSpaceLeft) {
        // The percentage picks the plural form and is also formatted with a percent sign, so 7
        // selects the form for a count of 7 and fills in "7%".
        String title = context.getResources().getQuantityString(
                R.plurals.cloud_notification_storage_space_running_out_title,
                percentageOfSpaceLeft,
                percentageOfSpaceLeft + "%");
        String text = context.getResources().getString(
                R.string.cloud_notification_storage_space_running_out_text);

        NotificationCompat.Builder notBuilder =
                fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(text);

        Intent contentIntent = new Intent(context, AccountInfoActivity.class);
        contentIntent.putExtra("account_id", accountId);
        contentIntent.putExtra("upselling_key", true);
        // The two activity intents share a request code derived from the account id. Only their actions differ, so
        // Intent.filterEquals keeps them apart and FLAG_CANCEL_CURRENT on the button intent does
        // not cancel this one. Extras do not count toward that comparison.
        contentIntent.setAction("UPGRADE_STORAGE_NOTIFICATION");
        notBuilder.setContentIntent(PendingIntent.getActivity(context,
                accountId.getValue().hashCode(), contentIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        int buttonIcon = R.drawable.cloud_ic_notification_add_shopping_cart;
        String buttonText = context.getString(R.string.cloud_notification_storage_space_running_out_button);
        // This intent uses the same component and extras as the content intent, and only the
        // action differs. With the shared request code, FLAG_CANCEL_CURRENT throws away any
        // earlier button PendingIntent for this account and builds a new one.
        Intent intent = new Intent(context, AccountInfoActivity.class);
        intent.putExtra("account_id", accountId);
        intent.putExtra("upselling_key", true);
        intent.setAction("UPGRADE_STORAGE_BUTTON");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, accountId.getValue().hashCode(),
                intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notBuilder.addAction(buttonIcon, buttonText, pendingIntent);

        int cancelButtonIcon = R.drawable.cloud_ic_action_close;
        String cancelButtonText = context.getString(
                R.string.cloud_notification_storage_space_running_out_button2);
        // The dismiss intent targets a broadcast receiver. A getBroadcast PendingIntent is kept
        // apart from the getActivity ones even though the request code is the same.
        Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
        cancelIntent.setAction("com.meltarix.portal.android.onlinestorage.CANCEL_ACTION");
        cancelIntent.putExtra("NOTIFICATION_ACCOUNT_ID", accountId);
        // id of the quota notification to cancel
        cancelIntent.putExtra("NOTIFICATION_KEY", 1346);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context,
                accountId.getValue().hashCode(), cancelIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notBuilder.addAction(cancelButtonIcon, cancelButtonText, cancelPendingIntent);

        // With auto cancel off, tapping opens the account screen but leaves the warning in place.
        // High priority lets it show as a heads-up on versions that use per-notification priority.
        notBuilder.setAutoCancel(false);
        notBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification upsellingNotification = notBuilder.build();
        // Tagging with the account id gives each account its own quota notification under the
        // shared id 1346, and posting again for the same account replaces it.
        notificationManagerProxy.notify(
                accountId.getValue(),
                1346,
                upsellingNotification);
    }
}
