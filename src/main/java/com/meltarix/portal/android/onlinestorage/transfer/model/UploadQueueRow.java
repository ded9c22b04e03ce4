/*
 * Holds one queued upload as a database row that MicroOrm reads and writes through the @Column
 * annotations on its fields. The factory builds a fresh row from a source Uri, an optional
 * existing resource key and an optional external share with PIN. toContentValues turns the row
 * into values for an insert or update, and the Cursor constructor fills an instance back from a
 * query result. Setters let the upload pipeline change status, URLs, checksum and targets after
 * creation. equals and hashCode cover every persisted field, id included.
 */
package com.meltarix.portal.android.onlinestorage.transfer.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.DaoAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;

import java.util.Objects;

/**
 * Plain mutable record whose field names do not always match their column names: parentResourceId
 * is stored as "parentKey", cacheResourceUri as "cacheDataUri" and resourceId as "resourceKey", so
 * renaming a field is harmless but editing an annotation changes the storage mapping.
 */
@SuppressWarnings({"PMD.TooManyFields","PMD.ExcessivePublicCount"})
public class UploadQueueRow {

    // Neither constructor that takes arguments sets this, so it stays null until a row is read
    // back through the Cursor constructor.
    @Column("_id")
    private String id;

    // Kept as the raw string from AccountId.getValue(); getAccount wraps it in a new AccountId on
    // each call.
    @Column("account")
    private String account;

    @Column("status")
    private Integer status;

    @Column("failureType")
    private String failureType;

    @Column("failureCounter")
    private Integer failureCounter;

    @Column("name")
    private String name;

    @Column("size")
    private Long size;

    @Column("dataUri")
    private String dataUri;

    @Column("parentKey")
    private String parentResourceId;

    @Column("conflictResolution")
    private Integer conflictResolution;

    @Column("cacheDataUri")
    private String cacheResourceUri;

    @Column("resourceKey")
    private String resourceId;

    @Column("uploadUrl")
    private String uploadUrl;

    @Column("checksum")
    private String checksum;

    // The factory sets this to true exactly when no resource key was supplied.
    @Column("is_new_file")
    private Boolean isNewFile;

    // The factory compares this with -1 to choose the conflict resolution value.
    @Column("media_id")
    private Long mediaId;

    @Column("date_taken")
    private Long dateTaken;

    @Column("file_type")
    private Integer fileType;

    @Column("device_folder_name")
    private String deviceFolderName;

    @Column("shareOwnerId")
    private String shareOwnerId;

    @Column("shareHash")
    private String shareHash;

    @Column("sharePin")
    private String sharePin;

