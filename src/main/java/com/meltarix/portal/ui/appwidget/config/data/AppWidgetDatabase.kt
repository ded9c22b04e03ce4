package com.meltarix.portal.ui.appwidget.config.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Holds one row per placed widget in the table "appWidget": the widget id, its account, the
 * remote uid and type of the shown folder, and whether it is the compact widget.
 */
class AppWidgetDatabase(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS appWidget (_id INTEGER PRIMARY KEY, accountId INTEGER, " +
                "remotefolderId TEXT, folderType INTEGER, compact INTEGER)",
        )
    }

    /** Older tables name folders by local ids that no longer hold: their widgets are reconfigured. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS appWidget")
        onCreate(db)
    }

    /**
     * Called once the mail database has moved to Room. Rows name their folder by remote uid, which
     * the move keeps, so only the table is brought to the current version here; the caller then
     * refreshes the widgets.
     */
    fun migrateAfterMaiDbMigration() {
        writableDatabase
    }
}
