/*
 * Subclasses put their work in handleIntent and supply a notification title, and onHandleIntent is
 * final, so subclasses cannot bypass the wrapper. On API 26 and later the wrapper promotes the
 * service to the foreground before the work. It removes the notification in a finally block, so
 * the notification goes away even when handleIntent throws.
 */
package com.meltarix.portal.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mail.mobile.android.mail.R;

/**
 * Notify the system that this is an actively running foreground service, if running with SDK 26 or higher.
 */
public abstract class ForegroundIntentService extends IntentService {

    /**
     * One fixed ID for every subclass unless getForegroundNotificationId is overridden.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = -1235;

    public ForegroundIntentService(String name) {
        super(name);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(getForegroundNotificationId(), getForegroundNotification());
        }

        try {
            handleIntent(intent);
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
        }
    }

    protected Notification getForegroundNotification() {
        // Low-priority, ongoing, local-only notification on the misc_channel channel, with a title
        // supplied by the subclass.
        return new NotificationCompat.Builder(this, "misc_channel")
                .setContentTitle(getNotificationTitle())
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setSmallIcon(R.drawable.ic_sync_on)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLocalOnly(true)
                .build();
    }

    protected abstract String getNotificationTitle();

    protected int getForegroundNotificationId() {
        return FOREGROUND_NOTIFICATION_ID;
    }

    protected abstract void handleIntent(Intent intent);
}
