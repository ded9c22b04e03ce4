package com.meltarix.android.pcl.persistance.migration;

import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Runs the SQL update scripts that lie in the assets under {@link #fileNamePrefix}.
 */
public final class SqlScriptExecutor {

    public final SQLiteDatabase database;
    public final AssetManager assetManager;
    public final String fileNamePrefix = "sql/";

    public SqlScriptExecutor(SQLiteDatabase database, AssetManager assetManager) {
        this.database = database;
        this.assetManager = assetManager;
    }

    /**
     * Executes each statement of the script, one after the other; a statement ends with ';'.
     * Lines starting with "--" are comments.
     */
    public static void executeSqlScript(SQLiteDatabase database, BufferedReader reader) throws IOException {
        StringBuilder statement = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                continue;
            }
            statement.append(trimmed).append(' ');
            if (trimmed.endsWith(";")) {
                database.execSQL(statement.toString().trim());
                statement.setLength(0);
            }
        }
        if (statement.toString().trim().length() > 0) {
            database.execSQL(statement.toString().trim());
        }
    }
}
