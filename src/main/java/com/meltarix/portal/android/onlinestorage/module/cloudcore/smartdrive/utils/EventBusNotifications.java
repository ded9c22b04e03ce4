/*
 * Each download method posts a DownloadProgressEvent and each upload method an UploadProgressEvent
 * on the default EventBus, most passing a fixed integer code of their own. All methods except
 * notifyUploadStart first check hasSubscriberForEvent and drop the event when no one listens;
 * upload start is posted sticky without that check so a subscriber registering later still
 * receives it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Execute SmartDrive notifications.
 * <p>
 * Notifications are sent through an {@link EventBus} implementation.
 */
public final class EventBusNotifications implements SmartDriveNotifications {


    @Override
    public void notifyDownloadError(@NonNull String reason) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            // With no resource ID available here, the first argument is the text "2147483647" made
            // from Integer.MAX_VALUE.
            EventBus.getDefault().post(new DownloadProgressEvent(
                    String.valueOf(Integer.MAX_VALUE), 7, reason));
        }
    }

    @Override
    public void notifyDownloadProgress(int progress, long bytesDownloaded, @NonNull String resourceId, @Nullable String resourceType, @NonNull String dstPath) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            EventBus.getDefault().post(new DownloadProgressEvent(
                    resourceId, bytesDownloaded, 2, progress, resourceType));
        }
    }

    @Override
    public void notifyDownloadSuccess(@NonNull String resourceId) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            EventBus.getDefault().post(new DownloadProgressEvent(resourceId, 3));
        }
    }

    @Override
    public void notifyDownloadCancelled(@NonNull String resourceId, @Nullable String notificationAction) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            // The notification action may be null and is forwarded unchanged.
            EventBus.getDefault().post(new DownloadProgressEvent(
                    resourceId, 6, notificationAction));
        }
    }

    @Override
    public void notifyDownloadCacheHit(@NonNull String resourceId) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            EventBus.getDefault().post(new DownloadProgressEvent(resourceId, 5));
        }
    }

    @Override
    public void notifyDownloadStart(long contentLength, @NonNull String contentUri, @Nullable String resourceType) {
        if (EventBus.getDefault().hasSubscriberForEvent(DownloadProgressEvent.class)) {
            // Unlike the other download events, the start event carries the content URI and length
            // rather than a resource ID.
            EventBus.getDefault().post(new DownloadProgressEvent(
                    1, resourceType, contentUri, contentLength));
        }
    }

    @Override
    public void notifyUploadProgress(int progress, long total, @NonNull String ancestorId,
                                     @NonNull String name, @NonNull String parent, boolean isOverwriting) {
        if (EventBus.getDefault().hasSubscriberForEvent(UploadProgressEvent.class)) {
            // Posted only to existing subscribers, unlike the sticky start event, so a late
            // subscriber sees the start but none of the earlier progress.
            EventBus.getDefault().post(new UploadProgressEvent(
                    parent, total, 11, progress, ancestorId));
        }
    }

    @Override
    public void notifyUploadStart(long totalBytesToSend, @NonNull String ancestorId, @NonNull String name) {
        // EventBus keeps this latest sticky UploadProgressEvent and delivers it to sticky
        // subscribers when they register, until it is removed or replaced by another sticky event
        // of the same type.
        EventBus.getDefault().postSticky(new UploadProgressEvent(
                10, ancestorId, name, totalBytesToSend));
    }

    @Override
    public void notifyUploadSuccess() {
        if (EventBus.getDefault().hasSubscriberForEvent(UploadProgressEvent.class)) {
            // Success carries no ancestor ID or name.
            EventBus.getDefault().post(new UploadProgressEvent());
        }
    }

    @Override
    public void notifyUploadCancelled(@NonNull String ancestorId) {
        if (EventBus.getDefault().hasSubscriberForEvent(UploadProgressEvent.class)) {
            EventBus.getDefault().post(new UploadProgressEvent(
                    ancestorId));
        }
    }
}
