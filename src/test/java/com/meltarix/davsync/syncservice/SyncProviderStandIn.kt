/*
 * Keeps the tests' contacts and calendar rows in one in-memory SQLite database, one table per
 * first path segment of the URI. Every call turns its URI into a table name and a where clause
 * that adds the row id and account query parameters to the caller's selection. Each call then runs
 * through growing, which creates a missing table or adds a missing column and repeats the call, so
 * callers can write any column without a schema.
 */
package com.meltarix.davsync.syncservice

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri

/**
 * Test stand-in for the device's contacts and calendar providers (ContactsContract, CalendarContract): each path (raw
 * contacts, data rows, groups, calendars, events, the sync state …) a SQLite table. The account query parameters of
 * sync adapters scope every call; a data row carries its raw contact's account, as the contacts provider's data view
 * does, and goes with it; a table or column that a caller names is added on first use.
 */
class SyncProviderStandIn : ContentProvider() {
    /**
     * Set in onCreate; every other method reads it.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // SQLiteDatabase.create builds an in-memory database, so each provider instance starts
        // empty; null selects the default cursor factory.
        db = SQLiteDatabase.create(null)
        // These three tables are declared up front for their defaults and constraint: version
        // starts at 1, data_version at 0, and syncstate allows one row per account, which the
        // replacing insert overwrites. The names carry the t_ prefix that table() adds.
        listOf(
            "raw_contacts(_id INTEGER PRIMARY KEY, account_name, account_type, version INTEGER DEFAULT 1, dirty INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)",
            "data(_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, account_name, account_type, data_version INTEGER DEFAULT 0)",
            "syncstate(_id INTEGER PRIMARY KEY, account_name, account_type, data BLOB, UNIQUE(account_name, account_type))",
        ).forEach { db.execSQL("CREATE TABLE t_$it") }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val (where, whereArgs) = where(uri, selection, args)
        return growing(uri) { db.query(table(uri), projection, where, whereArgs, null, null, sortOrder) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the values so the account stamping below leaves the caller's ContentValues
        // unchanged.
        val row = ContentValues(values ?: ContentValues())
        uri.getQueryParameter("account_name")?.let { row.put("account_name", it) }
        uri.getQueryParameter("account_type")?.let { row.put("account_type", it) }
        // For a data row, the raw contact's account replaces any given one; if that raw contact
        // does not exist, the row keeps what it had.
        row.getAsLong("raw_contact_id")?.takeIf { table(uri) == "t_data" }?.let { id ->
            db.rawQuery("SELECT account_name, account_type FROM t_raw_contacts WHERE _id = ?", arrayOf("$id")).use {
                if (it.moveToFirst()) { row.put("account_name", it.getString(0)); row.put("account_type", it.getString(1)) }
            }
        }
        // CONFLICT_REPLACE turns a second syncstate insert for the same account into an overwrite
        // instead of an error.
        val id = growing(uri) { db.insertWithOnConflict(table(uri), null, row, SQLiteDatabase.CONFLICT_REPLACE) }
        // Drops extra path segments and the query, then appends the new id:
        // raw_contacts?account_name=a with id 5 gives raw_contacts/5.
        return ContentUris.withAppendedId(uri.buildUpon().path(uri.pathSegments[0]).clearQuery().build(), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val (where, whereArgs) = where(uri, selection, args)
        return growing(uri) { db.update(table(uri), values, where, whereArgs) }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (where, whereArgs) = where(uri, selection, args)
        if (table(uri) == "t_raw_contacts") { // a raw contact's data rows go with it
            // Data rows go first because the subquery picks the raw contacts that the same clause
            // and arguments match, and it would find none once they are deleted; with no clause,
            // the literal 1 matches all.
            growing(uri) { db.delete("t_data", "raw_contact_id IN (SELECT _id FROM t_raw_contacts WHERE ${where ?: "1"})", whereArgs) }
        }
        return growing(uri) { db.delete(table(uri), where, whereArgs) }
    }

    override fun getType(uri: Uri): String? = null

    /**
     * The first path segment names the table: events/12 maps to t_events.
     */
    private fun table(uri: Uri) = "t_" + uri.pathSegments[0]

    /**
     * Clauses and arguments are added in the same order. Selection mimetype = ? with [m], path
     * data/7 and account_name=a give (mimetype = ?) AND _id = ? AND account_name = ? with [m, 7,
     * a]. With nothing to filter, the clause is null, which matches every row.
     */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>> {
        val clauses = mutableListOf<String>()
        val values = mutableListOf<String>()
        // The parentheses keep an OR inside the caller's selection from binding to the added
        // clauses.
        if (!selection.isNullOrEmpty()) { clauses += "($selection)"; values += args.orEmpty() }
        uri.pathSegments.getOrNull(1)?.let { clauses += "_id = ?"; values += it }
        listOf("account_name", "account_type").forEach { column ->
            uri.getQueryParameter(column)?.let { clauses += "$column = ?"; values += it }
        }
        return clauses.joinToString(" AND ").ifEmpty { null } to values.toTypedArray()
    }

    private fun <T> growing(uri: Uri, call: () -> T): T {
        while (true) {
            try {
                return call()
            } catch (e: SQLiteException) {
                val message = e.message.orEmpty()
                if (message.contains("no such table")) {
                    // A table made here has only the id, account and flag columns; any other
                    // column arrives through the branch below on a later retry.
                    db.execSQL("CREATE TABLE ${table(uri)}(_id INTEGER PRIMARY KEY, account_name, account_type, deleted INTEGER DEFAULT 0, dirty INTEGER DEFAULT 0)")
                    continue
                }
                // SQLite reports a missing column as no such column on reads and has no column
                // named on inserts; whichever group matched names the column, and any other error
                // is rethrown.
                val column = Regex("no such column: (\\w+)|has no column named (\\w+)").find(message)
                    ?.groupValues?.drop(1)?.first { it.isNotEmpty() } ?: throw e
                // The column is added without a type, so it accepts any value; the loop then
                // retries the call, once per missing column.
                db.execSQL("ALTER TABLE ${table(uri)} ADD COLUMN $column")
            }
        }
    }
}