    /**
     * Creates a new upload queue row.
     *
     * @param account              AccountId that is associated with this file
     *                             upload.
     * @param status               Status Code of the upload.
     * @param failureType          Reason for a failed upload.
     * @param failureCounter       Number of consecutive failures.
     * @param uploadUrl            URL of this upload
     * @param conflictResolution   Describes the behavior if a file with the same
     *                             filename exists.
     * @param cacheResourceUri     Local location where the data is stored.
     * @param checksum             Checksum of the file upload
     * @param resourceId           The resource key of the already uploaded file.
     *                             This is used to prevent uploading the same file multiple
     *                             times
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public UploadQueueRow(final AccountId account,
                          final String cacheResourceUri, final Integer conflictResolution,
                          final String failureType, final Integer failureCounter,
                          final String name,
                          final String parentResourceId, final String resourceId,
                          final String dataUri,
                          final Long size, final Integer status,
                          final String uploadUrl, final String checksum, final Boolean isNewFile,
                          final long mediaId, final Long dateTaken, final int fileType,
                          final String deviceFolderName, final String shareOwnerId, final String shareHash, final String sharePin) {
        // account must not be null, because getValue() is called on it directly.
        this.account = account.getValue();
        this.cacheResourceUri = cacheResourceUri;
        this.conflictResolution = conflictResolution;
        this.failureType = failureType;
        this.failureCounter = failureCounter;
        this.name = name;
        this.parentResourceId = parentResourceId;
        this.resourceId = resourceId;
        this.dataUri = dataUri;
        this.size = size;
        this.status = status;
        this.uploadUrl = uploadUrl;
        this.checksum = checksum;
        this.isNewFile = isNewFile;
        // mediaId and fileType arrive as primitives and are boxed here, so rows built by this
        // constructor never hold null for them.
        this.mediaId = mediaId;
        this.dateTaken = dateTaken;
        this.fileType = fileType;
        this.deviceFolderName = deviceFolderName;
        this.shareHash = shareHash;
        this.sharePin = sharePin;
        this.shareOwnerId = shareOwnerId;
    }

    // Builds a row that has not been tried yet: failureCounter starts at 0, and the cache URI,
    // failure type, upload URL and checksum start as null. sourceUri must not be null because
    // toString() is called on it. For example, mediaId 42 with resourceKey null gives
    // conflictResolution 3 and isNewFile true, while mediaId -1 with resourceKey "abc" gives 1 and
    // false.
    public static UploadQueueRow createUploadQueueRow(
            final AccountId account, final String parent, final Uri sourceUri,
            final String resourceKey, final String displayName, final long length, final Integer status,
            final long mediaId, final long dateTaken, int fileType, final String deviceFolderName, final ExternalShareContextWithPin externalShareContextWithPin) {
        // -1 selects 1 and any other mediaId selects 3.
        final int conflictResolution = mediaId == -1 ? 1 : 3;
        final boolean isNewFile = resourceKey == null;
        // All three share fields come from one optional context, so they are either all set or all
        // null together.
        var shareOwnerId = externalShareContextWithPin != null ? externalShareContextWithPin.getExternalShareContext().getOwnerId() : null;
        var shareHash = externalShareContextWithPin != null ? externalShareContextWithPin.getExternalShareContext().getShareHash() : null;
        var sharePin = externalShareContextWithPin != null ? externalShareContextWithPin.getPin() : null;
        return new UploadQueueRow(account,
                /* cloudCachedResource */             null,
                /* conflictResolution */              conflictResolution,
                /* failureType */                     null,
                /* failureCounter */                  0,
                /* name */                            displayName,
                /* parentResourceKey */               parent,
                /* resourceKey */                     resourceKey,
                /* dataUri */                         sourceUri.toString(),
                /* size */                            length,
                /* status */                          status,
                /* uploadUrl */                       null,
                /* checksum */                        null,
                /* isNewFile */                       isNewFile,
                /* mediaid */                         mediaId,
                /* dateTaken */                       dateTaken,
                /* fileType */                        fileType,
                /* deviceFolderName */                deviceFolderName,
                /* shareOwnerId */                    shareOwnerId,
                /* shareHash */                       shareHash,
                /* sharePin */                        sharePin);
    }


    // Compares all 22 fields, id included, so a row built by the factory (id null) never equals
    // the same row read back from the database with its id set. The getClass check also keeps
    // subclasses from ever matching. Any new field must be added both here and in hashCode.
    @Override
    @SuppressWarnings({"PMD.BooleanGetMethodName", "PMD.CyclomaticComplexity", "PMD.NPathComplexity"})
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final UploadQueueRow o = (UploadQueueRow) other;
        return Objects.equals(id,                   o.id)
            && Objects.equals(account,              o.account)
            && Objects.equals(status,               o.status)
            && Objects.equals(failureType,          o.failureType)
            && Objects.equals(failureCounter,       o.failureCounter)
            && Objects.equals(name,                 o.name)
            && Objects.equals(size,                 o.size)
            && Objects.equals(dataUri,              o.dataUri)
            && Objects.equals(parentResourceId,     o.parentResourceId)
            && Objects.equals(conflictResolution,   o.conflictResolution)
            && Objects.equals(cacheResourceUri,     o.cacheResourceUri)
            && Objects.equals(resourceId,           o.resourceId)
            && Objects.equals(uploadUrl,            o.uploadUrl)
            && Objects.equals(checksum,             o.checksum)
            && Objects.equals(isNewFile,            o.isNewFile)
            && Objects.equals(mediaId,              o.mediaId)
            && Objects.equals(dateTaken,            o.dateTaken)
            && Objects.equals(fileType,             o.fileType)
            && Objects.equals(deviceFolderName,     o.deviceFolderName)
            && Objects.equals(shareOwnerId,         o.shareOwnerId)
            && Objects.equals(shareHash,            o.shareHash)
            && Objects.equals(sharePin,             o.sharePin);
    }

    // Returns a new AccountId on each call rather than a shared instance.
    public AccountId getAccount() {
        return new AccountId(account);
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public String getCacheResourceUri() {
        return cacheResourceUri;
    }

    public String getChecksum() {
        return checksum;
    }

    public Integer getConflictResolution() {
        return conflictResolution;
    }

    public String getDataUri() {
        return dataUri;
    }

    public Long getDateTaken() {
        return dateTaken;
    }

    public String getDeviceFolderName() {
        return deviceFolderName;
    }

    public Integer getFailureCounter() {
        return failureCounter;
    }

    public String getFailureType() {
        return failureType;
    }

    // Unboxes the Integer field, so it throws NullPointerException if fileType is null.
    public int getFiletype() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getParentResourceId() {
        return parentResourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getShareHash() {
        return shareHash;
    }

    public String getShareOwnerId() {
        return shareOwnerId;
    }

    public String getSharePin() {
        return sharePin;
    }

    public Long getSize() {
        return size;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    // Hashes the same fields as equals, keeping equal rows at equal hashes. Because setters change
    // these fields, a row used as a hash key must not be changed while it sits in a hash-based
    // collection.
    @Override
    public int hashCode() {
        return Objects.hash(
            id, account, status, failureType, failureCounter, name, size, dataUri,
            parentResourceId, conflictResolution, cacheResourceUri,
            resourceId, uploadUrl, checksum, isNewFile, mediaId, dateTaken, fileType,
            deviceFolderName, shareOwnerId, shareHash, sharePin);
    }

    // Returns the boxed value, which can be null for a row filled from a cursor.
    public Boolean isNewFile() {
        return isNewFile;
    }

    public void setCacheResourceUri(String cacheResourceUri) {
        this.cacheResourceUri = cacheResourceUri;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setConflictResolution(Integer conflictResolution) {
        this.conflictResolution = conflictResolution;
    }

    public void setFailureType(String failureType) {
        this.failureType = failureType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewFile(Boolean newFile) {
        isNewFile = newFile;
    }

    public void setParentResourceId(String parentResourceId) {
        this.parentResourceId = parentResourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setShareHash(String shareHash) {
        this.shareHash = shareHash;
    }

    public void setShareOwnerId(String shareOwnerId) {
        this.shareOwnerId = shareOwnerId;
    }

    public void setSharePin(String sharePin) {
        this.sharePin = sharePin;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    // Builds a new MicroOrm on each call and maps every annotated field to its column name. For
    // example, parentResourceId becomes "parentKey".
    public ContentValues toContentValues() {
        final MicroOrm fileOrm = new MicroOrm();
        final ContentValues values = fileOrm.toContentValues(this);

        // skip id column (auto-generated)
        values.remove("_id");

        return values;
    }

    // Lets the MicroOrm adapter write straight into this instance's fields, id included, instead
    // of going through the constructor that takes arguments.
    public UploadQueueRow(Cursor cursor) {
        final MicroOrm fileOrm = new MicroOrm();
        fileOrm.getAdapter(UploadQueueRow.class).fromCursor(cursor, this);
    }


    // Labels parentResourceId and resourceId as parentResourceKey and resourceKey, which are
    // neither their field names nor, for the parent, the column name "parentKey".
    @Override
    public String toString() {
        return "UploadQueueRow{" +
                "id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", status=" + status +
                ", failureType='" + failureType + '\'' +
                ", failureCounter=" + failureCounter +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", dataUri='" + dataUri + '\'' +
                ", parentResourceKey='" + parentResourceId + '\'' +
                ", conflictResolution=" + conflictResolution +
                ", cacheResourceUri='" + cacheResourceUri + '\'' +
                ", resourceKey='" + resourceId + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", checksum='" + checksum + '\'' +
                ", isNewFile=" + isNewFile +
                ", mediaId=" + mediaId +
                ", dateTaken=" + dateTaken +
                ", fileType=" + fileType +
                ", deviceFolderName=" + deviceFolderName +
                ", shareOwnerId='" + shareOwnerId + '\'' +
                ", shareHash='" + shareHash + '\'' +
                ", sharePin='" + sharePin + '\'' +
                '}';
    }
}
