/*
 * Holds one row of the download_queue table and converts it to and from the database. Each field
 * carries the name of the column it maps to, and MicroOrm uses those names both to fill a row from
 * a Cursor and to build ContentValues for writing. New rows come from the full constructor or from
 * createDownloadQueueRowForInternalResource, which derives the column values from a Resource and
 * an optional share context. The row id is set only when a row is read back, and equality and
 * hashing cover every column except the id.
 */
package com.meltarix.portal.android.onlinestorage.transfer.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.DaoAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;

import java.util.Objects;

/**
 * A model class which contains all needed data to download objects from the download table.
 * The name of the columns from the database is mentioned on each field of this class on the {@link Column} annotation.
 */
@SuppressWarnings({"PMD.TooManyFields"})
public class DownloadQueueRow {
    // Set only by the Cursor constructor; a row built in code keeps a null id.
    @Column("_id")
    private String id;

    @Column("account")
    private String account;

    @Column("parentKey")
    private String parentKey;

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

    @Column("resourceType")
    private Integer resourceType;

    @Column("resourceKey")
    private String resourceKey;

    @Column("downloadUrl")
    private String downloadUrl;

    @Column("eTag")
    private String eTag;

    @Column("shareOwnerId")
    private String shareOwnerId;

    @Column("shareHash")
    private String shareHash;

    @Column("sharePin")
    private String sharePin;

    // Stores the account as its string value and the resource type as its integer code, the forms
    // the columns hold; account and resourceType must not be null, since both are dereferenced.
    public DownloadQueueRow(
        final AccountId account,
        final String parentKey,
        final String failureType,
        final Integer failureCounter,
        final String name,
        final String resourceKey,
        final Long size,
        final DownloadResourceType resourceType,
        final Integer status,
        final String downloadUrl,
        final String eTag,
        final String shareOwnerId,
        final String shareHash,
        final String sharePin) {
        this.account = account.getValue();
        this.parentKey = parentKey;
        this.failureType = failureType;
        this.failureCounter = failureCounter;
        this.name = name;
        this.resourceKey = resourceKey;
        this.size = size;
        this.resourceType = (int) resourceType.getValue();
        this.status = status;
        this.downloadUrl = downloadUrl;
        this.eTag = eTag;
        this.shareHash = shareHash;
        this.sharePin = sharePin;
        this.shareOwnerId = shareOwnerId;
    }

    public DownloadQueueRow(final Cursor cursor) {
        // MicroOrm's adapter for this class fills the fields from the cursor, matching columns to
        // fields through the Column annotations.
        new MicroOrm().getAdapter(DownloadQueueRow.class).fromCursor(cursor, this);
    }

    // Builds a new queue row for a resource with no failure type, a failure counter of 0 and
    // status 1; containers become EXTERNAL_DIRECTORY and everything else EXTERNAL_FILE. The eTag
    // is kept only for resources marked keep-offline, and all three share fields are null when
    // shareContext is null.
    public static DownloadQueueRow createDownloadQueueRowForInternalResource(
            final AccountId account,
            final Resource internalResource,
            final ExternalShareContextWithPin shareContext) {
        return new DownloadQueueRow(
            account,
            internalResource.getParentResourceId(),
            null,
            0,
            internalResource.getName(),
            internalResource.getResourceId(),
            internalResource.getSize(),
            internalResource.isContainer() ? DownloadResourceType.EXTERNAL_DIRECTORY : DownloadResourceType.EXTERNAL_FILE,
            1,
            internalResource.getDownloadUri(),
            internalResource.isKeepOffline() ? internalResource.getSyncedETag() : null,
            shareContext != null ? shareContext.getExternalShareContext().getOwnerId() : null,
            shareContext != null ? shareContext.getExternalShareContext().getShareHash() : null,
            shareContext != null ? shareContext.getPin() : null);
    }

    public ContentValues toContentValues() {
        final ContentValues cv = new MicroOrm().toContentValues(this);
        // The id is dropped so that an insert lets the AUTOINCREMENT key assign it, and an update
        // made with these values never changes a row's id.
        cv.remove("_id");
        return cv;
    }

