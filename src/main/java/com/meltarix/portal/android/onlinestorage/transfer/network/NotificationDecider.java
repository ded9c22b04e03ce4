package com.meltarix.portal.android.onlinestorage.transfer.network;

public final class NotificationDecider {

    // minimum time between two progress notifications
    static final int PROGRESS_INTERVAL_MS = 250;
    /**
     * Starts one interval in the past so the first write always notifies.
     */
    public long lastNotificationTime = - PROGRESS_INTERVAL_MS;
}
