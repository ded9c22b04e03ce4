/*
 * Stores messages in a single SQLite table named pcl and implements PCLDatabase on top of it.
 * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is below
 * PCL_DATABASE_VERSION. onUpgrade first adds columns inline for old versions, then runs one asset
 * SQL script per version step, and recreates an empty table if that throws. Each read or write
 * opens the helper's database and runs one query or statement, mostly keyed on _id. List queries
 * turn their cursor into PCLMessage objects through createPCLMessageListFromCursorAnClose, which
 * also closes it.
 */
package com.meltarix.android.pcl.persistance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.migration.SqlScriptExecutor;
import com.meltarix.portal.android.lib.util.Io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class PCLSQLiteDatabase extends SQLiteOpenHelper implements PCLDatabase {

    /**
     * Raising this number makes the helper call onUpgrade on existing files, and runUpdateScripts
     * then looks for an asset named pcl_from_N_to_N+1.sql for each new step; a missing script is
     * only logged.
     */
    private static final int PCL_DATABASE_VERSION = 13;
    private static final String TABLE_PCL = "pcl";

    /**
     * Full current schema, used both for new files and to rebuild the table on very old versions
     * or failed upgrades. The table-level unique(_id) ON CONFLICT REPLACE makes an insert with an
     * existing _id delete the old row and insert the new one, so an id is never stored twice.
     */
    private static final String CREATE_TABLE_PCL = "create table " + TABLE_PCL + " (_id text not null, " +
            "type integer, " +
            "campaign text, " +
            "variant text, " +
            "validFrom INTEGER, " +
            "validUntil INTEGER, " +
            "firstAction text, " +
            "secondAction text, " +
            "firstActionText text, " +
            "secondActionText text, " +
            "firstActionHighlight INTEGER, " +
            "secondActionHighlight INTEGER, " +
            "important INTEGER, " +
            "headline text, " +
            "subtitle text, " +
            "text text, " +
            "image text, " +
            "icon text, " +
            "shownAt INTEGER, " +
            "userAction text," +
            "displayCounter INTEGER DEFAULT 0," +
            "displayFilter text," +
            "displayType INTEGER DEFAULT 1," +
            "showNewBadge INTEGER, " +
            "trackerSectionPrefix text," +
            "tag text," +
            "isActive " +
            "boolean DEFAULT 0," +
            "unique(_id) ON CONFLICT REPLACE);";

    /**
     * Kept for onUpgrade, which reads migration scripts through its asset manager.
     */
    public final Context context;

    public PCLSQLiteDatabase(Context context, String databaseName) {
        // A null cursor factory selects the default one; the file itself is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, databaseName, null, PCL_DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_PCL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables older than version 4 are dropped with their rows and rebuilt from the full
        // schema, which already has every column the later ALTER steps add; that is why those
        // steps are guarded by oldVersion >= 4.
        if (oldVersion < 4) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PCL);
            db.execSQL(CREATE_TABLE_PCL);
        } else {
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD closeButtonText text");
                db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD showNewBadge integer");
            }
        }
        if (oldVersion >= 4 && oldVersion < 6) {
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD trackerSectionPrefix text");
        }
        if (oldVersion >= 4 && oldVersion < 7) {
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD firstAction text");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD secondAction text");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD firstActionText text");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD secondActionText text");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD firstActionHighlight INTEGER");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD secondActionHighlight INTEGER");
            db.execSQL("ALTER TABLE " + TABLE_PCL + " ADD important INTEGER");

            // Every existing row gets a non-empty userAction, so getMessagesToDisplay, which needs
            // a null or empty userAction, stops returning messages stored before this step.
            ContentValues values = new ContentValues();
            values.put("userAction", "someaction");
            db.update(TABLE_PCL, values, null, null);
        }
        // Scripts run for every step from oldVersion, even after the rebuild above.
        // runUpdateScripts catches missing or unreadable scripts itself, so only other exceptions,
        // such as a failing SQL statement, reach this catch, which discards all rows and recreates
        // the table.
        try {
            SqlScriptExecutor executor = new SqlScriptExecutor(db, context.getAssets());

            runUpdateScripts(oldVersion, newVersion, executor);
        } catch (Exception e) {
            Log.e("PCLSQLiteDatabase", "Update db failed to upgrade [" + TABLE_PCL + "] table, fallback to a clean DB", e);

            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PCL);
            db.execSQL(CREATE_TABLE_PCL);
        }
    }

    /**
     * Steps through each version from oldVersion up to newVersion minus one. For oldVersion 10 and
     * newVersion 13 it looks for pcl_from_10_to_11.sql, pcl_from_11_to_12.sql and
     * pcl_from_12_to_13.sql, in that order, each under executor.fileNamePrefix in the assets. When
     * oldVersion is not below newVersion the loop does nothing.
     */
    public static void runUpdateScripts(int oldVersion, int newVersion, SqlScriptExecutor executor) {
        for (int currentVersion = oldVersion; currentVersion < newVersion; currentVersion++) {

            // Locale.US keeps the version digits in ASCII whatever the device locale.
            String fileName = String.format(Locale.US, "pcl_from_%d_to_%d%s", currentVersion, currentVersion + 1, ".sql");

            Timber.d("Looking for migration file: %s", fileName);

            if (StringsKt.isBlank(fileName)) {
                Timber.d("SQL script file name is empty");
                continue;
            }
            // each migration script is read from the assets and executed statement by statement
            try {
                // An IOException from opening or reading a script is logged and the loop moves on,
                // so later scripts still run when an earlier one is absent.
                InputStream stream = executor.assetManager.open(executor.fileNamePrefix + fileName);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                    SqlScriptExecutor.executeSqlScript(executor.database, reader);
                }
            } catch (IOException e) {
                Timber.e(e, "Exception while reading sql update script");
            }
        }
    }

    @Override
    public void saveMessage(PCLMessage pclMessage) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues contentValues = pclMessage.toContentValues();
        try {
            // Saving an id that is already present replaces the whole row instead of merging, so
            // any column not set by toContentValues goes back to its default or null. A failure is
            // logged at info level and never reaches the caller.
            db.insertWithOnConflict(TABLE_PCL, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Timber.i(e, "Could not insert new row into pcl database");
        }
    }

    @Override
    public void updateValidFromDate(PCLMessage pclMessage, long validFromDate) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("validFrom", validFromDate);
        // Only the row with the message's id changes; an unknown id updates nothing and is not
        // reported.
        db.update(TABLE_PCL, contentValues, "_id = ?", new String[]{pclMessage.getId()});
    }

    @Override
    public void updateActiveState(String pclMessageId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues contentValues = new ContentValues();
        // Stores false, which SQLite keeps as 0, whatever the row held before.
        contentValues.put("isActive", false);
        db.update(TABLE_PCL, contentValues, "_id = ?", new String[]{pclMessageId});
    }

    @Override
    public void updateShownAt(PCLMessage pclMessage, long shownAt) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("shownAt", shownAt);
        db.update(TABLE_PCL, contentValues, "_id = ?", new String[]{pclMessage.getId()});
    }

    @Override
    public void updateUserAction(PCLMessage pclMessage, String userAction) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues contentValues = new ContentValues();
        // Passing null clears the field, which makes a row within its validity window eligible
        // again for getMessagesToDisplay.
        contentValues.put("userAction", userAction);
        db.update(TABLE_PCL, contentValues, "_id = ?", new String[]{pclMessage.getId()});
    }

    @Override
    public List<PCLMessage> getMessagesToDisplay(long currentDate) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for read operation");
            return Collections.emptyList();
        }
        // BETWEEN includes both ends: with validFrom 100 and validUntil 200, the row is returned
        // for any currentDate from 100 to 200. Rows with a non-empty userAction are left out, and
        // results come oldest validFrom first.
        String whereClause = "? BETWEEN validFrom AND validUntil AND (userAction IS NULL OR userAction = '')";
        Cursor c = db.query(TABLE_PCL, null, whereClause, new String[]{String.valueOf(currentDate)}, null, null, "validFrom ASC");
        return createPCLMessageListFromCursorAnClose(c);
    }

    @Override
    public List<PCLMessage> getPersistentMessagesToDisplay(long currentDate) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for read operation");
            return Collections.emptyList();
        }
        // Unlike getMessagesToDisplay, this requires a non-null userAction and displayType 2, so
        // it returns rows already acted on that are of display type 2 and within their validity
        // window.
        String whereClause = "? BETWEEN validFrom AND validUntil AND userAction IS NOT NULL AND displayType = 2";
        Cursor c = db.query(TABLE_PCL, null, whereClause, new String[]{String.valueOf(currentDate)}, null, null, "validFrom ASC");
        return createPCLMessageListFromCursorAnClose(c);
    }

    @Override
    public List<PCLMessage> getMessagesByTag(String tag) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return Collections.emptyList();
        }
        Cursor c = null;
        try {
            String whereClause = "tag = ?";
            c = db.query(TABLE_PCL, null, whereClause, new String[]{tag}, null, null, "validFrom ASC");
            // The helper closes the cursor itself; the finally covers a query that throws before
            // the helper is reached, after which an empty list is returned.
            return createPCLMessageListFromCursorAnClose(c);
        } catch (Exception ex) {
            Timber.e(ex, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }
        return Collections.emptyList();
    }

    @Override
    public PCLMessage getMessage(String pclMessageId) {
        PCLMessage message = null;
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return message;
        }
        Cursor c = null;
        try {
            String whereClause = "_id = ?";
            String[] whereArgs = new String[]{pclMessageId};
            c = db.query(TABLE_PCL, null, whereClause, whereArgs, null, null, "validFrom ASC");

            // Because _id is unique, at most one row matches. The method returns null when none
            // does, when the query or parsing fails, or when no database could be opened.
            if (c.moveToFirst()) {
                message = PCLMessage.fromCursor(c);
            }
        } catch (Exception ex) {
            Timber.e(ex, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }
        return message;
    }

    @Override
    public List<PCLMessage> getAllMessages() {
        SQLiteDatabase db = getReadableDatabase();
        // Collections.emptyList cannot be modified, while a successful query returns an ArrayList,
        // so callers cannot rely on being able to add to the result.
        List<PCLMessage> pclMessages = Collections.emptyList();

        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return pclMessages;
        }
        Cursor c = null;
        try {
            c = db.query(TABLE_PCL, null, null, null, null, null, "validFrom ASC");
            return createPCLMessageListFromCursorAnClose(c);
        } catch (Exception ex) {
            Timber.e(ex, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }

        return pclMessages;
    }

    @Override
    public void deleteMessage(String pclMessageId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        String whereClause = "_id = ?";
        String[] whereArgs = new String[]{pclMessageId};
        // Removes the row with that id if there is one; no error is raised when nothing matches.
        db.delete(TABLE_PCL, whereClause, whereArgs);
    }

    @Override
    public boolean existsInDb(String pclMessageId) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for read operation");
            return false;
        }
        Cursor c = null;
        boolean exists = false;
        try {
            // Only the row count is used. An exception from the query is not caught here and
            // reaches the caller after the cursor is closed.
            c = db.query(TABLE_PCL, null, "_id = ?", new String[]{pclMessageId}, null, null, "validFrom ASC");
            if (c.getCount() > 0) {
                exists = true;
            }
        } finally {
            Io.closeQuietly(c);
        }
        return exists;
    }

    @Override
    public void incrementDisplayCount(PCLMessage pclMessage) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        // The increment happens inside SQL, so the count is never read first; the matching row
        // gains one, starting from the column default of 0.
        String query = "UPDATE " + TABLE_PCL + " SET displayCounter=displayCounter+1 WHERE _id =?";
        db.execSQL(query, new String[]{String.valueOf(pclMessage.getId())});
    }

    /**
     * Reads from the cursor's current position, which for a fresh query is before the first row,
     * so all rows are read. If a row fails to parse, the rows read so far are returned. A null
     * cursor gives an empty list, and any other cursor is closed here.
     */
    public static ArrayList<PCLMessage> createPCLMessageListFromCursorAnClose(Cursor c) {
        ArrayList<PCLMessage> pclMessages = new ArrayList<>();
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    pclMessages.add(PCLMessage.fromCursor(c));
                }
            } catch (Exception ex) {
                Timber.e(ex, "error while trying to parse cursor");
            } finally {
                Io.closeQuietly(c);
            }
        }

        return pclMessages;
    }
}
