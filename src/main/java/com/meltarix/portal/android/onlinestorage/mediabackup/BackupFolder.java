/*
 * Holds one media folder and its backup state as a row of the Folders table. The @Column
 * annotations tie each field to a column. The Cursor constructor fills the fields through
 * MicroOrm, and toContentValues turns them back into values for insert or update. Getters and
 * setters expose all eight fields, and equals and hashCode compare every one of them.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.util.Objects;

/**
 * Backup folder model class.
 *
 * <p>Objects of this class contain information about a media folder and its backup state.
 */
public class BackupFolder {

    @Column("name")
    private String bucketName;

    @Column("id")
    private long bucketId;

    @Column("path")
    private String path;

    /**
     * Media ID tracked for this folder's photos. The MediaStore parser in BackupFolderHelperTools
     * starts new folders at -1 for both photo and video.
     */
    @Column("last_photo_id")
    private long lastPhotoId;

    @Column("last_video_id")
    private long lastVideoId;

    @Column("is_enabled")
    private boolean isEnabled;

    @Column("include_subfolders")
    private boolean includeSubfolders;

    @Column("size_bytes")
    private long sizeBytes;

    public BackupFolder(final Cursor cursor) {
        new MicroOrm().getAdapter(BackupFolder.class).fromCursor(cursor, this);
    }

    public BackupFolder(String bucketName, long bucketId, String path, long lastPhotoId, long lastVideoId, boolean isEnabled, boolean includeSubfolders, long sizeBytes) {
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.path = path;
        this.lastPhotoId = lastPhotoId;
        this.lastVideoId = lastVideoId;
        this.isEnabled = isEnabled;
        this.includeSubfolders = includeSubfolders;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Compares all eight fields, including mutable state such as isEnabled and sizeBytes. Two
     * objects with the same bucketId are therefore unequal once, for example, their paths or sizes
     * differ. The HashSet in createBackupFolders merges only fully identical folders.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupFolder)) {
            return false;
        }
        final BackupFolder folder = (BackupFolder) o;
        return bucketId == folder.bucketId &&
                lastPhotoId == folder.lastPhotoId &&
                lastVideoId == folder.lastVideoId &&
                isEnabled == folder.isEnabled &&
                includeSubfolders == folder.includeSubfolders &&
                Objects.equals(bucketName, folder.bucketName) &&
                Objects.equals(path, folder.path) &&
                sizeBytes == folder.sizeBytes;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public long getLastPhotoId() {
        return lastPhotoId;
    }

    public long getLastVideoId() {
        return lastVideoId;
    }

    public String getPath() {
        return path;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    /**
     * Hashes the same eight fields as equals. Calling a setter on a folder held in a hash set
     * changes its hash and makes later lookups for it miss.
     */
    @Override
    public int hashCode() {

        return Objects.hash(bucketName, bucketId, path, lastPhotoId, lastVideoId, isEnabled, includeSubfolders, sizeBytes);
    }

    public boolean includeSubfolders() {
        return includeSubfolders;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setBucketId(final long bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(final String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEnabled(final boolean enabled) {
        isEnabled = enabled;
    }

    public void setIncludeSubfolders(final boolean includeSubfolders) {
        this.includeSubfolders = includeSubfolders;
    }

    public void setLastPhotoId(final long lastPhotoId) {
        this.lastPhotoId = lastPhotoId;
    }

    public void setLastVideoId(final long lastVideoId) {
        this.lastVideoId = lastVideoId;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setSizeBytes(final long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public ContentValues toContentValues() {
        return new MicroOrm().toContentValues(this);
    }

    @Override
    public String toString() {
        return "BackupFolder{"
                + "bucketName='" + bucketName + '\''
                + ", bucketID=" + bucketId
                + ", path='" + path + '\''
                + ", lastPhotoId=" + lastPhotoId
                + ", lastVideoId=" + lastVideoId
                + ", isEnabled=" + isEnabled
                + ", includeSubfolders=" + includeSubfolders
                + ", sizeBytes=" + sizeBytes
                 + '}';
    }

}
