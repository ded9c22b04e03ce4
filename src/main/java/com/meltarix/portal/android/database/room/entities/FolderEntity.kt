/*
 * Models one row of the Room "folders" table and lets callers patch it in memory. The table is
 * indexed on remote_folder_uid, and Room generates the primary key id on insert. Partial updates
 * arrive as ContentValues keyed by the companion constants, whose strings equal the column names,
 * and updateByValues writes them into the mutable fields. The raw type integer is read back
 * through folderType, and equals and hashCode are written by hand over one shared field list.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.types.FolderType

/**
 * The identity fields (id, remoteFolderUid, accountUid, accountId) and syncPoint are val, so no
 * ContentValues key can change them, while each var field has exactly one matching key.
 */
@Entity(tableName = "folders", indices = [Index(value = ["remote_folder_uid"])])
data class FolderEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "remote_folder_uid") val remoteFolderUid: String,
    @ColumnInfo(name = "account_uid") val accountUid: String,
    @ColumnInfo(name = "account_id") val accountId: Long,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "path") var path: String,
    @ColumnInfo(name = "type") var type: Int,
    @ColumnInfo(name = "unread_count") var unreadCount: Int,
    @ColumnInfo(name = "total_mail_count") var totalMailCount: Int,
    @ColumnInfo(name = "is_sync_enabled") var isSyncEnabled: Boolean,
    @ColumnInfo(name = "parent_folder_id") var parentFolderId: Long,
    @ColumnInfo(name = "last_synced") var lastSynced: Long,
    @ColumnInfo(name = "depth") var depth: Int,
    @ColumnInfo(name = "currently_refreshing") var currentlyRefreshing: Boolean,
    @ColumnInfo(name = "sorting_path") var sortingPath: String,
    @ColumnInfo(name = "etag") var etag: String?,
    @ColumnInfo(name = "expire_days") var expireDays: Int?,
    @ColumnInfo(name = "last_visit") var lastVisit: Long,
    @ColumnInfo(name = "sync_point") val syncPoint: Long,
    @ColumnInfo(name = "x_trinity_mail_box_revision") var xTrinityMailBoxRevision: String?,
) {
    /**
     * Overwrites only the fields whose key is present in values, changing the entity in place and
     * leaving every other field as it was. For example, values holding just unread_count = 5 sets
     * unreadCount to 5 and nothing else. The patched fields take part in equals and hashCode, so
     * an entity patched while held in a hash-based collection is no longer found there.
     */
    fun updateByValues(values: ContentValues) {
        // run makes values the receiver, so containsKey and the getAs calls read from it.
        values.run {
            if (containsKey(KEY_UNREAD_COUNT)) {
                unreadCount = getAsInteger(KEY_UNREAD_COUNT)
            }
            if (containsKey(KEY_TOTAL_MAIL_COUNT)) {
                totalMailCount = getAsInteger(KEY_TOTAL_MAIL_COUNT)
            }
            if (containsKey(KEY_PARENT_FOLDER_ID)) {
                parentFolderId = getAsLong(KEY_PARENT_FOLDER_ID)
            }
            if (containsKey(KEY_DEPTH)) {
                depth = getAsInteger(KEY_DEPTH)
            }
            if (containsKey(KEY_CURRENTLY_REFRESHING)) {
                currentlyRefreshing = getAsBoolean(KEY_CURRENTLY_REFRESHING)
            }
            if (containsKey(KEY_IS_SYNC_ENABLED)) {
                isSyncEnabled = getAsBoolean(KEY_IS_SYNC_ENABLED)
            }
            if (containsKey(KEY_PATH)) {
                path = getAsString(KEY_PATH)
            }
            if (containsKey(KEY_NAME)) {
                name = getAsString(KEY_NAME)
            }
            if (containsKey(KEY_LAST_SYNCED)) {
                lastSynced = getAsLong(KEY_LAST_SYNCED)
            }
            if (containsKey(KEY_FOLDER_EXPIRE_DAYS)) {
                // A key that is present with a null value clears expireDays, because getAsInteger
                // yields null and the field is nullable. The same holds for etag and the revision
                // string below.
                expireDays = getAsInteger(KEY_FOLDER_EXPIRE_DAYS)
            }
            if (containsKey(KEY_ETAG)) {
                etag = getAsString(KEY_ETAG)
            }
            if (containsKey(KEY_SORTING_PATH)) {
                sortingPath = getAsString(KEY_SORTING_PATH)
            }
            if (containsKey(KEY_LAST_VISIT)) {
                lastVisit = getAsLong(KEY_LAST_VISIT)
            }
            if (containsKey(KEY_TYPE)) {
                type = getAsInteger(KEY_TYPE)
            }
            if (containsKey(KEY_X_TRINITY_MAIL_BOX_REVISION)) {
                xTrinityMailBoxRevision = getAsString(KEY_X_TRINITY_MAIL_BOX_REVISION)
            }
        }
    }

    /**
     * Decodes the stored type integer on every read. When fromValue returns null, the getter falls
     * back to FolderType.ImapFolder.Undefined.
     */
    val folderType: FolderType
        get() = FolderType.fromValue(type) ?: FolderType.ImapFolder.Undefined

    // etag and syncPoint take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and anything that is not a FolderEntity before
        // the cast below.
        if (javaClass != other?.javaClass) return false

        other as FolderEntity

        // id is compared too, so two rows with identical content but different generated ids are
        // unequal.
        return id == other.id &&
            remoteFolderUid == other.remoteFolderUid &&
            accountUid == other.accountUid &&
            accountId == other.accountId &&
            name == other.name &&
            path == other.path &&
            type == other.type &&
            unreadCount == other.unreadCount &&
            totalMailCount == other.totalMailCount &&
            isSyncEnabled == other.isSyncEnabled &&
            parentFolderId == other.parentFolderId &&
            lastSynced == other.lastSynced &&
            depth == other.depth &&
            currentlyRefreshing == other.currentlyRefreshing &&
            sortingPath == other.sortingPath &&
            expireDays == other.expireDays &&
            lastVisit == other.lastVisit &&
            xTrinityMailBoxRevision == other.xTrinityMailBoxRevision
    }

    /**
     * Folds in the same fields that equals compares, using the usual multiply-by-31 step, so equal
     * entities always hash alike. Int fields are added as they are.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + remoteFolderUid.hashCode()
        result = 31 * result + accountUid.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + type
        result = 31 * result + unreadCount
        result = 31 * result + totalMailCount
        result = 31 * result + isSyncEnabled.hashCode()
        result = 31 * result + parentFolderId.hashCode()
        result = 31 * result + lastSynced.hashCode()
        result = 31 * result + depth
        result = 31 * result + currentlyRefreshing.hashCode()
        result = 31 * result + sortingPath.hashCode()
        // A null expireDays counts as 0, so null and 0 hash alike while equals still tells them
        // apart.
        result = 31 * result + (expireDays ?: 0)
        result = 31 * result + lastVisit.hashCode()
        result = 31 * result + (xTrinityMailBoxRevision?.hashCode() ?: 0)
        return result
    }

    /**
     * Each key string matches its column name, and updateByValues reads exactly these fifteen
     * keys.
     */
    companion object {
        const val KEY_NAME = "name"
        const val KEY_PATH = "path"
        const val KEY_TYPE = "type"
        const val KEY_UNREAD_COUNT = "unread_count"
        const val KEY_TOTAL_MAIL_COUNT = "total_mail_count"
        const val KEY_IS_SYNC_ENABLED = "is_sync_enabled"
        const val KEY_PARENT_FOLDER_ID = "parent_folder_id"
        const val KEY_LAST_SYNCED = "last_synced"
        const val KEY_DEPTH = "depth"
        const val KEY_CURRENTLY_REFRESHING = "currently_refreshing"
        const val KEY_SORTING_PATH = "sorting_path"
        const val KEY_ETAG = "etag"
        const val KEY_FOLDER_EXPIRE_DAYS = "expire_days"
        const val KEY_LAST_VISIT = "last_visit"
        const val KEY_X_TRINITY_MAIL_BOX_REVISION = "x_trinity_mail_box_revision"
    }
}
