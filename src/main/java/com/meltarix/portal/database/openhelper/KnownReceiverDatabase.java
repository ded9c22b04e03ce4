/*
 * Stores email addresses the user has sent to, each with an optional display name, a seen count
 * and a flags bitmask, in one SQLite table. The add methods write rows, while getKnownReceivers
 * and getFlags read them. mergeContactsAndKnownReceivers joins a caller's contacts cursor with
 * stored rows by email and returns them ranked. Ranking uses compareContactObjects, which calls
 * searchStringQuality. The write methods close the helper's database when they finish, so each
 * call reopens it.
 */
package com.meltarix.portal.database.openhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.meltarix.portal.android.lib.util.Io;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import timber.log.Timber;

/**
 * A database that maintains a list of known receivers.
 */
public class KnownReceiverDatabase extends SQLiteOpenHelper {

    /**
     * Flag value for trusted images.
     */
    public static final int FLAG_SHOWIMAGES = 1;

    private static final int SCHEMA_VERSION = 1;

    private static final String DB_NAME = "known_receivers";

    private static final String TABLE_CONTACTS = "contacts";

    private static final String COLUMN_CONTACTS_NAME = "display_name";

    private static final String COLUMN_CONTACTS_EMAIL = "data1";

    private static final String COLUMN_CONTACTS_SEENCOUNT = "times_contacted";

    private static final String COLUMN_CONTACTS_FLAGS = "flags";

    /**
     * Omits the flags column, so cursors from getKnownReceivers carry no flags.
     */
    private static final String[] PROJECTION = { "_id", "display_name", COLUMN_CONTACTS_EMAIL, COLUMN_CONTACTS_SEENCOUNT };

    /**
     * The unique constraint on the email column keeps one row per address, which the add methods
     * depend on when they look up or update by email.
     */
    private static final String DB_CREATE = "create table " + TABLE_CONTACTS + " (" +
            BaseColumns._ID + " integer primary key autoincrement, " +
            COLUMN_CONTACTS_EMAIL + " text unique not null, " +
            // Display name is optional
            COLUMN_CONTACTS_NAME + " text, " +
            COLUMN_CONTACTS_SEENCOUNT + " integer not null, " +
            COLUMN_CONTACTS_FLAGS + " integer not null" +
            ");";

    /**
     * Cached handle filled lazily by getDB and released by close; getKnownReceivers and getFlags
     * fetch their own handle instead.
     */
    private SQLiteDatabase mReadableDatabase;

    public KnownReceiverDatabase(Context context) {
        super(context, DB_NAME, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DB_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema change discards every stored receiver and starts with an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(db);
    }

    /**
     * The caller owns the returned cursor and must close it; rows are ordered by email ascending,
     * which mergeContactsAndKnownReceivers needs for its join.
     */
    public Cursor getKnownReceivers(CharSequence searchString, int maxResults) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if (searchString == null) {
            // The limit is appended to the order-by text, so maxResults ends up in SQL as LIMIT n
            // after the sort.
            cursor = db.query(TABLE_CONTACTS, PROJECTION, null, null, null, null, COLUMN_CONTACTS_EMAIL + " LIMIT " + maxResults);
        } else {
            String searchStringPlaceholder = "%" + searchString + "%";
            cursor = db.query(TABLE_CONTACTS, PROJECTION,
            // String selection
                    COLUMN_CONTACTS_EMAIL + " like ? OR " +
                            COLUMN_CONTACTS_NAME + " like ?",
                    // String[] selectionArgs
                    new String[] { searchStringPlaceholder, searchStringPlaceholder },
                    // String groupBy
                    null,
                    // String having
                    null, COLUMN_CONTACTS_EMAIL + " LIMIT " + maxResults);
        }
        return cursor;
    }

