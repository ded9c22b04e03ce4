/*
 * Declares the Room database of drafts at schema version 2, with the Draft, DraftAttachment and
 * Revision tables and the DraftRevisionView view, and gives access to its two DAOs. MIGRATION_1_2
 * brings a version 1 file up to date by adding the two indexes on the foreign-key columns.
 */
package com.meltarix.portal.android.mail.draftsync

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView
import com.meltarix.portal.android.mail.draftsync.entities.Revision

@Database(
    version = 2,
    entities = [Draft::class, DraftAttachment::class, Revision::class],
    views = [DraftRevisionView::class])
abstract class DraftDatabase : RoomDatabase() {
    abstract fun draftDao(): DraftDao
    abstract fun draftAttachmentDao(): DraftAttachmentDao
}

/**
 * IF NOT EXISTS lets the step run on a file that already has an index. The index names must equal
 * the ones the schema check expects, or validation fails after migrating.
 */
val MIGRATION_1_2 =
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS index_DraftAttachment_revision_id ON DraftAttachment (revision_id)",
            )
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS index_Revision_draft_id ON Revision (draft_id)",
            )
        }
    }
