/*
 * Upload-specific progress event with no state of its own. Unlike the download event, it exposes
 * the base no-argument and filename-only constructors, which set fixed result codes.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Event reporting the progress of an upload.
 */
public final class UploadProgressEvent extends ProgressEvent {

    public UploadProgressEvent(int resultCode, String lastPathSegment, String resourceId, long bytesTotal) {
        super(resultCode, lastPathSegment, resourceId, bytesTotal);
    }

    public UploadProgressEvent(String resourceId, long size, int resultCode, int progress, String lastPathSegment) {
        super(resourceId, size, resultCode, progress, lastPathSegment);
    }

    public UploadProgressEvent() {
        // Gets result code 12 and sets no other value.
        super();
    }

    public UploadProgressEvent(String filename) {
        super(filename);
    }

}
