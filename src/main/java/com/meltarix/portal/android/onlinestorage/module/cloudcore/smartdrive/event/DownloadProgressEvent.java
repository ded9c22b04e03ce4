/*
 * Download-specific progress event that adds no state and only forwards to four ProgressEvent
 * constructors, so its fields and result-code handling are exactly those of the base class.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Event reporting the progress of a download.
 */
public final class DownloadProgressEvent extends ProgressEvent {

    /**
     * The last path segment becomes filename, resourceId becomes idInTable and bytesTotal becomes
     * fileSize, while progress stays 0.
     */
    public DownloadProgressEvent(int resultCode, String lastPathSegment, String resourceId, long bytesTotal) {
        super(resultCode, lastPathSegment, resourceId, bytesTotal);
    }

    public DownloadProgressEvent(String resourceId, int resultCode) {
        super(resourceId, resultCode);
    }

    public DownloadProgressEvent(String resourceId, int resultCode, String lastPathSegment) {
        super(resourceId, resultCode, lastPathSegment);
    }

    public DownloadProgressEvent(String resourcePath, long size, int resultCode, int progress, String lastPathSegment) {
        super(resourcePath, size, resultCode, progress, lastPathSegment);
    }

}
