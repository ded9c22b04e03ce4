/*
 * Opens one SQLite database per account that caches remote resources, their parent/child links,
 * metadata, EXIF tags and shares, along with account info, aliases, limits, quotas and settings.
 * getInstance hands out a shared helper per AccountId from a static map. onCreate builds the
 * current schema directly. onUpgrade either rebuilds everything (below version 40) or applies each
 * later step in order, using columnDoesNotExist and resetHeaderEtagsOfResources. Every writable
 * open turns on foreign key enforcement and then runs purgeStaleChildren, which depends on the
 * cascades that enforcement enables.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public final class RestFSDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version handed to SQLiteOpenHelper; a stored version lower than this triggers
     * onUpgrade, whose last step is guarded by oldVersion < 46, so raising it needs a matching
     * step there and a matching schema in onCreate.
     */
    private static final int DATABASE_VERSION = 46;
    /**
     * Helper cache keyed by account, filled only by getInstance; being public and static, entries
     * stay for the life of the process unless other code removes them.
     */
    public static final ConcurrentHashMap<AccountId, RestFSDatabaseHelper> mUsernameToDbHelperInstance =
            new ConcurrentHashMap<>();
    public final AccountId accountId;

    /**
     * Calling this directly bypasses the cache, giving a separate helper for the same database
     * file.
     */
    public RestFSDatabaseHelper(Context context, AccountId accountId) {
        super(context, getDatabaseName(accountId), null, DATABASE_VERSION);
        this.accountId = accountId;
    }

    /**
     * Double-checked lookup: the unlocked containsKey skips the class lock once a helper exists,
     * and the second check inside the lock means racing threads put only one helper per account.
     * The cached helper keeps the context of the first call; contexts passed later are ignored.
     */
    public static RestFSDatabaseHelper getInstance(Context context, AccountId accountId) {
        if (!mUsernameToDbHelperInstance.containsKey(accountId)) {
            synchronized (RestFSDatabaseHelper.class) {
                if (!mUsernameToDbHelperInstance.containsKey(accountId)) {
                    mUsernameToDbHelperInstance.put(accountId, new RestFSDatabaseHelper(context, accountId));
                }
            }
        }
        return mUsernameToDbHelperInstance.get(accountId);
    }

    /**
     * The name is the account value plus a fixed suffix, e.g. value "u42" gives
     * "u42_resources.db", so each account gets its own file.
     */
    public static String getDatabaseName(AccountId accountId) {
        return accountId.getValue() + "_resources.db";
    }

    public static void resetHeaderEtagsOfResources(SQLiteDatabase db) {
        // clears header and content ETags of containers, files and the root resource
        String root = SmartDriveCommunicator.aliases.getRoot();
        // The type values are concatenated into the SQL, while the root URI from the
        // communicator's aliases is bound to the ? placeholder; alias and virtual containers are
        // left untouched unless their URI equals the root.
        db.execSQL("UPDATE resource_info" +
                " SET headerETag = " + "'" + "'" + ", "
                + "contentETag = " + "'" + "'" +
                " WHERE resourceType = " + "'" + ResourceType.CONTAINER.getValue() +
                "' OR resourceType = " + "'" + ResourceType.FILE.getValue() +
                "' OR resourceURI = ?", new Object[]{root});
    }

    public static boolean columnDoesNotExist(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")",
                null);
        boolean columnFound = false;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    if (cursor.getString(1).equals(column)) {
                        columnFound = true;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return !columnFound;
    }

    /**
     * Removes all resources without a parent container that are neither alias containers nor shared.
     * The deletion is repeated until a pass deletes nothing, so children of removed resources are removed as well.
     *
     * @param db writable database
     */
    public static void purgeStaleChildren(SQLiteDatabase db) {
        // A stale resource has no resource_container row naming it as child and no resource_share
        // row. The NOT LIKE compares against the lowercase alias container value, and SQLite's
        // LIKE ignores ASCII case, so alias containers are kept whatever case is stored.
        String selectStaleChildrenIds = "SELECT resourceURI"
                + " FROM resource_info"
                + " LEFT JOIN resource_container"
                + " ON resource_info.resourceURI"
                + "=resource_container.child_id"
                + " LEFT JOIN resource_share ON resource_info.resourceURI=resource_share.resource_id"
                + " WHERE resource_container.parent_id IS NULL"
                + " AND resource_info.resourceType NOT LIKE \"" + ResourceType.ALIASCONTAINER.getValue().toLowerCase() + "\""
                + " AND resource_share.resource_share_id IS NULL";
        int deleted;
        int run = 0;
        // Foreign keys are on during each delete (set in onOpen), so ON DELETE CASCADE drops the
        // container rows in which a deleted resource was the parent, and its children become stale
        // for the next pass. Example: stale A with child B and grandchild C: pass 0 deletes A,
        // pass 1 deletes B, pass 2 deletes C, and pass 3 deletes 0, which ends the loop.
        do {
            deleted = db.delete("resource_info",
                    "resourceURI IN ( " + selectStaleChildrenIds + " )",
                    null);
            if (deleted > 0) {
                Timber.d("Cleaning up stale children. Pass %d: deleted %d", run, deleted);
            }
            // run only numbers the passes for the log.
            run++;
        } while (deleted > 0);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // resourceURI is UNIQUE because the foreign keys of resource_container, resource_meta,
        // resource_exif and resource_share reference it. The time columns default to epoch seconds
        // times 1000, so they have millisecond units but whole-second precision.
        String DATABASE_CREATE_RESOURCE_INFO_TABLE = "CREATE TABLE resource_info ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "creationMillis BIGINTEGER DEFAULT (strftime('%s','now')*1000),"
                + "contentETag TEXT,"
                + "metaETag TEXT,"
                + "modificationMillis BIGINTEGER DEFAULT (strftime('%s','now')*1000),"
                + "name TEXT,"
                + "name_normalized TEXT,"
                + "resourceURI TEXT UNIQUE,"
                + "resourceType TEXT,"
                + "size BIGINTEGER,"
                + "version INTEGER,"
                + "synced_etag TEXT,"
                + "keep_offline SHORTINT DEFAULT 0,"
                + "sort_order TEXT,"
                + "display_mode INTEGER,"
                + "headerETag TEXT,"
                + "mimetype TEXT,"
                + "description TEXT,"
                // malware gets a TEXT value
                + "malware TEXT,"
                // isMomentsFolder defaults to 0
                + "isMomentsFolder INT NOT NULL DEFAULT 0,"
                + "creationMode TEXT,"
                + "albumExpirationMillis BIGINTEGER,"
                + "displayThumbnailURI TEXT"
                + ");";

        // UNIQUE(parent_id, child_id) blocks duplicate links. Both ends reference resource_info
        // with cascades, so deleting or renaming a resource removes or rewrites its links, which
        // purgeStaleChildren relies on.
        String DATABASE_CREATE_RESOURCE_CONTAINER_TABLE = "CREATE TABLE resource_container ("
                + "resource_container_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "child_id BIGINTEGER DEFAULT (strftime('%s','now')*1000),"
                + "parent_id TEXT, "
                + "UNIQUE ("
                + "parent_id"
                + " , "
                + "child_id"
                + "),"
                + "FOREIGN KEY(child_id"
                + ") REFERENCES "
                + "resource_info(resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE" + ","
                + "FOREIGN KEY(parent_id"
                + ") REFERENCES "
                + "resource_info(resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE"
                + ");";

        String DATABASE_CREATE_RESOURCE_META_TABLE = "CREATE TABLE resource_meta ("
                + "resource_meta_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT UNIQUE NOT NULL, "
                + "downloadURI TEXT,"
                + "uploadURI TEXT,"
                + "thumbnailURI TEXT,"
                + "FOREIGN KEY(resource_id"
                + ") REFERENCES "
                + "resource_info (resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE"
                + ");";

        String DATABASE_CREATE_USER_INFO_ALIAS_TABLE = "CREATE TABLE userinfo_aliases ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "key TEXT NOT NULL UNIQUE,"
                + "resource TEXT"
                + ");";

        String DATABASE_CREATE_USER_INFO_LIMITS_TABLE = "CREATE TABLE userinfo_limts ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "fileSize BIGINTEGER DEFAULT 2147483648,"
                + "resourcesPerContainer BIGINTEGER DEFAULT 3000,"
                + "maxGuestsPerRequest BIGINTEGER DEFAULT 30,"
                + "pathLength BIGINTEGER DEFAULT 250"
                + ");";

        String DATABASE_CREATE_USER_INFO_QUOTA_TABLE = "CREATE TABLE userinfo_quotas ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "quota TEXT NOT NULL UNIQUE, "
                + "current BIGINTEGER DEFAULT 0,"
                + "max BIGINTEGER DEFAULT -1"
                + ");";

        String DATABASE_CREATE_USER_INFO_ACCOUNT_TABLE = "CREATE TABLE userinfo_account ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "language TEXT,"
                + "osServiceId INTEGER,"
                + "systemVersion INTEGER,"
                + "schemaVersion INTEGER,"
                + "lastAccessMillis INTEGER"
                + ");";

        // ON CONFLICT REPLACE makes an insert of an existing resource/tag pair replace the old row
        // instead of failing.
        String DATABASE_CREATE_EXIF_TABLE = "CREATE TABLE resource_exif ("
                + "resource_exif_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT NOT NULL, "
                + "exif_tag_hex TEXT NOT NULL, "
                + "exif_value TEXT, "
                + "UNIQUE("
                + "resource_id"
                + " , "
                + "exif_tag_hex"
                + ") ON CONFLICT REPLACE, "
                + "FOREIGN KEY(resource_id"
                + ") REFERENCES "
                + "resource_info(resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE"
                + ");";

        // UNIQUE(resource_id) ON CONFLICT REPLACE keeps at most one share per resource; a new
        // insert for the same resource replaces the old one.
        String DATABASE_CREATE_RESOURCE_SHARE_INFO_TABLE = "CREATE TABLE resource_share ("
                + "resource_share_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "resource_id TEXT NOT NULL, "
                + "shareUri TEXT, "
                + "writable SHORTINT NOT NULL DEFAULT 0, "
                + "notificationsEnabled SHORTINT NOT NULL DEFAULT 1, "
                + "hasPin SHORTINT NOT NULL DEFAULT 0, "
                + "expirationMillis TEXT DEFAULT -1, "
                + "UNIQUE(resource_id) ON CONFLICT REPLACE, "
                + "FOREIGN KEY(resource_id"
                + ") REFERENCES "
                + "resource_info(resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE"
                + ");";

        String DATABASE_CREATE_USER_INFO_SETTINGS_TABLE = "CREATE TABLE userinfo_settings ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "reverseGeocodingFullyIndexed INTEGER DEFAULT 0"
                + ");";

        db.execSQL(DATABASE_CREATE_RESOURCE_INFO_TABLE);
        db.execSQL(DATABASE_CREATE_RESOURCE_CONTAINER_TABLE);
        db.execSQL(DATABASE_CREATE_RESOURCE_META_TABLE);
        db.execSQL(DATABASE_CREATE_USER_INFO_ALIAS_TABLE);
        db.execSQL(DATABASE_CREATE_USER_INFO_LIMITS_TABLE);
        db.execSQL(DATABASE_CREATE_USER_INFO_QUOTA_TABLE);
        db.execSQL(DATABASE_CREATE_USER_INFO_ACCOUNT_TABLE);
        db.execSQL(DATABASE_CREATE_EXIF_TABLE);
        db.execSQL(DATABASE_CREATE_RESOURCE_SHARE_INFO_TABLE);
        db.execSQL(DATABASE_CREATE_USER_INFO_SETTINGS_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
            purgeStaleChildren(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.w("Upgrading database from version %d to %d", oldVersion, newVersion);

        // Below 40, every table is dropped, including a legacy shares table, and onCreate builds
        // the current schema. The column checks that follow then find their columns and skip, but
        // the resource_share rebuild and ETag reset for below 42 still run, on tables that are now
        // empty.
        if (oldVersion < 40) {
            db.execSQL("DROP TABLE IF EXISTS resource_info");
            db.execSQL("DROP TABLE IF EXISTS resource_container");
            db.execSQL("DROP TABLE IF EXISTS resource_meta");
            db.execSQL("DROP TABLE IF EXISTS shares");
            db.execSQL("DROP TABLE IF EXISTS userinfo_aliases");
            db.execSQL("DROP TABLE IF EXISTS userinfo_limts");
            db.execSQL("DROP TABLE IF EXISTS userinfo_quotas");
            db.execSQL("DROP TABLE IF EXISTS userinfo_account");
            db.execSQL("DROP TABLE IF EXISTS userinfo_settings");
            db.execSQL("DROP TABLE IF EXISTS resource_exif");
            db.execSQL("DROP TABLE IF EXISTS resource_share");
            onCreate(db);
        }

        // Steps run in ascending order, and each one fires for every older version; e.g.
        // oldVersion 43 runs only the 44, 45 and 46 steps. The columnDoesNotExist guards keep
        // ALTER TABLE from failing on a column that already exists.
        if (oldVersion < 41 &&
                columnDoesNotExist(db, "resource_share", "notificationsEnabled")) {
            db.execSQL("ALTER TABLE resource_share ADD COLUMN "
                    + "notificationsEnabled SHORTINT NOT NULL DEFAULT 1");
        }

        // The share table is rebuilt rather than altered, so existing share rows are dropped
        // before the ETags are reset.
        if (oldVersion < 42) {
            db.execSQL("DROP TABLE IF EXISTS resource_share");
            db.execSQL("CREATE TABLE resource_share ("
                    + "resource_share_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "resource_id TEXT NOT NULL, "
                    + "shareUri TEXT, "
                    + "writable SHORTINT NOT NULL DEFAULT 0, "
                    + "notificationsEnabled SHORTINT NOT NULL DEFAULT 1, "
                    + "hasPin SHORTINT NOT NULL DEFAULT 0, "
                    + "expirationMillis TEXT DEFAULT -1, "
                    + "UNIQUE(resource_id) ON CONFLICT REPLACE, "
                    + "FOREIGN KEY(resource_id"
                    + ") REFERENCES "
                    + "resource_info(resourceURI)" + " ON DELETE CASCADE" + " ON UPDATE CASCADE"
                    + ");");
            resetHeaderEtagsOfResources(db);
        }

        // version 43 introduced malware status
        if (oldVersion < 43 &&
                columnDoesNotExist(db, "resource_info", "malware")) {
            // The column is added with no default, so existing rows get NULL. The ETag reset runs
            // only when the column was actually added.
            db.execSQL("ALTER TABLE resource_info ADD COLUMN "
                    + "malware TEXT;");
            resetHeaderEtagsOfResources(db);
        }

        // version 44 added isMomentsFolder
        if (oldVersion < 44 &&
                columnDoesNotExist(db, "resource_info", "isMomentsFolder")) {
            // SQLite accepts NOT NULL on ADD COLUMN here because a default is given; existing rows
            // get 0.
            db.execSQL("ALTER TABLE resource_info ADD COLUMN "
                    + "isMomentsFolder INT NOT NULL DEFAULT 0");
            resetHeaderEtagsOfResources(db);
        }

        // Each of the two columns is checked separately, so a database that has only one of them
        // still gets the other; this step does not reset ETags.
        if (oldVersion < 45) {
            // Add new columns to resource table (creationMode, albumExpirationMillis)
            if (columnDoesNotExist(db, "resource_info", "creationMode")) {
                db.execSQL("ALTER TABLE resource_info ADD COLUMN "
                        + "creationMode TEXT;");
            }
            if (columnDoesNotExist(db, "resource_info", "albumExpirationMillis")) {
                db.execSQL("ALTER TABLE resource_info ADD COLUMN "
                        + "albumExpirationMillis BIGINTEGER;");
            }
        }

        if (oldVersion < 46) {
            // Add new column to resource table (displayThumbnailURI)
            if (columnDoesNotExist(db, "resource_info", "displayThumbnailURI")) {
                db.execSQL("ALTER TABLE resource_info ADD COLUMN "
                        + "displayThumbnailURI TEXT;");
            }
        }

    }

}
