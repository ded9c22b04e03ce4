/*
 * Deletes everything stored locally for one online-storage account. The constructor only captures
 * the account and pulls collaborators from the application component; doCommand then runs the
 * cleanup in a fixed sequence: auto backup setup and timeline data, preferences, the RestFS
 * database, on-disk directories, queued downloads and uploads, transfer and share notifications,
 * and finally stopping the queue worker service when no accounts remain. IOExceptions from file
 * deletion are logged or reported and do not stop the later steps; any other exception propagates
 * out of doCommand.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.service.notification.StatusBarNotification;


import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItemDatabase;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public final class DeleteAccountCommand implements CompletableCommand {

    public final OnlineStorageAccountManager onlineStorageAccountManager;
    public final Context context;
    public final OnlineStorageAccount account;
    public final TransferQueueHelper helper;
    public final ModuleDataCleaner moduleDataCleaner;

    public final ModuleNotificationManager moduleNotificationManager;

    /**
     * Requires ComponentProvider to already hold the application component, since every
     * collaborator except the account is read from it here.
     */
    public DeleteAccountCommand(OnlineStorageAccount account) {
        this.account = account;

        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        onlineStorageAccountManager = applicationComponent.getOnlineStorageAccountManager();
        context = applicationComponent.getContext();
        helper = applicationComponent.getTransferQueueHelper();
        moduleDataCleaner = applicationComponent.getModuleDataCleaner();
        // Combines the file and share notification managers; doCommand uses the share side to
        // cancel this account's share notifications.
        moduleNotificationManager = new ModuleNotificationManager(
                applicationComponent.getFileNotificationManager(),
                applicationComponent.getShareNotificationsManager());
    }

    @Override
    public void doCommand() {
        final AccountId accountId = account.getAccountId();
        // Boxed status value written to the status column of this account's rows in both transfer
        // queues.
        final Integer cancelledStatus = 4;

        // drop the auto backup setup if it belongs to this account
        if (accountId.equals(moduleDataCleaner.getOnlineStorageAccountManager().getAutobackupAccountId())) {
            // Auto backup is switched off with a null account and the whole Folders table is
            // emptied, since a null where clause deletes every row; when another account owns auto
            // backup, none of this runs.
            moduleDataCleaner.getOnlineStorageAccountManager().toggleAutobackupForAccount(null);
            moduleDataCleaner.getSyncDatabaseHelper().openHelper.getWritableDatabase().delete("Folders", null, null);
        }
        // The timeline table is dropped through the account's store DAO on every call, whether or
        // not the auto backup branch ran.
        moduleDataCleaner.getTimelineStoreProvider().provideTimelineStoreUpdater(accountId).getTimelineStore().getDao()
                .deleteTimelineTable();

        // close and delete the timeline database of the account
        TimelineItemDatabaseProvider timelineItemDatabaseProvider = moduleDataCleaner.getTimelineItemDatabaseProvider();
        // Null when the provider's map holds no database for this account; the file is deleted
        // below either way.
        TimelineItemDatabase timelineDatabase = timelineItemDatabaseProvider.getDatabases().get(accountId);
        if (timelineDatabase != null) {
            // close() waits until nothing blocks the close any more, and only the first caller
            // runs it.
            timelineDatabase.close();
        }
        // The file name is the raw account value plus a suffix, e.g. value "user1" gives
        // "user1_timeline.db"; deleteDatabase just returns false when no such file exists.
        timelineItemDatabaseProvider.getContext().deleteDatabase(accountId.getValue().concat("_timeline.db"));

        // clear the account's preferences
        Context cleanerContext = moduleDataCleaner.getContext();
        // This name is built by string concatenation, so it uses the AccountId's toString() rather
        // than getValue(); clear() with apply() empties the file asynchronously but leaves the
        // file in place.
        cleanerContext.getSharedPreferences("suggestion.history." + accountId, Context.MODE_PRIVATE)
                .edit().clear().apply();
        ModuleSharedPrefsRegistry.Companion.getAccountTimelinePrefs(cleanerContext, accountId)
                .edit().clear().apply();
        SharedPreferences.Editor pushEditor = moduleDataCleaner.getCloudPushPreferences().getPreferences().edit();
        // The key carries the account, so only this account's registration timestamp is removed
        // and the other keys in these preferences stay.
        pushEditor.remove("push.registration.details.timestamp-" + accountId);
        pushEditor.apply();

        // close and delete the account's RestFS database
        Context cloudCoreContext = moduleDataCleaner.getCloudCoreDataCleaner().getContext();
        // The helper is fetched first so its accountId gives the key into the static helper map;
        // removing and closing the cached helper before deleteDatabase means later lookups in that
        // map no longer find a helper for the deleted file.
        RestFSDatabaseHelper restFSDatabaseHelper = RestFSDatabaseHelper.getInstance(cloudCoreContext, accountId);
        RestFSDatabaseHelper cachedDatabaseHelper = RestFSDatabaseHelper.mUsernameToDbHelperInstance
                .remove(restFSDatabaseHelper.accountId);
        // remove() returns null when nothing was cached under that key, in which case there is
        // nothing to close.
        if (cachedDatabaseHelper != null) {
            cachedDatabaseHelper.close();
        }
        cloudCoreContext.deleteDatabase(RestFSDatabaseHelper.getDatabaseName(accountId));

        // delete the account's files
        File resourceCacheDirectory = FileUtils.getResourceCacheDirectory(accountId);
        File resourcePermanentDirectory = FileUtils.getResourcePermanentDirectory(accountId);
        // Each directory must pass the internal-storage-or-Downloads check before it is deleted.
        // An IOException skips the rest of this block, so a failure on the cache directory leaves
        // the permanent directory untouched, and the error is only logged.
        try {
            SmartDriveFileUtils.INSTANCE.assertFileInInternalDirectoryOrInDownloads(resourceCacheDirectory);
            org.apache.commons.io.FileUtils.deleteDirectory(resourceCacheDirectory);
            SmartDriveFileUtils.INSTANCE.assertFileInInternalDirectoryOrInDownloads(resourcePermanentDirectory);
            org.apache.commons.io.FileUtils.deleteDirectory(resourcePermanentDirectory);
        } catch (IOException e) {
            Timber.e(e, "Error during deleting all files");
        }
        // The user cache and user files directories get separate try blocks, so each is attempted
        // even if the other fails; failures are reported as handled crashes and not rethrown.
        File userCacheDirectory = SmartDriveFileUtils.getUserCacheDirectory(accountId,
                FileUtils.getDirectories().getModuleCacheDir());
        try {
            SmartDriveFileUtils.INSTANCE.assertFileInInternalDirectoryOrInDownloads(userCacheDirectory);
            org.apache.commons.io.FileUtils.deleteDirectory(userCacheDirectory);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash("error while deleting user cache directory", e);
        }
        File userPermanentDirectory = SmartDriveFileUtils.getUserPermanentDirectory(accountId,
                FileUtils.getDirectories().getModuleFilesDir());
        try {
            SmartDriveFileUtils.INSTANCE.assertFileInInternalDirectoryOrInDownloads(userPermanentDirectory);
            org.apache.commons.io.FileUtils.deleteDirectory(userPermanentDirectory);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash("error while deleting user files directory", e);
        }

        // cancel the account's downloads
        helper.executor.cancelByTag("downloads");
        // Running download tasks are cancelled by tag first, then this account's download_queue
        // rows are given the cancelled status.
        ContentValues downloadValues = new ContentValues(1);
        downloadValues.put("status", cancelledStatus);
        // update() returns the number of changed rows; observers get a change notice carrying
        // interrupt=cancelled only when at least one row changed, e.g. an account with no queued
        // downloads changes zero rows and sends no notice.
        if (helper.dbHelper.getWritableDatabase()
                .update("download_queue", downloadValues, "account  = ? ", new String[]{accountId.getValue()}) > 0) {
            helper.notifyChange(helper.downloadQueueUri.buildUpon().appendQueryParameter("interrupt", "cancelled")
                    .build());
        }

        // cancel the account's uploads
        CancellableExecutor executor = helper.executor;
        // Both the manual and the automatic upload tags are cancelled before the upload rows are
        // marked, mirroring the download steps.
        executor.cancelByTag("manualuploads");
        executor.cancelByTag("autouploads");
        ContentValues uploadValues = new ContentValues(1);
        uploadValues.put("status", cancelledStatus);
        if (helper.dbHelper.getWritableDatabase()
                .update("upload_queue", uploadValues, "account  = ? ", new String[]{accountId.getValue()}) > 0) {
            helper.notifyChange(helper.uploadQueueUri.buildUpon().appendQueryParameter("interrupt", "cancelled")
                    .build());
        }

        // remove finished and cancelled transfers of the account
        String finishedOrCancelledSelection = "(" + TransferQueueHelper.FINISHED_SECTION + " OR "
                + TransferQueueHelper.CANCELLED_SECTION + ") AND account  = ? ";
        // The selection reads "(<finished> OR <cancelled>) AND account = ?"; the parentheses
        // matter because AND binds tighter than OR, so without them finished rows of every account
        // would match.
        SQLiteDatabase writableDatabase = helper.dbHelper.getWritableDatabase();
        // Deleted rows trigger a plain change notice on the queue URI, without the interrupt
        // parameter used for cancellation.
        if (writableDatabase.delete("upload_queue", finishedOrCancelledSelection,
                new String[]{accountId.getValue()}) > 0) {
            helper.notifyChange(helper.uploadQueueUri);
        }
        if (helper.dbHelper.getWritableDatabase().delete("download_queue", finishedOrCancelledSelection,
                new String[]{accountId.getValue()}) > 0) {
            helper.notifyChange(helper.downloadQueueUri);
        }

        // dismiss transfer notifications
        TransferNotificationBuilder transferNotificationBuilder = new TransferNotificationBuilder();
        // The five fixed notification ids cancelled here do not depend on the account.
        transferNotificationBuilder.notificationManagerProxy.cancel(1341, null);
        transferNotificationBuilder.notificationManagerProxy.cancel(1339, null);
        transferNotificationBuilder.notificationManagerProxy.cancel(1337, null);
        Timber.d("dismissUploadPausedNotification");
        transferNotificationBuilder.notificationManagerProxy.cancel(1346, null);
        Timber.d("dismissDownloadPausedNotification");
        transferNotificationBuilder.notificationManagerProxy.cancel(1347, null);

        // dismiss the account's share notifications
        String accountValue = accountId.getValue();
        Timber.d("canceling notifications for: " + accountValue);
        NotificationManagerProxy notificationManagerProxy = moduleNotificationManager.getShareNotificationsManager().getNotificationManagerProxy();
        // Every active notification is scanned because share notifications are told apart only by
        // their tag.
        StatusBarNotification[] activeNotifications = notificationManagerProxy.getNotificationManager().getActiveNotifications();
        for (StatusBarNotification notification : activeNotifications) {
            String tag = notification.getTag();
            // Null tags are skipped. Share tags are "cloud_<account> <share id>", so a tag such as
            // "cloud_user1 share1" matches account "user1" and not "user".
            if (tag != null && tag.startsWith("cloud_" + accountValue + " ")) {
                // Both tag and id are passed, since a tagged notification is cancelled only when
                // both match.
                notificationManagerProxy.getNotificationManagerCompat().cancel(tag, notification.getId());
            }
        }

        //removing the last account
        if (onlineStorageAccountManager.getListOfAccounts().isEmpty()) {
            // The worker service is stopped only once the account manager lists no accounts; the
            // intent also carries key_stop set to true.
            Intent intent = new Intent(context, QueueWorkerService.class);
            intent.putExtra("key_stop", true);
            context.stopService(intent);
        }
    }
}
