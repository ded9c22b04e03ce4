/*
 * Holds an LRU cache of at most ten entries keyed by string, plus one cached root backup folder
 * ID.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import androidx.collection.LruCache;
import androidx.core.util.Pair;

public final class BackupFolderCache {
    public final LruCache<String, Pair<Long, BackupSubfolder>> deviceFolderIdCache = new LruCache<>(10);
    public String cachedRootBackupFolderId;
}