    /**
     * Score the String query by the quality of the matches in contact.
     *
     * @param sq
     *            Query String
     * @param contact
     *            to be scored
     * @return integer score of query relevence
     */
    public static int searchStringQuality(String sq, Object[] contact) {
        // A null query scores every contact 0, so ranking then falls through to seen count and
        // email.
        if (sq == null) {
            return 0;
        }
        sq = sq.toLowerCase();

        // Expects index 0 to hold the display name and index 1 the email, matching the row layout
        // built in mergeContactsAndKnownReceivers.
        String name = (String) contact[0], email = (String) contact[1];

        if (name != null) {
            name = name.toLowerCase();
            // Scores 1 if any space-separated name word starts with the query; for "jo", the name
            // "Ann Jones" splits into "ann" and "jones", and "jones" matches.
            String[] nwords = name.split(" ");
            for (String word : nwords) {
                if (word.startsWith(sq)) {
                    return 1;
                }
            }
        }
        if (email != null) {
            email = email.toLowerCase();
            String[] words = email.split("@");
            for (String word : words) {
                if (word.startsWith(sq)) {
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * Compare two email contacts by relevence to the provided search term
     *
     * The order of precedence is:
     * 1. relevence to the search term
     * 2. number of times an address has been contacted
     * 3. alphebetical
     *
     * @param sq
     *            - Search query
     * @param contact1
     *            - Contact to be ranked
     * @param contact2
     *            - Contact to rank against
     * @return negative if contact1 ranks first, positive if contact2 ranks first, else 0
     */
    public static int compareContactObjects(String sq, Object[] contact1, Object[] contact2) {
        String name1 = (String) contact1[0], name2 = (String) contact2[0], email1 = (String) contact1[1], email2 = (String) contact2[1];
        Integer etc1, etc2;
        int res;

        // first rank by relevence
        res = searchStringQuality(sq, contact2) - searchStringQuality(sq, contact1);
        if (res != 0) {
            return res;
        }

        // rank by popularity
        etc1 = (Integer) contact1[2];
        etc2 = (Integer) contact2[2];
        // A higher seen count ranks first: contact1 with 5 and contact2 with 2 give -3, putting
        // contact1 ahead.
        res = etc2 - etc1;
        if (res != 0) {
            return res;
        }

        // rank alphebetically
        if (name1 == null) {
            if (name2 == null) {
                if (email1 == null) {
                    return 0;
                } else {
                    return email1.compareTo(email2);
                }
            } else {
                return 1;
            }
        } else {
            if (name2 == null) {
                return -1;
            } else {
                if (email1 == null || email2 == null) {
                    // res is 0 at this point, so two named contacts with a null email tie.
                    return res;
                } else {
                    return email1.compareTo(email2);
                }
            }
        }
    }

    /**
     * Both cursors must be sorted ascending on their email column for CursorJoiner, and both are
     * closed before return, so the caller must not use contactsCursor afterwards. Column indexes 0
     * to 7 of contactsCursor are read by position.
     */
    public Cursor mergeContactsAndKnownReceivers(final Cursor contactsCursor, final String contactsCursorEmail, final String sq) {
        Cursor knownReceiversCursor = getKnownReceivers(sq, 10);
        MatrixCursor mc = new MatrixCursor(new String[] { "display_name", "data1", "data2", "data3", "contact_id", "_id", "photo_thumb_uri", "display_name_source" },
                Math.max(contactsCursor.getCount(), knownReceiversCursor.getCount()));
        // The TreeSet drops any row that compares equal to one already added, so rows tied on
        // score, seen count and email appear once.
        SortedSet<Object[]> sortedMergedRows = new TreeSet<>(new Comparator<Object[]>() {
            @Override
            public int compare(Object[] arg0, Object[] arg1) {
                return KnownReceiverDatabase.compareContactObjects(sq, arg0, arg1);
            }
        });
        try {
            CursorJoiner joiner = new CursorJoiner(contactsCursor, new String[] { contactsCursorEmail }, knownReceiversCursor, new String[] { COLUMN_CONTACTS_EMAIL });
            for (CursorJoiner.Result res : joiner) {
                int flags = 0;
                long id = 0, contact_id = 0;
                String address = null;
                String address_orig = null;
                String pic = null;
                String name = null;

                int times_contacted = 0;

                switch (res) {
                case LEFT:
                // A match in both cursors takes only the contact's data, so its seen count stays 0
                // and the stored row adds nothing.
                case BOTH:
                    // Reads the address from contacts column 1, not from contactsCursorEmail, so
                    // the two must name the same column for the joined values to agree.
                    address = contactsCursor.getString(1);
                    address_orig = contactsCursor.getString(3);
                    name = contactsCursor.getString(0);
                    id = contactsCursor.getLong(4);
                    contact_id = contactsCursor.getLong(5);
                    pic = contactsCursor.getString(6);
                    flags = contactsCursor.getInt(7);
                    break;
                case RIGHT:
                    // Rows only in the known-receiver table keep flags 0, contact_id 0 and null
                    // picture and original address.
                    id = knownReceiversCursor.getInt(knownReceiversCursor.getColumnIndexOrThrow(BaseColumns._ID));
                    address = knownReceiversCursor.getString(knownReceiversCursor.getColumnIndexOrThrow(COLUMN_CONTACTS_EMAIL));
                    name = knownReceiversCursor.getString(knownReceiversCursor.getColumnIndexOrThrow(COLUMN_CONTACTS_NAME));
                    times_contacted = knownReceiversCursor.getInt(knownReceiversCursor.getColumnIndexOrThrow(COLUMN_CONTACTS_SEENCOUNT));

                    break;
                }

                // Values are placed by position into the MatrixCursor columns declared above, so
                // this order and that header must change together.
                Object[] mergedRow = new Object[] { name, address, times_contacted, address_orig, id, contact_id, pic, flags };
                sortedMergedRows.add(mergedRow);

            }
        } finally {
            Io.closeQuietly(knownReceiversCursor);
            Io.closeQuietly(contactsCursor);
        }

        for (Object[] row : sortedMergedRows) {
            mc.addRow(row);
        }
        return mc;
    }

    public void addOrIncrementKnownReceiver(String display_name, String emailAddress) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = null;
        try {
            c = db.query(TABLE_CONTACTS, new String[] {
                    COLUMN_CONTACTS_EMAIL,
                    COLUMN_CONTACTS_SEENCOUNT },
                    // String selection
                    COLUMN_CONTACTS_EMAIL + " = ?",
                    // String[] selectionArgs
                    new String[] { emailAddress },
                    // String groupBy
                    null,
                    // String having
                    null,
                    // String orderBy
                    null);
            if (c.moveToFirst()) {

                ContentValues cv = new ContentValues();
                cv.put(COLUMN_CONTACTS_EMAIL, emailAddress);
                if (display_name != null) {
                    cv.put(COLUMN_CONTACTS_NAME, display_name);
                }
                // Increments the stored count by one; the name is overwritten only when a non-null
                // one is given, so an existing name is never cleared.
                cv.put(COLUMN_CONTACTS_SEENCOUNT, c.getInt(c.getColumnIndex(COLUMN_CONTACTS_SEENCOUNT)) + 1);

                db.update(TABLE_CONTACTS, cv, COLUMN_CONTACTS_EMAIL + " = ?", new String[] { emailAddress });
                Timber.i("Incremented known receiver " + emailAddress);
            } else {
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_CONTACTS_EMAIL, emailAddress);
                if (display_name != null) {
                    cv.put(COLUMN_CONTACTS_NAME, display_name);
                }
                cv.put(COLUMN_CONTACTS_SEENCOUNT, 1);
                cv.put(COLUMN_CONTACTS_FLAGS, 0);
                // With CONFLICT_IGNORE, a row added by someone else since the lookup makes the
                // insert do nothing, and the logged id is then -1.
                long id = db.insertWithOnConflict(TABLE_CONTACTS, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                Timber.i("Inserted known receiver " + emailAddress + " with id " + id);
            }
        } catch (SQLException e) {
            Timber.w(e, "Cannot update");
        } catch (Exception e) {
            Timber.w(e, "Cannot update due to non-SQL exception");
        } finally {
            Io.closeQuietly(c);
            // Closing here closes the helper's shared handle, so later getReadableDatabase or
            // getWritableDatabase calls reopen it.
            db.close();
        }
    }

    protected SQLiteDatabase getDB() {
        if (mReadableDatabase == null) {
            mReadableDatabase = this.getReadableDatabase();
        }
        return mReadableDatabase;
    }

    @Override
    public void close() {
        // Releases the cached handle from getDB before the helper closes its own.
        if (null != mReadableDatabase) {
            mReadableDatabase.close();
            mReadableDatabase = null;
        }
        super.close();
    }

    public void addOrSetFlag(String display_name, String emailAddress, int flags) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = null;
        try {
            c = db.query(TABLE_CONTACTS, new String[] { COLUMN_CONTACTS_EMAIL }, COLUMN_CONTACTS_EMAIL + " = ?",
                    new String[] { emailAddress }, null, null, null);
            if (c.moveToFirst()) {

                ContentValues cv = new ContentValues();
                // Replaces the whole flags value rather than setting a bit; the name and seen
                // count of the existing row stay unchanged.
                cv.put(COLUMN_CONTACTS_FLAGS, flags);

                db.update(TABLE_CONTACTS, cv, COLUMN_CONTACTS_EMAIL + " = ?", new String[] { emailAddress });
                Timber.i("Updated known receiver " + emailAddress + " set show images flag");
            } else {
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_CONTACTS_EMAIL, emailAddress);
                if (display_name != null) {
                    cv.put(COLUMN_CONTACTS_NAME, display_name);
                }
                cv.put(COLUMN_CONTACTS_FLAGS, flags);
                // A row created only to hold flags starts at seen count 0, unlike
                // addOrIncrementKnownReceiver, which starts at 1.
                cv.put(COLUMN_CONTACTS_SEENCOUNT, 0);
                long id = db.insertWithOnConflict(TABLE_CONTACTS, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                Timber.i("Inserted known receiver (trust images) " + emailAddress + " with id " + id);
            }
        } catch (Exception e) {
            Timber.e(e, "Error updating or setting trusted flag for email address " + emailAddress);
        } finally {
            Io.closeQuietly(c);
            db.close();
        }
    }

    public int getFlags(String emailAddress) {
        Timber.d("getFlags() for email (known receiver)");
        Cursor c = getReadableDatabase().query(TABLE_CONTACTS, new String[] { COLUMN_CONTACTS_FLAGS }, COLUMN_CONTACTS_EMAIL + " = ?", new String[] { emailAddress }, null, null,
                null);
        try {
            // An unknown address returns 0, the same as a stored row with no flags set.
            if (c.moveToFirst()) {
                return c.getInt(0);
            }
        } finally {
            c.close();
        }
        return 0;
    }

}
