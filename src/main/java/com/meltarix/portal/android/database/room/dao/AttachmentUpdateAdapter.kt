/*
 * Writes each column of an AttachmentEntity into a one-row UPDATE of the `attachment` table,
 * matched on `_id`. Room takes the SQL from createQuery and fills its placeholders through bind,
 * so the column order in the query and the indices in bind must stay in step.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

class AttachmentUpdateAdapter : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {

    /**
     * With OR ABORT, a constraint violation aborts the statement. `_id` appears twice, as the
     * first SET value and as the WHERE key, so it fills slots 1 and 15.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `attachment` SET `_id` = ?,`mailId` = ?,`contentType` = ?," +
        "`name` = ?,`size` = ?,`status` = ?,`contentDescription` = ?,`localPathUri` = ?,`temporaryUri` = ?," +
        "`androidStoreData` = ?,`uri` = ?,`attachmentId` = ?,`contentId` = ?,`inline` = ? WHERE `_id` = ?"

    override fun bind(statement: SQLiteStatement, value: AttachmentEntity) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.mailId)
        statement.bindText(3, value.contentType)
        // Each nullable text property is read into a local first, so the null check and the bind
        // see the same value; null binds SQL NULL.
        val name = value.name
        if (name == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, name)
        }
        statement.bindLong(5, value.size)
        // Int values are widened because bindLong takes a Long.
        statement.bindLong(6, value.status.toLong())
        val contentDescription = value.contentDescription
        if (contentDescription == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, contentDescription)
        }
        val localPathUri = value.localPathUri
        if (localPathUri == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, localPathUri)
        }
        val temporaryUri = value.temporaryUri
        if (temporaryUri == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, temporaryUri)
        }
        val androidStoreData = value.androidStoreData
        if (androidStoreData == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, androidStoreData)
        }
        statement.bindText(11, value.uri)
        statement.bindLong(12, value.attachmentId.toLong())
        val contentId = value.contentId
        if (contentId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, contentId)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        statement.bindLong(14, if (value.inline) 1 else 0)
        // WHERE `_id` = ?
        statement.bindLong(15, value.id)
    }
}
