/*
 * Keeps one PCLSQLiteDatabase per database name in a single provider created on first use; the
 * volatile field and the second null check inside the lock make concurrent first calls share one
 * provider. Later calls with the same name return the cached object, which keeps the first
 * caller's context.
 */
package com.meltarix.android.pcl.persistance;

import android.content.Context;

import java.util.HashMap;

public final class PclDatabaseProvider {

    public final HashMap dbMap = new HashMap();
    public static volatile PclDatabaseProvider instance = null;

    public static PclDatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (PclDatabaseProvider.class) {
                if (instance == null) {
                    instance = new PclDatabaseProvider();
                }
            }
        }
        return instance;
    }

    public final PCLDatabase getPclDatabase(Context applicationContext, String databaseName) {
        if (dbMap.containsKey(databaseName)) {
            return (PCLDatabase) dbMap.get(databaseName);
        }

        PCLSQLiteDatabase pclDatabase = new PCLSQLiteDatabase(applicationContext, databaseName);
        dbMap.put(databaseName, pclDatabase);

        return pclDatabase;
    }
}
