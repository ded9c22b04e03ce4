/*
 * Creates and caches a module's private cache and files folders under the app's own cache and
 * files roots. Both getters need context and moduleFolderName set first; each builds its folder on
 * the first call, stores it, and returns the stored File on later calls.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import java.io.File;

import timber.log.Timber;

/**
 * Implementation of Directories objects, where objects are persisted.
 */
final public class MailHostDirectories implements Directories {

    public Context context;
    public String moduleFolderName;

    public File moduleCacheDir;
    public File moduleFilesDir;

    @NonNull
    @Override
    public File getModuleCacheDir() {
        // First call only: a folder name of "cloud" gives the path cacheDir/cloud. The mkdirs
        // result is only logged, so the File is cached and returned whether or not creation
        // succeeded.
        if (moduleCacheDir == null) {
            @NonNull File cacheDir = context.getCacheDir().getAbsoluteFile();

            @NonNull File moduleCacheDir = new File(cacheDir, moduleFolderName);
            if (!moduleCacheDir.isDirectory()) {
                boolean res = moduleCacheDir.mkdirs();
                Timber.v("Make Dirs: %s", res);
            }
            this.moduleCacheDir = moduleCacheDir;
            return moduleCacheDir;
        } else {
            return moduleCacheDir;
        }
    }

    @NonNull
    @Override
    public File getModuleFilesDir() {
        // Same lazy create-and-cache as the cache folder, rooted at the files directory instead.
        if (moduleFilesDir == null) {
            @NonNull File filesDir = context.getFilesDir().getAbsoluteFile();

            @NonNull File moduleFilesDir = new File(filesDir, moduleFolderName);
            if (!moduleFilesDir.isDirectory()) {
                boolean res = moduleFilesDir.mkdirs();
                Timber.v("Make Dirs: %s", res);
            }
            this.moduleFilesDir = moduleFilesDir;
            return moduleFilesDir;
        } else {
            return moduleFilesDir;
        }
    }
}
