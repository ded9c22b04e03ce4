/*
 * Deletes an account's local files that no longer match a file resource in its content provider.
 * onHandleWork reads the account from the intent, builds one resources URI and runs
 * purgeUnusedFiles twice. The first pass covers the permanent directory, filtered to files kept
 * offline, and the second covers the cache directory, filtered to all files. purgeUnusedFiles
 * lists the directory, queries the resources and passes both to findUnusedFiles, which returns the
 * files whose base name matches no resource.
 */
package com.meltarix.portal.android.onlinestorage.service;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.app.AndroidSafeJobIntentService;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class PurgeService extends AndroidSafeJobIntentService {

    /**
     * Keys every non-directory file by its base name without extension. It then removes the key of
     * each resource's derived file name and, when cacheIsEnabled is set, the key of resourceId
     * plus the name's extension. Example: files abc.jpg and old.pdf, with one resource of id abc
     * named photo.jpg, leave only old.pdf. Files sharing a base name share one key, so the later
     * replaces the earlier. An empty cursor returns every file.
     */
    public static Collection<File> findUnusedFiles(File[] files, Cursor fileResources, boolean cacheIsEnabled) {
        Map<String, File> oldCache = new HashMap<>();

        for (File file : files) {
            if (!file.isDirectory()) {
                oldCache.put(FilenameUtils.getBaseName(file.toString()), file);
            }
        }

        if (fileResources.moveToFirst()) {
            do {
                Resource resource = new Resource(fileResources);
                String fileName = SmartDriveFileUtils.getFileName(resource);

                oldCache.remove(FilenameUtils.getBaseName(fileName));
                if (cacheIsEnabled) {
                    String extension = FilenameUtils.getExtension(resource.getName());
                    oldCache.remove(FilenameUtils.getBaseName(resource.getResourceId() + "." + extension));
                }
            } while (fileResources.moveToNext());
        }

        return oldCache.values();
    }

    @Override
    public final void onHandleWork(Intent intent) {
        Timber.d("purge has been started");

        int counter = 0;

        AccountId accountId = intent.getParcelableExtra("PurgeService.AccountId");
        Uri resourcesUri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath("ALL")
                .build();

        File permanentDir = FileUtils.getResourcePermanentDirectory(accountId);
        String where = "resourceType =  \'" + ResourceType.FILE.getValue() + "\'" + " AND keep_offline = 1";

        counter += purgeUnusedFiles(permanentDir, resourcesUri, where, true);

        File cacheRootDir = FileUtils.getResourceCacheDirectory(accountId);
        where = "resourceType =  \'" + ResourceType.FILE.getValue() + "\'" + " ";

        counter += purgeUnusedFiles(cacheRootDir, resourcesUri, where, true);

        if (counter == 0) {
            Timber.d("No File-Zombies found");
        } else {
            Timber.d("purged %d", counter);
        }
    }

    public final int purgeUnusedFiles(File directory, Uri resourcesUri, String where, boolean cacheIsEnabled) {
        int counter = 0;

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                // Try-with-resources closes the cursor. A null listing or null cursor returns 0
                // without deleting anything, and the count includes every file passed to
                // deleteIfExists, whatever the delete's outcome.
                try (Cursor fileResources = getContentResolver().query(resourcesUri, null, where, null, null)) {
                    if (fileResources != null) {
                        Collection<File> filesToPurge = findUnusedFiles(files, fileResources, cacheIsEnabled);
                        for (File file : filesToPurge) {
                            SmartDriveFileUtils.deleteIfExists(file);
                            counter++;
                        }
                    }
                }
            }
        }
        return counter;
    }
}
