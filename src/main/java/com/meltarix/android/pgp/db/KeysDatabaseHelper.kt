/*
 * Creates the key store schema and hands out a single shared SQLiteOpenHelper. Key rings are
 * unique per account, fingerprint and type, and their key and user id rows are deleted with them
 * through foreign-key cascades. Changelog rows are keyed only by account.
 */
package com.meltarix.android.pgp.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/**
 * The PGP key store: the key rings of each account, their keys and user ids, and the changelog of
 * local key changes that the key sync has not sent yet.
 */
class KeysDatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onConfigure(db: SQLiteDatabase) {
        // SQLite leaves foreign keys off by default. Without this line the ON DELETE CASCADE
        // clauses below would not run, and removing a ring would leave its key and user id rows
        // behind.
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE constraint lets the same fingerprint exist once as a public ring and once as
        // a private ring per account.
        db.execSQL(
            "CREATE TABLE $TABLE_KEY_RINGS (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER NOT NULL, " +
                "master_key_id INTEGER NOT NULL, fingerprint TEXT NOT NULL, type TEXT NOT NULL, user_id TEXT, " +
                "key_ring_data BLOB NOT NULL, UNIQUE(account_id, fingerprint, type))"
        )
        // Deleting a key ring cascades to its keys.
        db.execSQL(
            "CREATE TABLE $TABLE_KEYS (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_ring_id INTEGER NOT NULL " +
                "REFERENCES $TABLE_KEY_RINGS(_id) ON DELETE CASCADE, key_id INTEGER NOT NULL, fingerprint TEXT NOT NULL, " +
                "is_master INTEGER NOT NULL, algorithm INTEGER NOT NULL, key_size INTEGER NOT NULL, " +
                "creation INTEGER NOT NULL, expiry INTEGER NOT NULL, can_encrypt INTEGER NOT NULL, " +
                "can_sign INTEGER NOT NULL, revoked INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE $TABLE_USER_IDS (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_ring_id INTEGER NOT NULL " +
                "REFERENCES $TABLE_KEY_RINGS(_id) ON DELETE CASCADE, user_id TEXT NOT NULL, email TEXT)"
        )
        // The changelog has no foreign key, so its rows outlive the removed rings they name.
        db.execSQL(
            "CREATE TABLE $TABLE_CHANGELOG (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_id INTEGER NOT NULL, " +
                "action TEXT NOT NULL, fingerprint TEXT NOT NULL, type TEXT NOT NULL, time INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        const val DATABASE_NAME = "pgp_keys.db"
        const val DATABASE_VERSION = 1
        const val TABLE_KEY_RINGS = "key_rings"
        const val TABLE_KEYS = "keys"
        const val TABLE_USER_IDS = "user_ids"
        const val TABLE_CHANGELOG = "changelog"

        /** Notified on every change of the key store, so that open key lists reload. */
        @JvmField
        val KEYS_CHANGED_URI: Uri = Uri.parse("content://com.meltarix.android.pgp/keys")

        @Volatile
        private var instance: KeysDatabaseHelper? = null

        @JvmStatic
        fun getInstance(context: Context): KeysDatabaseHelper =
            instance ?: synchronized(this) {
                // The check inside the lock keeps two threads from each creating a helper. The
                // application context is used so that the singleton holds no activity.
                instance ?: KeysDatabaseHelper(context.applicationContext).also { instance = it }
            }
    }
}
