/*
 * Works out cache and storage directories for the module and for each account, builds content URIs
 * for resources and names photo upload files. Base paths come from the application component's
 * Directories, combined with per-user folders from SmartDriveFileUtils. A failure to create a
 * directory is only logged, so callers may receive a File that does not exist on disk.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import timber.log.Timber;

public final class FileUtils {

    public static Uri buildContentUriForResource(Context context, AccountId accountId, Resource resource) {
        // The scheme is content and the authority is the app's package name. The path is the
        // account id, and the resource id, name, mime type and ETag are appended as query
        // parameters.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(context.getPackageName()).appendPath(accountId.toString()).appendQueryParameter("resourceURI", resource.getResourceId()).appendQueryParameter("name", resource.getName()).appendQueryParameter("mimetype", resource.getMimeType()).appendQueryParameter("contentETag", resource.getETag()).build();
    }

    public static File getUploadResourceCacheDirectory(AccountId accountId) {
        File uploadResourceCacheDirectory = new File(SmartDriveFileUtils.getUserCacheDirectory(accountId, getDirectories().getModuleCacheDir())
                + "/resourceUpload/");
        // A plain file at this path would make mkdir fail, so it is removed before the directory
        // is created.
        if (uploadResourceCacheDirectory.isFile()) {
            Timber.w("uploadResourceCacheDirectory is a file. That should never happen.");
            SmartDriveFileUtils.deleteIfExists(uploadResourceCacheDirectory);
        }
        // mkdir creates only the last path level, so the per-user cache directory must already
        // exist.
        if (!uploadResourceCacheDirectory.exists() && !uploadResourceCacheDirectory.mkdir()) {
            Timber.w("Failed to create directory: %s", uploadResourceCacheDirectory);
        }
        return uploadResourceCacheDirectory;
    }

    public static File getCacheUploadTemporaryCacheDirectory(AccountId accountId) {
        // Calling getUploadResourceCacheDirectory first ensures the parent upload directory is in
        // place before this subfolder is created.
        File dir = new File(FileUtils.getUploadResourceCacheDirectory(accountId), "resourceTemp/");
        if (!dir.exists() && !dir.mkdir()) {
            Timber.w("Failed to create directory: %s", dir);
        }
        return dir;
    }

    public static void deleteFileIfItsTemporaryUpload(AccountId accountId, File filesDirectory) {
        // The file is deleted only when its parent path starts with the upload cache path as a
        // string. Files inside resourceTemp therefore match as well. The check itself can create
        // the upload directory as a side effect.
        if (filesDirectory != null
                && filesDirectory.getParent() != null
                && filesDirectory.getParent().startsWith(
                getUploadResourceCacheDirectory(accountId)
                        .getAbsolutePath())) {
            SmartDriveFileUtils.deleteIfExists(filesDirectory);
        }
    }

    public static File getResourceCacheDirectory(AccountId accountId) {
        // Nothing is created here, unlike the upload directories above.
        return new File(SmartDriveFileUtils.getUserCacheDirectory(accountId,
                getDirectories().getModuleCacheDir()) + "/resource/");
    }

    public static File getResourcePermanentDirectory(AccountId accountId) {
        // Uses the module's files directory instead of its cache directory, so this content is
        // kept out of cache storage.
        return new File(SmartDriveFileUtils.getUserPermanentDirectory(accountId,
                getDirectories().getModuleFilesDir()) + "/resource/");
    }

    public static File getFileForUri(AccountId accountId, Resource resource) {
        final File f = SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);
        // A zero-length file is treated like a missing one, so callers get null in both cases.
        if (f.exists() && f.length() > 0) {
            return f;
        } else {
            return null;
        }
    }

    public static File getPhotoUploadDir() {
        final File uploadDir = new File(getDirectories().getModuleCacheDir() + "/photoupload");
        // mkdirs also returns false when the directory already exists, so the warning can appear
        // then too. The directory is returned either way.
        if (!uploadDir.mkdirs()) {
            Timber.w("Failed to create directory: %s", uploadDir);
        }
        return uploadDir;
    }

    public static void cleanPhotoUploadDir() {
        final File photoUploadDir = getPhotoUploadDir();
        // Needed because creation in getPhotoUploadDir may have failed, leaving nothing to list.
        if (!photoUploadDir.exists()) {
            return;
        }
        final File[] files = photoUploadDir.listFiles();
        if (files == null) {
            return;
        }
        // Only direct entries are deleted. File.delete fails without notice on a subdirectory that
        // is not empty.
        for (File file : files) {
            if (file != null && file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    /**
     * The name comes from the device's local time with a 24-hour clock. If that name
     * already exists, createNewFile returns false and the existing file is returned after a
     * warning. A missing directory makes it throw IOException.
     */
    public static File createPhotoUploadFile(final long timeStamp)
            throws IOException {
        // Formats the time in the device's default zone as read at call time, giving names such as
        // img_dd_MM_yyyy_HHmmss.jpg with one-second precision.
        final String dateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timeStamp), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd_MM_yyyy_HHmmss"));

        // getPhotoUploadDir creates the folder before the file is placed in it.
        File file = new File(getPhotoUploadDir(), "img_" + dateTime + ".jpg");
        if (!file.createNewFile()) {
            Timber.w("Failed to create photo file: %s", file);
        }
        return file;
    }

    public static Directories getDirectories() {
        // Looked up on every call, so the application component must be ready before any method
        // here runs.
        return ComponentProvider.getApplicationComponent().getDirectories();
    }

    /**
     * Get the directory where the document scan module accesses cache files.
     *
     * @return the cache directory for document scan files
     */
    public static File getDocumentScanDir() {
        final File documentscan = new File(getDirectories().getModuleCacheDir() + "/documentscan");
        // Only the last path level is created, and an existing directory also makes mkdir return
        // false and log the warning.
        if (!documentscan.mkdir()) {
            Timber.w("Failed to create directory: %s", documentscan);
        }
        return documentscan;
    }

    /**
     * Get the directory where the document provider accesses cache files.
     *
     * @return the cache directory for doc provider files
     */
    public static File getDocumentsProviderCacheDir(AccountId accountId) {
        // This folder is per account, so the per-user cache directory must already exist for mkdir
        // to succeed.
        final File docprovider = new File(SmartDriveFileUtils.getUserCacheDirectory(accountId,
                getDirectories().getModuleCacheDir()) + "/docProvider");
        if (!docprovider.mkdir()) {
            Timber.w("Failed to create directory: %s", docprovider);
        }
        return docprovider;
    }

    public static File getOOVPreviewCacheDir() {
        // Shared by all accounts, placed directly in the module cache directory.
        final File oovPreviews = new File(getDirectories().getModuleCacheDir() + "/OOVPreviews");
        if (!oovPreviews.mkdir()) {
            Timber.w("Failed to create directory: %s", oovPreviews);
        }
        return oovPreviews;
    }
}
