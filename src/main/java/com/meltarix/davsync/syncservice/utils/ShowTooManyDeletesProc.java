/*
 * Posts an ongoing notification saying that a contacts sync wants to delete local entries, and
 * tapping it opens TooManyDeletesActivity with the account, the contacts authority, the deletion
 * count and the notification id as extras. process() does nothing unless both the notification
 * service and the contacts provider can be resolved. The notification id comes from the account,
 * so calls for the same account update one notification and one PendingIntent instead of adding
 * new ones.
 */
package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.provider.ContactsContract;

import androidx.core.app.NotificationCompat;

import com.meltarix.davsync.R;
import com.meltarix.davsync.syncservice.ui.TooManyDeletesActivity;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;

import org.dmfs.jems.procedure.Procedure;

/**
 * Procedure that creates a notification about a pending deletion confirmation.
 */
public final class ShowTooManyDeletesProc implements Procedure<Context> {

    public final Account account;
    public final long localDeletionsCount;
    private final Android15ActivityOptionsProvider android15ActivityOptionsProvider;

    public ShowTooManyDeletesProc(
            final Account account, final long localDeletionsCount,
            final Android15ActivityOptionsProvider android15ActivityOptionsProvider) {
        this.account = account;
        this.localDeletionsCount = localDeletionsCount;
        this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
    }


    @Override
    public void process(final Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(ContactsContract.AUTHORITY, 0);
        if (providerInfo != null && notificationManager != null) {
            // use the label of the contacts provider as service label
            String appName = providerInfo.loadLabel(context.getPackageManager()).toString();

            // The account hash is XORed with a fixed constant. The result is both the notification
            // id and the PendingIntent request code, so each account gets its own slot and a
            // repeat call for the same account reuses it.
            final int notificationId = account.hashCode() ^ 0xcd9f5dbf;

            Intent intent = new Intent(context, TooManyDeletesActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("authority", ContactsContract.AUTHORITY);
            intent.putExtra("numSyncDeletes", localDeletionsCount);
            intent.putExtra("notificationId", notificationId);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code, so a second call for an account carries the new deletion count rather
            // than the old one.
            PendingIntent syncIntent = PendingIntent.getActivity(
                    context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT,
                    android15ActivityOptionsProvider.getAndroid15ActivityOptions());

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "misc_channel");
            builder.setSmallIcon(android.R.drawable.stat_notify_sync);
            builder.setContentTitle(context.getString(R.string.contentServiceSyncNotificationTitle));
            // The contacts provider label found above is filled into the description format
            // string.
            builder.setContentText(String.format(context.getString(R.string.contentServiceTooManyDeletesNotificationDesc), appName));
            builder.setContentIntent(syncIntent);
            Notification notification = builder.build();
            // With FLAG_ONGOING_EVENT set, the user cannot swipe the notification away; it remains
            // until it is cancelled with the "dav" tag and this id.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify("dav", notificationId, notification);
        }
    }
}
