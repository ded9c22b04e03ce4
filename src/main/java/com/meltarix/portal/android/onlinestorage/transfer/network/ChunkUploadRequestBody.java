/*
 * Request body for one chunk of a chunked upload. writeTo copies chunkInfo.size bytes into the
 * OkHttp sink in buffer-sized reads, starting from the RandomAccessFile's current file pointer.
 * Progress is reported as a percentage of the whole file, offset by what earlier chunks already
 * reached. Notifications are throttled through a NotificationDecider to one per 250 ms, except at
 * 100.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.ChunkInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ChunkUploadRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    public final String resKey;
    public final String fileName;

    public long uploaded;
    public final RandomAccessFile randomAccessFile;
    public final ChunkInfo chunkInfo;
    /**
     * Whole-file percentage reached before this chunk; this chunk's own share is added to it.
     */
    public final int fileProgress;
    public final ArrayList<SmartDriveNotifications> smartDriveNotifications;
    public final NotificationDecider notificationDecider;
    public final Long fileSize;
    public byte[] buffer;
    public final String dbTableId;
    public final boolean isAutoBackup;
    public int read;

    public ChunkUploadRequestBody(ChunkInfo chunkInfo, RandomAccessFile randomAccessFile, int fileProgress, ArrayList<SmartDriveNotifications> smartDriveNotifications,
                                  FileUploadResource fileUploadResource, String dbTableId, boolean isAutoBackup) {
        this.chunkInfo = chunkInfo;
        this.randomAccessFile = randomAccessFile;
        this.fileSize = fileUploadResource.file.length();
        this.resKey = fileUploadResource.finalResourceKey;
        this.fileName = fileUploadResource.fileName;
        this.fileProgress = fileProgress;
        this.smartDriveNotifications = smartDriveNotifications;
        this.dbTableId = dbTableId;
        this.isAutoBackup = isAutoBackup;
        uploaded = 0;
        notificationDecider = new NotificationDecider();
        read = 0;
        buffer = new byte[1024];
    }

    @Override
    public long contentLength() {
        // Declares the chunk length, not the file length, as the body size.
        return chunkInfo.size;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        while ((read = randomAccessFile.read(buffer)) > 0) {
            sink.write(buffer, 0, read);
            uploaded += read;
            // The percent is of the whole file. With fileProgress 40, fileSize 4096 and 1024 bytes
            // of this chunk sent, the total is 25 + 40 = 65.
            float percent = (uploaded / (float) fileSize) * 100;
            int currentProgress = (int) percent;
            int totalFileProgress = currentProgress + fileProgress;

            long now = System.currentTimeMillis();
            // lastNotificationTime starts at -250, so the first read always notifies. Reaching
            // exactly 100 bypasses the throttle so the final value is sent.
            if (now >= notificationDecider.lastNotificationTime + NotificationDecider.PROGRESS_INTERVAL_MS
                    || totalFileProgress == 100) {
                notificationDecider.lastNotificationTime = now;
                for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                    smartDriveNotification.notifyUploadProgress(totalFileProgress, fileSize, fileName, resKey, dbTableId, isAutoBackup);
                }
            }
            long bytesRemaining = Math.max(chunkInfo.size - uploaded, 0);
            // The loop stops once the chunk is complete, and also after the one read that follows
            // a shrunk buffer. For a 2500-byte chunk, two reads of 1024 leave 452 bytes, the
            // buffer becomes 452 bytes long, and the next read ends the chunk with 0 remaining.
            if (bytesRemaining == 0 || buffer.length < DEFAULT_BUFFER_SIZE) {
                break;
            }
            if (DEFAULT_BUFFER_SIZE > bytesRemaining) {
                // read only what is left of this chunk
                buffer = new byte[(int) bytesRemaining];
            }
        }
    }
}
