/*
 * Runs a SQL script from the app's assets against an open SQLite database, one statement at a
 * time. The public method builds the asset path, opens a buffered reader and passes it to the
 * private overload. That overload collects lines and executes the text it has gathered whenever a
 * line ends in a semicolon. An IOException while opening or reading is logged, and the call then
 * returns normally.
 */
package com.meltarix.portal.android.database.openhelper

import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.io.use

import timber.log.Timber

@Suppress("TooGenericExceptionCaught", "SwallowedException")
class SqlScriptExecutor @JvmOverloads constructor(
        private val database: SQLiteDatabase,
        private val assetManager: AssetManager,
        private val fileNamePrefix: String = "sql/"
) {
    fun executeSqlScript(fileName: String) {
        if (fileName.isBlank()) {
            Timber.d("SQL script file name is empty")
            return
        }

        // With the default prefix, the file name "update.sql" opens the asset "sql/update.sql".
        val reader = try {
            val inputStream = assetManager.open(fileNamePrefix + fileName)
            BufferedReader(InputStreamReader(inputStream))
        } catch (e: IOException) {
            Timber.e(e, "Exception while reading sql update script")
            return
        }

        try {
            // use closes the reader and its asset stream even when execSQL throws, but only
            // IOException is caught here.
            reader.use {
                executeSqlScript(database, it)
            }
        } catch (e: IOException) {
            Timber.e(e, "Exception while reading sql update script")
        }
    }

    @Throws(IOException::class)
    private fun executeSqlScript(db: SQLiteDatabase, reader: BufferedReader) {
        var statement = StringBuilder()
        reader.lineSequence().forEach { line ->
            statement.append(line).append("\n")
            // A statement ends only on a line whose last character is ';'. A trailing space or
            // comment after the semicolon keeps it open, and any text after the last semicolon is
            // never executed.
            if (line.endsWith(";")) {
                db.execSQL(statement.toString())
                statement = StringBuilder()
            }
        }
    }
}
