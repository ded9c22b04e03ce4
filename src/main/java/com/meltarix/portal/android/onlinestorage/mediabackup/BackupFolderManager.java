/*
 * Finds or creates the remote folder that media backups go into for a given subfolder name, using
 * the autobackup account's RestFSClient. getCurrentBackupSubfolder is the entry point: it checks
 * the shared BackupFolderCache, and on a miss, or when the caller reports the current folder full,
 * it resolves the root backup folder and then searches for or creates a numbered subfolder under
 * it. When the server refuses a new folder because the root holds too many, a new root is created
 * with the next index and the subfolder is resolved again under it. The cache's root id and
 * subfolder map are shared state, updated by getCurrentBackupSubfolder while it holds a lock on
 * the cache object.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import androidx.core.util.Pair;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class BackupFolderManager {
    public final String androidBackupFolderName;
    public final BackupFolderCache backupFolderCache;
    public final OnlineStorageAccountManager onlineStorageAccountManager;
    public final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM", Locale.US);

    public BackupFolderManager(Context context,
                        BackupFolderCache backupFolderCache,
                        OnlineStorageAccountManager onlineStorageAccountManager) {
        this.androidBackupFolderName = context.getString(R.string.cloud_autobackup_folder_name);
        this.backupFolderCache = backupFolderCache;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Uses double-checked locking: a lock-free cache read first, then a second read under the
     * cache lock, so that concurrent callers do not each create a new folder. The method returns
     * the server resource key, not the folder name.
     */
    public final String getCurrentBackupSubfolder(String subfolderName, boolean isCurrentCachedSubfolderFull) throws SmartDriveException {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.getCurrentBackupSubfolder()", "autobackup"));

        BackupSubfolder backupSubfolder = getCachedBackupSubfolder(subfolderName);

        if (backupSubfolder == null || isCurrentCachedSubfolderFull) {
            synchronized (backupFolderCache) {
                final BackupSubfolder cachedSubfolder = getCachedBackupSubfolder(subfolderName);

                // Inside the lock, a cached entry that differs from the one this caller saw means
                // another thread has already replaced the full folder, so that newer folder is
                // reused rather than creating yet another. If this caller saw no entry but reports
                // the folder full, equals(null) is false and any entry now cached is reused.
                if (cachedSubfolder == null || (isCurrentCachedSubfolderFull && cachedSubfolder.equals(backupSubfolder))) {
                    final String cachedRootBackupFolderId = getRootBackupFolderResKey();

                    backupSubfolder = getBackupSubfolder(cachedRootBackupFolderId, subfolderName, isCurrentCachedSubfolderFull, cachedSubfolder);
                    // The timestamp is what getCachedBackupSubfolder compares against to expire
                    // the entry.
                    backupFolderCache.deviceFolderIdCache.put(subfolderName, new Pair<>(System.currentTimeMillis(), backupSubfolder));
                } else {
                    backupSubfolder = cachedSubfolder;
                }
            }
        }

        return backupSubfolder.resKey;
    }

    /**
     * Entries older than 300000 ms (five minutes) are removed and reported as null, which makes
     * the caller look the folder up on the server again.
     */
    public final BackupSubfolder getCachedBackupSubfolder(final String subfolderName) {
        final Pair<Long, BackupSubfolder> cachedFolderInfo = backupFolderCache.deviceFolderIdCache.get(subfolderName);
        if (cachedFolderInfo != null) {
            final BackupSubfolder backupSubfolder = cachedFolderInfo.second;
            final Long timeWhenCacheWasCreated = cachedFolderInfo.first;
            if (System.currentTimeMillis() - timeWhenCacheWasCreated > 300000L) {
                backupFolderCache.deviceFolderIdCache.remove(subfolderName);
            } else {
                return backupSubfolder;
            }
        }
        return null;
    }

    // Matches yyyy-MM with an optional '#' index suffix of 2 to 9 digits
    public static int parseIndexFromName(String name) {
        final String regex = "\\d{4}-([1-9]|0[1-9]|1[012])(#((\\d{2,9})))?";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(name);

        if (matcher.matches()) {
            // There are four groups, so groupCount() - 1 selects group 3, which holds the suffix
            // digits. It is null when there is no suffix, which gives index 0.
            final String indexStr = matcher.group(matcher.groupCount() - 1);
            return !StringUtils.isEmpty(indexStr) ? Integer.parseInt(indexStr) : 0;
        } else {
            return -1;
        }
    }

    /**
     * With no cached folder, it takes the highest-numbered subfolder on the server, or creates the
     * unnumbered one when there is none. When the folder is full, it then creates the next index.
     * For example, a full "2024-05#03" leads to "2024-05#04".
     */
    public final BackupSubfolder getBackupSubfolder(String rootBackupFolderId,
                                               String subfolderName,
                                               boolean isCurrentCachedSubfolderFull,
                                               BackupSubfolder cachedSubfolder) throws SmartDriveException {
        try {
            if (cachedSubfolder == null) {
                final BackupSubfolder lastSubfolder = getLatestBackupSubfolder(rootBackupFolderId, subfolderName);

                if (lastSubfolder == null) {
                    cachedSubfolder = createBackupSubfolder(rootBackupFolderId, 0, subfolderName);
                } else {
                    cachedSubfolder = lastSubfolder;
                }
            }

            if (isCurrentCachedSubfolderFull) {
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.createNextBackupFolder", "autobackup"));
                // A cached name that does not match the pattern parses as -1, so nextIndex is 0
                // and the plain unnumbered name is requested.
                final int nextIndex = parseIndexFromName(cachedSubfolder.name) + 1;
                cachedSubfolder = createBackupSubfolder(rootBackupFolderId, nextIndex, subfolderName);
            }

            return cachedSubfolder;
        } catch (SmartDriveException e) {
            // Any other SmartDriveException is rethrown unchanged to the caller.
            if (e.getType() == ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT) {
                // The current root autobackup folder is full
                final ResponseSearch lastBackupRootFolder = findLastBackupRootFolder();
                int rootFolderIndex = 0;
                if (lastBackupRootFolder == null) {
                    rootFolderIndex = 0;
                } else {
                    // The new root's index is one past the index reported by the last root found,
                    // or 0 when no root exists yet.
                    rootFolderIndex = lastBackupRootFolder.getUiClient().getIndex() + 1;
                }
                final String rootBackupFolderResKey = createRootBackupFolder(rootFolderIndex);
                backupFolderCache.cachedRootBackupFolderId = rootBackupFolderResKey;

                // Retries once under the new root with no cached folder and not-full, so a fresh
                // subfolder chain starts there. A second quota error would start the same recovery
                // again.
                return getBackupSubfolder(rootBackupFolderResKey, subfolderName, false, null);
            } else {
                throw e;
            }
        }
    }

    // <name>, <name>#01, <name>#02, ...
    public final BackupSubfolder createBackupSubfolder(final String rootBackupFolderId, final int folderIndex, final String subfolderName) throws SmartDriveException {
        String backupSubfolderName = subfolderName;
        if (folderIndex > 0) {
            // %02d pads to at least two digits, so 4 becomes "#04" and 123 becomes "#123". These
            // are the suffixes that parseIndexFromName accepts.
            backupSubfolderName += "#" + String.format(Locale.US, "%02d", folderIndex);
        }
        final RestFSClient restFSClient = getRestFsClient();
        Map<String, ResponsePartialInfoCompact> response = restFSClient.createContainer(rootBackupFolderId, backupSubfolderName, true);
        // A null response is taken to mean a file already has this name. The call then recurses
        // with the next index until a container is created or an exception is thrown.
        if (response != null) {
            // Only the first value of the response map is used. Its Location header, with "../"
            // removed, becomes the folder's resource key.
            final ResponsePartialInfoCompact headers = response.values().toArray(new ResponsePartialInfoCompact[0])[0];
            final String backupSubfolderResKey = headers.getHeaders().getLocation().replace("../", "");
            return new BackupSubfolder(backupSubfolderResKey, backupSubfolderName);
        } else {
            // the backup folder could not be created because one file with such a name already exists
            final String name = subfolderName;
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager create next folder because of name conflict with file", "autobackup"));
            return createBackupSubfolder(rootBackupFolderId, folderIndex + 1, name);
        }
    }

    /**
     * Scans the search results for the highest index. It starts from the first result and replaces
     * it only on a strictly greater index, so when no name has a suffix above 0 the first result
     * wins. For example, among "2024-05", "2024-05#02" and "2024-05#01", the choice is
     * "2024-05#02". It returns null when the search returns nothing.
     */
    public final BackupSubfolder getLatestBackupSubfolder(final String rootBackupFolderId, final String subfolderName) throws SmartDriveException {
        ResponseSearch latestSubfolder = null;
        int index = 0;

        final RestFSClient restFSClient = getRestFsClient();
        List<ResponseSearch> response = restFSClient.searchForBackupFolders(rootBackupFolderId, subfolderName);
        if (response != null && response.size() > 0) {
            latestSubfolder = response.get(0);
            for (ResponseSearch folder : response) {
                final int thisIndex = parseIndexFromName(folder.getUiFS().getName());
                if (thisIndex > index) {
                    latestSubfolder = folder;
                    index = thisIndex;
                }
            }
        }

        if (latestSubfolder != null) {
            return new BackupSubfolder(latestSubfolder.getUiFS().getResourceUri(), latestSubfolder.getUiFS().getName());
        } else {
            return null;
        }
    }

    /**
     * Sorts a copy of the results by ResponseSearch's natural ordering and returns the greatest
     * element, or null when there are no results.
     */
    public final ResponseSearch findLastBackupRootFolder() throws SmartDriveException {
        final RestFSClient restFSClient = getRestFsClient();
        final List<ResponseSearch> response = restFSClient.searchForRootBackupFolder();
        if (response != null && !response.isEmpty()) {
            LinkedList<ResponseSearch> list = new LinkedList<>(response);
            Collections.sort(list);
            return list.getLast();
        } else {
            return null;
        }
    }

    /**
     * Always uses the autobackup account, and throws IllegalStateException when there is none.
     */
    public final RestFSClient getRestFsClient() {
        OnlineStorageAccount account = onlineStorageAccountManager.getAutobackupAccount();

        if (account != null) {
            return account.getRestFsClient();
        } else {
            throw new IllegalStateException("No autobackuo account available");
        }
    }

    /**
     * Uses the same double-checked locking as getCurrentBackupSubfolder. It reuses the resource
     * URI of the last root found on the server and creates root index 0 only when none is found.
     * The result is kept in the cache until something overwrites it.
     */
    public final String getRootBackupFolderResKey() throws SmartDriveException {
        if (StringUtils.isEmpty(backupFolderCache.cachedRootBackupFolderId)) {
            synchronized (backupFolderCache) {
                if (StringUtils.isEmpty(backupFolderCache.cachedRootBackupFolderId)) {
                    String rootBackupFolderId = null;

                    final ResponseSearch lastBackupRootFolder = findLastBackupRootFolder();
                    if (lastBackupRootFolder != null) {
                        rootBackupFolderId = lastBackupRootFolder.getUiFS().getResourceUri();
                    }

                    if (StringUtils.isEmpty(rootBackupFolderId)) {
                        rootBackupFolderId = createRootBackupFolder(0);
                    }

                    backupFolderCache.cachedRootBackupFolderId = rootBackupFolderId;
                }
            }
        }
        return backupFolderCache.cachedRootBackupFolderId;
    }

    /**
     * Creates a container named from the app's backup folder name under the account root for every
     * index. It records the index on the new folder through setCustomProperties, and returns the
     * new folder's resource key.
     */
    public final String createRootBackupFolder(int index) throws SmartDriveException {
        final RestFSClient restFSClient = getRestFsClient();
        final Map<String, ResponsePartialInfoCompact> response = restFSClient.createContainer("resourceAlias/ROOT", androidBackupFolderName, true);

        final ResponsePartialInfoCompact headers = response.values().toArray(new ResponsePartialInfoCompact[0])[0];
        final String rootBackupFolderId = headers.getHeaders().getLocation().replace("../", "");

        getRestFsClient().setCustomProperties(index, rootBackupFolderId);

        return rootBackupFolderId;
    }
}
