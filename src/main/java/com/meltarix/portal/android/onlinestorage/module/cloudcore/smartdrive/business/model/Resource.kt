/*
 * Models one cloud storage item (file, container or alias container) that can be built from the
 * current row of a database cursor or restored from a Parcel, and can be written back to a Parcel.
 * The cursor constructor maps named columns onto the primary constructor, and writeToParcel and
 * CREATOR must read and write the same fields in the same order with the same encodings. Derived
 * getters turn the stored type and raw MIME string into the values callers use.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils

/**
 * Data class whose nullable `_mimeType` is only the stored value; callers read the non-null
 * `mimeType` getter, which supplies a fallback.
 */
@Suppress("CyclomaticComplexMethod")
data class Resource(
    override val resourceId: String,
    override val name: String,
    val normalizedName: String,
    val _mimeType: String?,
    override val resourceType: ResourceType,
    val eTag: String?,
    val syncedETag: String? = null,
    val size: Long,
    val isKeepOffline: Boolean = false,
    val thumbnailUri: String?,
    var downloadUri: String?,
    val creationMillis: Long,
    val headerETag: String? = null,
    override val parentResourceId: String,
    val isShared: Boolean,
    val shareExpirationDateMillis: Long,
    val hasSharePin: Boolean,
    val description: String?,
    val modificationMillis: Long,
    val serverCreationMillis: Long = 0,
    val malware: String?,
    val isMomentsFolder: Boolean,
    val albumType: AlbumType? = null,
    val albumExpirationMillis: Long? = null,
    val displayThumbnailUri: String? = null,
) : ResourceBasic() {

    /**
     * Construct single instance of Resource from cursor's current position.
     *
     * @param cursor
     */
    constructor(cursor: Cursor) : this(BetterCursor(cursor))

    /**
     * Reads only the cursor's current row, so the caller must position the cursor first. A null
     * id, name, normalized name or parent becomes an empty string. serverCreationMillis is not
     * read and stays 0. An album expiration of 0 or less becomes null, and isShared is true
     * whenever a share id is present.
     */
    private constructor(cursor1: BetterCursor) : this(
        resourceId = cursor1.getString("resourceURI") ?: "",
        name = cursor1.getString("name") ?: "",
        normalizedName = cursor1.getString("name_normalized") ?: "",
        _mimeType = cursor1.getString("mimetype"),
        resourceType = ResourceType.fromCursor(cursor1),
        // containers carry their ETag in the meta column, files in the content column
        eTag = cursor1.getString(
            ResourceType.fromCursor(cursor1).let {
                // The type is worked out again from the cursor because a delegating constructor
                // call cannot refer to the resourceType argument it is building.
                if (ResourceType.CONTAINER != it && ResourceType.ALIASCONTAINER != it) "contentETag" else "metaETag"
            }
        ),
        syncedETag = cursor1.getString("synced_etag"),
        size = cursor1.getLong("size"),
        isKeepOffline = cursor1.getInt(cursor1.wrappedCursor.getColumnIndex("keep_offline")) == 1,
        thumbnailUri = cursor1.getString("thumbnailURI"),
        downloadUri = cursor1.getString("downloadURI"),
        creationMillis = cursor1.getLong("creationMillis"),
        headerETag = cursor1.getString("headerETag"),
        parentResourceId = cursor1.getString("parent_id") ?: "",
        isShared = cursor1.getString("resource_share_id") != null,
        shareExpirationDateMillis = cursor1.getLong("expirationMillis"),
        hasSharePin = cursor1.getInt(cursor1.wrappedCursor.getColumnIndex("hasPin")) == 1,
        description = cursor1.getString("description"),
        modificationMillis = cursor1.getLong("modificationMillis"),
        malware = cursor1.getString("malware"),
        isMomentsFolder = cursor1.getInt(cursor1.wrappedCursor.getColumnIndex("isMomentsFolder")) == 1,
        albumType = cursor1.getString("creationMode")?.let { AlbumType.fromValue(it) },
        albumExpirationMillis = cursor1.getLong("albumExpirationMillis").let { if (it > 0) it else null },
        displayThumbnailUri = cursor1.getString("displayThumbnailURI"),
    )

    override val mimeType: String
        get() {
            return if (StringUtils.isEmpty(_mimeType)) {
                if (isContainer) {
                    "*/*"
                } else MimeUtils.guessContentTypeFromName(name)
            } else _mimeType!!
        }

    /**
     * Gives a value only for alias containers. It returns the first SystemFolder entry whose
     * resourceId equals this one and whose feature is enabled in the communicator's aliases, and
     * null otherwise.
     */
    val systemFolder: Contract.SystemFolder?
        get() {
            if (ResourceType.ALIASCONTAINER == resourceType) {
                for (entry in Contract.SystemFolder.entries) {
                    if (entry.resourceId == this.resourceId && SmartDriveCommunicator.aliases.isFeatureEnabled(entry)) {
                        return entry
                    }
                }
            }
            return null
        }

    val isContainer: Boolean
        get() {
            return ResourceType.CONTAINER == resourceType || ResourceType.ALIASCONTAINER == resourceType
        }

    val isFile: Boolean
        get() {
            return ResourceType.FILE == resourceType
        }

    /**
     * Shows only the id, the formatted creation date and the name, not every field.
     */
    override fun toString(): String {
        val date = DateFormatUtils.formatDateWithoutTimezone(creationMillis)
        return "Resource(resourceId=$resourceId, date=$date, name=$name)"
    }

    /**
     * The order and encoding of every write must match createFromParcel exactly, because a Parcel
     * is read back by position only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceId)
        dest.writeString(name)
        dest.writeString(normalizedName)
        // Writes the derived type, not `_mimeType`, so a restored copy stores the fallback or
        // guessed value as its raw MIME type.
        dest.writeString(mimeType)
        // Written as an ordinal, so reader and writer rely on the same order of ResourceType
        // entries.
        dest.writeInt(resourceType.ordinal)
        dest.writeString(eTag)
        dest.writeString(syncedETag)
        dest.writeLong(size)
        dest.writeByte((if (isKeepOffline) 1 else 0).toByte())
        dest.writeString(thumbnailUri)
        dest.writeString(downloadUri)
        dest.writeLong(creationMillis)
        dest.writeString(headerETag)
        dest.writeString(parentResourceId)
        dest.writeByte((if (isShared) 1 else 0).toByte())
        dest.writeLong(shareExpirationDateMillis)
        dest.writeByte((if (hasSharePin) 1 else 0).toByte())
        dest.writeString(description)
        dest.writeLong(modificationMillis)
        dest.writeLong(serverCreationMillis)
        dest.writeString(malware)
        // Unlike the other flags this is an int, which matches the readInt in createFromParcel.
        dest.writeInt(if (isMomentsFolder) 1 else 0)
        // Stored as the enum name and restored with valueOf, and null stays null.
        dest.writeString(albumType?.name)
        // -1 marks a missing album expiration
        dest.writeLong(albumExpirationMillis ?: -1L)
        dest.writeString(displayThumbnailUri)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
            override fun createFromParcel(source: Parcel): Resource {
                // The `!!` reads throw if a null was written. The writer only puts non-null
                // properties in those positions, so this holds for parcels made by writeToParcel.
                return Resource(
                    resourceId = source.readString()!!,
                    name = source.readString()!!,
                    normalizedName = source.readString()!!,
                    _mimeType = source.readString(),
                    resourceType = ResourceType.entries[source.readInt()],
                    eTag = source.readString(),
                    syncedETag = source.readString(),
                    size = source.readLong(),
                    isKeepOffline = source.readByte().toInt() == 1,
                    thumbnailUri = source.readString(),
                    downloadUri = source.readString(),
                    creationMillis = source.readLong(),
                    headerETag = source.readString(),
                    parentResourceId = source.readString()!!,
                    isShared = source.readByte().toInt() == 1,
                    shareExpirationDateMillis = source.readLong(),
                    hasSharePin = source.readByte().toInt() == 1,
                    description = source.readString(),
                    modificationMillis = source.readLong(),
                    serverCreationMillis = source.readLong(),
                    malware = source.readString(),
                    isMomentsFolder = source.readInt() == 1,
                    albumType = source.readString()?.let { AlbumType.valueOf(it) },
                    albumExpirationMillis = source.readLong().let { if (it != -1L) it else null },
                    displayThumbnailUri = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<Resource?> {
                // Returns an array of nulls of the requested size for the framework to fill.
                return size.let { arrayOfNulls(it) }
            }
        }
    }
}