    public AccountId getAccount() {
        // A new AccountId is built from the stored string on each call.
        return new AccountId(account);
    }

    public String getId() {
        return id;
    }

    public String getParentKey() {
        return parentKey;
    }

    public Integer getStatus() {
        return status;
    }

    public String getFailureType() {
        return failureType;
    }

    public Integer getFailureCounter() {
        return failureCounter;
    }

    public Long getSize() {
        return size;
    }

    public String getResourceId() {
        return resourceKey;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    public void setFailureType(final String failureType) {
        this.failureType = failureType;
    }

    public Boolean isDirectory() {
        // The Integer is unboxed for the comparison, so a row whose resourceType was never set
        // throws a NullPointerException here instead of returning false.
        return resourceType == 3 || resourceType == 1;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setResourceKey(final String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setSize(final Long size) {
        this.size = size;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public String getEtag() {
        return eTag;
    }

    public String getShareOwnerId() {
        return shareOwnerId;
    }

    public String getShareHash() {
        return shareHash;
    }

    public String getSharePin() {
        return sharePin;
    }

    @SuppressWarnings({"PMD.NPathComplexity"})
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain DownloadQueueRow, which keeps equals symmetric for this non-final class.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        DownloadQueueRow downloadQueueRow = (DownloadQueueRow) obj;
        // The id is not compared, so rows that differ only in id are equal, such as a row built in
        // code and a stored copy carrying its assigned id.
        return                            Objects.equals(account, downloadQueueRow.account)
                && Objects.equals(parentKey, downloadQueueRow.parentKey)
                && Objects.equals(status, downloadQueueRow.status)
                && Objects.equals(failureType, downloadQueueRow.failureType)
                && Objects.equals(failureCounter, downloadQueueRow.failureCounter)
                && Objects.equals(name, downloadQueueRow.name)
                && Objects.equals(size, downloadQueueRow.size)
                && Objects.equals(resourceType, downloadQueueRow.resourceType)
                && Objects.equals(resourceKey, downloadQueueRow.resourceKey)
                && Objects.equals(downloadUrl, downloadQueueRow.downloadUrl)
                && Objects.equals(eTag, downloadQueueRow.eTag)
                && Objects.equals(shareOwnerId, downloadQueueRow.shareOwnerId)
                && Objects.equals(shareHash, downloadQueueRow.shareHash)
                && Objects.equals(sharePin, downloadQueueRow.sharePin);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, id excluded, with the usual multiply-by-31 scheme and 0
        // for null, so equal rows always get equal hashes.
        int result = account != null ? account.hashCode() : 0;
        result = 31 * result + (parentKey != null ? parentKey.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (failureType != null ? failureType.hashCode() : 0);
        result = 31 * result + (failureCounter != null ? failureCounter.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (resourceType != null ? resourceType.hashCode() : 0);
        result = 31 * result + (resourceKey != null ? resourceKey.hashCode() : 0);
        result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
        result = 31 * result + (eTag != null ? eTag.hashCode() : 0);
        result = 31 * result + (shareOwnerId != null ? shareOwnerId.hashCode() : 0);
        result = 31 * result + (shareHash != null ? shareHash.hashCode() : 0);
        result = 31 * result + (sharePin != null ? sharePin.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the id followed by every column, with string values in single quotes.
        return "DownloadQueueRow{"
            + "id='" + id + '\''
            + ", account='" + account + '\''
            + ", parentKey='" + parentKey + '\''
            + ", status=" + status
            + ", failureType='" + failureType + '\''
            + ", failureCounter=" + failureCounter
            + ", name='" + name + '\''
            + ", size=" + size
            + ", resourceType=" + resourceType
            + ", resourceKey='" + resourceKey + '\''
            + ", downloadUrl='" + downloadUrl + '\''
            + ", eTag='" + eTag + '\''
            + ", shareOwnerId='" + shareOwnerId + '\''
            + ", shareHash='" + shareHash + '\''
            + ", sharePin='" + sharePin + '\'' + '}';
    }
}
