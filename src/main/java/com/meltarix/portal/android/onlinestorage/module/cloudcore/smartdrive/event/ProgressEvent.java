/*
 * Base event carrying a result code plus an optional table id, file name, size and progress. Each
 * constructor fills a different subset and leaves the rest at Java defaults: null strings, 0 for
 * numbers. Every field except resultCode is public and mutable, so receivers can change them after
 * construction.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

/**
 * Base class for ProgressEvents
 */
public abstract class ProgressEvent {

    public final byte resultCode;

    public String idInTable;

    public String filename;

    public long fileSize;

    public int progress;

    public ProgressEvent(String idInTable, long size, int resultCode, int progress, String filename) {
        // The int is narrowed to a byte, so values from -128 to 127 keep their value, while 200,
        // for instance, would read back as -56.
        this.resultCode = (byte) resultCode;
        this.idInTable = idInTable;
        this.filename = filename;
        fileSize = size;
        this.progress = progress;
    }

    public ProgressEvent(String idInTable, int resultCode) {
        this.idInTable = idInTable;
        this.resultCode = (byte) resultCode;
    }

    public ProgressEvent() {
        // Fixes resultCode at 12 and leaves every other field at its default; the filename-only
        // constructor below does the same with 14.
        resultCode = 12;
    }

    public ProgressEvent(String filename) {
        resultCode = 14;
        this.filename = filename;
    }

    public ProgressEvent(String idInTable, int resultCode, String filename) {
        this.idInTable = idInTable;
        this.resultCode = (byte) resultCode;
        this.filename = filename;
    }

    public ProgressEvent(int resultCode, String filename, String idInTable, long bytesTotal) {
        this.resultCode = (byte) resultCode;
        this.filename = filename;
        fileSize = bytesTotal;
        this.idInTable = idInTable;
    }

}
