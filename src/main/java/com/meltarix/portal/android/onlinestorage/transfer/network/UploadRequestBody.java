/*
 * Request body that streams an entire file from a buffered stream into OkHttp's sink in 1024-byte
 * reads. It reports whole-file progress to every listener at most once per 250 ms, apart from the
 * 100 percent mark. The caller opens and closes the stream; this body only reads from it.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class UploadRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    public final String resKey;
    public final String fileName;
    public final List<SmartDriveNotifications> smartDriveNotifications;
    public final BufferedInputStream inputStream;
    public final NotificationDecider notificationDecider;
    public final Long fileSize;
    public final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
    public final String dbTableId;
    public final boolean isAutoBackup;
    public long uploaded;
    public int read = 0;

    public UploadRequestBody(BufferedInputStream in, List<SmartDriveNotifications> smartDriveNotifications,
                             FileUploadResource fileUploadResource, String dbTableId, boolean isAutoBackup) {
        this.inputStream = in;
        this.smartDriveNotifications = smartDriveNotifications;
        fileSize = fileUploadResource.file.length();
        fileName = fileUploadResource.fileName;
        resKey = fileUploadResource.finalResourceKey;
        this.dbTableId = dbTableId;
        this.isAutoBackup = isAutoBackup;
        uploaded = 0;
        notificationDecider = new NotificationDecider();
    }

    @Override
    public long contentLength() {
        // The file length taken at construction is the declared body size.
        return fileSize;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Reads until the end of the stream rather than counting up to fileSize.
        while ((read = inputStream.read(buffer)) != -1) {
            sink.write(buffer, 0, read);
            uploaded += read;
            // The float division keeps fractions: 512 of 2048 bytes gives 25.0, which is truncated
            // to 25.
            float percent = (uploaded / (float) fileSize) * 100;
            int progress = (int) percent;

            long now = System.currentTimeMillis();
            // Because lastNotificationTime starts at -250, the first read always notifies. Hitting
            // 100 notifies regardless of the interval, so listeners see completion.
            if (now >= notificationDecider.lastNotificationTime + NotificationDecider.PROGRESS_INTERVAL_MS
                    || progress == 100) {
                notificationDecider.lastNotificationTime = now;
                for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                    smartDriveNotification.notifyUploadProgress(progress, fileSize, fileName, resKey, dbTableId, isAutoBackup);
                }
            }
        }
    }
}
