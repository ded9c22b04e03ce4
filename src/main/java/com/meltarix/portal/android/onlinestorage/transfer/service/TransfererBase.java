/*
 * Runs a queue of transfer items on a worker thread. WorkerRunnable pulls each item from the
 * subclass through collectNextItem and marks it processing. It then checks the charging, roaming,
 * connection and auto-upload conditions, executes the item, and throttles with a per-account soft
 * backoff before fetching the next one. When conditions fail, or a SmartDriveException calls for a
 * later retry, the item is marked failed or paused and a unique WorkManager job is enqueued to
 * restart the upload or download worker. Status codes 1 to 6 are shared by updateStatus, the run
 * loop and the exception handler. Codes 4 (cancelled) and 6 (paused) exempt an item from execution
 * and from error counting.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.transfer.events.QuotaLimitReachedEvent;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Date;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class TransfererBase {
    public final NetworkUtils networkUtils;
    public final OnlineStorageAccountManager onlineStorageAccountManager;
    public final AutoUploadManager autoUploadManager;
    /**
     * Not set by the constructor; WorkerRunnable passes whatever value it holds at that moment to
     * each item's execute call.
     */
    public TransferSmartDriveNotifications notifications;

    public TransfererBase(final NetworkUtils networkUtils,
                          final OnlineStorageAccountManager onlineStorageAccountManager,
                          final AutoUploadManager autoUploadManager) {

        this.networkUtils = networkUtils;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.autoUploadManager = autoUploadManager;
    }

    /**
     * The switch only builds a readable name for the crash breadcrumb. An unknown code is logged
     * as "null" but is still stored on the item, so status 5 gives
     * "TransferService.updateStatus(FINISHED)" and status 9 gives
     * "TransferService.updateStatus(null)".
     */
    public static void updateStatus(@NonNull TransferItem item, int status) {
        String statusName;
        switch (status) {
            case 1:
                statusName = "PENDING";
                break;
            case 2:
                statusName = "PROCESSING";
                break;
            case 3:
                statusName = "FAILED";
                break;
            case 4:
                statusName = "CANCELLED";
                break;
            case 5:
                statusName = "FINISHED";
                break;
            case 6:
                statusName = "PAUSED";
                break;
            default:
                statusName = "null";
                break;
        }
        CrashInfo.addBreadcrumb(
                new GenericBreadcrumb(
                        "TransferService.updateStatus(" + statusName + ")",
                        "transfer"
                )
        );
        // The field is assigned before updateItemState runs, so that call works with the new
        // status.
        item.status = status;
        item.updateItemState();
    }

    public abstract Context getApplicationContext();

    /**
     * A null result ends WorkerRunnable's loop, and the callback is then told the run completed.
     */
    public abstract TransferItem collectNextItem();

    public abstract void pauseNotification(TransferItem item);

    public abstract void resumeNotification(TransferItem item);

    /**
     * The default -1 is never ConnectivityManager.TYPE_WIFI, so rescheduleItem asks WorkManager
     * for any connected network. A subclass returning TYPE_WIFI gets an unmetered-network
     * constraint instead.
     */
    public int requiredConnectionTypeForRescheduling() {
        return -1;
    }

    /**
     * Enqueues a unique work named after the item's worker tag, with the delay in milliseconds.
     * ExistingWorkPolicy.REPLACE drops any pending job of the same name, so repeated reschedules
     * leave one pending job per tag. Any tag other than CLOUD_UPLOAD or CLOUD_DOWNLOAD throws
     * IllegalArgumentException. Both branches carry over the item's charging requirement.
     */
    public final void rescheduleItem(@NonNull TransferItem item, long delay) {
        NetworkType requiredNetwork = requiredConnectionTypeForRescheduling()
                == ConnectivityManager.TYPE_WIFI ? NetworkType.UNMETERED : NetworkType.CONNECTED;
        String tag = item.getWorkerTag();
        if (tag.equals("CLOUD_UPLOAD")) {
            Context context = getApplicationContext();
            boolean isCharging = item.isChargingRequired();
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Scheduling: CLOUD_UPLOAD", "jobs"));
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(requiredNetwork)
                    .setRequiresCharging(isCharging)
                    .build();
            // Uploads are built through UploadWorker's companion factory, which takes the delay as
            // a Kotlin Duration. Downloads build their request directly with setInitialDelay.
            OneTimeWorkRequest request = UploadWorker.Companion.createOneTimeWorkRequest(
                    constraints, DurationKt.toDuration(delay, DurationUnit.MILLISECONDS));
            WorkManager.getInstance(context).enqueueUniqueWork("CLOUD_UPLOAD", ExistingWorkPolicy.REPLACE, request);
        } else if (tag.equals("CLOUD_DOWNLOAD")) {
            Context context = getApplicationContext();
            boolean isCharging = item.isChargingRequired();
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Scheduling: CLOUD_DOWNLOAD", "jobs"));
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(requiredNetwork)
                    .setRequiresCharging(isCharging)
                    .build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork("CLOUD_DOWNLOAD", ExistingWorkPolicy.REPLACE, request);
        } else {
            throw new IllegalArgumentException("Provided worker tag does not seem to be one of Item Transfer Service starting worker.");
        }
    }

    /***
     * @param item The currently processed item.
     * @param e    The SmartDriveException to be handled.
     * @return true if the transfer of the item can be continued later, false if it is given up.
     */
    public final boolean handleSmartDriveException(@NonNull TransferItem item, @NonNull SmartDriveException e) {

        Timber.w(e, "handleSmartDriveException called");
        // Stays true unless the cancellation branch or the catch-all branch below clears it. The
        // run loop treats true as "stop now, resume later" and false as "move on to the next
        // item".
        boolean shouldContinue = true;
        ErrorType type = e.getType();
        // On a plain connection error, the item's notification is paused and the worker is
        // re-enqueued after 1 ms, leaving WorkManager's network constraint to hold it back. If the
        // item's required connection is missing, the failure type recorded below becomes
        // WAITING_FOR_WIFI when Wi-Fi is required; otherwise it stays a connection error.
        if (type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
            CrashInfo.addBreadcrumb(
                    new GenericBreadcrumb(
                            "TransferService.rescheduleItem()",
                            "transfer"
                    )
            );
            pauseNotification(item);
            rescheduleItem(item, 1L);
            type = e.getType();
            if (!networkUtils.hasActiveConnectionOfType(item.requiredConnectionType())) {
                type = item.requiredConnectionType() == ConnectivityManager.TYPE_WIFI
                        ? ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI
                        : ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;
            }
        } else if (type == ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS) {
            // Rate-limited requests are retried after the account's hard backoff. If the account
            // is not found, LinearBackoff's DISABLED instance supplies the delay.
            final AccountId accountId = item.accountId;
            final OnlineStorageAccount account = onlineStorageAccountManager.getAccount(accountId);
            final LinearBackoff backoff = account != null ? account.getSmartDriveCommunicator().getBackoff() : LinearBackoff.Companion.getDISABLED();
            rescheduleItem(item, backoff.getHardBackoffMillis());
        } else if (type == ErrorType.TRANSFER_CANCELED_BY_USER) {
            // Status 4 also makes the error-counting block below skip this item.
            updateStatus(item, 4); // cancelled
            shouldContinue = false;
        } else if (type == ErrorType.TRANSFER_PAUSED_BY_USER) {
            // Paused items keep shouldContinue true, and status 6 keeps them out of the error
            // count.
            updateStatus(item, 6); // paused
        } else if (type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
                || type == ErrorType.GENERAL_NETWORK_SERVER_ERROR
                || type == ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION
                || type == ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION
                || type == ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION
                || type == ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS
                || type == ErrorType.NETWORK_RESPONSE_UNAUTHORIZED
                || type == ErrorType.NETWORK_RESPONSE_FORBIDDEN
                || type == ErrorType.NETWORK_RESPONSE_BAD_GATEWAY
                || type == ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE) {
            // continue

        } else if (e.getType() == ErrorType.GENERAL_BAD_CREDENTIALS) {

            // continue
        } else {
            // Types matched by the earlier branches keep shouldContinue true and only reach the
            // error counting below. Every other type is treated as unrecoverable: it is posted on
            // the default EventBus, and the loop moves on to the next item.
            shouldContinue = false;
            EventBus.getDefault().post(e);

            // A quota error shows the sticky QuotaLimitReachedEvent only when upsell is enabled
            // for the item's account. getAccount can throw SmartDriveException, which is only
            // logged here.
            if (e.getType() == ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE) {
                try {
                    if (item.getAccount().isUpsellEnabledForAccount()) {
                        EventBus.getDefault().postSticky(new QuotaLimitReachedEvent());
                    }
                } catch (SmartDriveException ex) {
                    Timber.e(ex, "Was trying to post a QuotaLimitReachedEvent but there was no account. Strange...");
                }
            } else {
                // These causes and types are expected failures, so no handled crash is submitted
                // for them. The exception is still logged at error level below.
                if (e.getCause() instanceof FileNotFoundException
                        || (e.getCause() instanceof IOException && ErrorType.GENERAL_BAD_CREDENTIALS == e.getType())
                        || e.getCause() instanceof SSLException
                        || (e.getCause() instanceof IOException
                        && ErrorType.GENERAL_DATA_INCONSISTENT == e.getType())
                        || ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE == e.getType()) {
                    // nothing we want to log
                } else {
                    CrashInfo.submitHandledCrash("handleSmartDriveException(). Unrecoverable Exception. ErrorType: " + e.getType(), e);
                }

                Timber.e(e, "handleSmartDriveException called");
            }
        }

        // Cancelled and paused items are not counted. Every other outcome, including the
        // recoverable ones, increments errorCounter and marks the item failed with the possibly
        // adjusted type.
        if (item.status != 4
                && item.status != 6) {
            int errors = item.errorCounter;
            errors++;
            item.errorCounter = errors;
            item.setStatusFailed(type);

            // The counter resets once it passes 20. For example, 20 before this call becomes 21,
            // which resets it to 0 and overwrites the failure type with UNKNOWN. Rate-limit errors
            // never trigger the reset, so throttling does not use up the retry budget.
            if (item.errorCounter > 20
                    && (e.getType() != ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS)) {
                item.errorCounter = 0;
                item.setStatusFailed(ErrorType.UNKNOWN);
                final Map<String, String> additionalCrashData = Collections.singletonMap("exception", e.toString());
                CrashInfo.addBreadcrumb(
                        new GenericBreadcrumb(
                                "handleSmartDriveException(). Exceeded max retries count.",
                                "transfer",
                                additionalCrashData
                        )
                );
                Timber.e(e, "Reached maximum number of retries per file.");
            }
        }

        return shouldContinue;
    }

    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its last
     * intent without registering anything. A missing EXTRA_PLUGGED value reads as -1, and a null
     * intent returns false, so both count as not charging.
     */
    public final boolean isCharging() {
        Intent batteryIntent = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return false;
        }
        int batteryStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return batteryStatus == BatteryManager.BATTERY_PLUGGED_AC
                || batteryStatus == BatteryManager.BATTERY_PLUGGED_USB
                || batteryStatus == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    /**
     * Checks conditions for starting item transfer. Conditions being some subset of:
     * <p>
     * - networkRoaming
     * - is it allowed on item
     * - required connection type
     * - if active connection available
     * - is transfer automatic/instant
     *
     * @return true if the checked transfer conditions are on the current transferItem are
     * fulfilled
     */
    public final boolean transferConditionsFulfilled(@NonNull TransferItem currentProcessedItem) {
        // The battery is only queried for items that require charging; otherwise this check
        // passes.
        boolean isChargingFulfilment = true;

        if (currentProcessedItem.isChargingRequired()) {
            isChargingFulfilment = isCharging();
        }

        // networkRoamingFulfilment is true only when the device is roaming while a Wi-Fi
        // connection is active.
        final TelephonyManager telephonyMgr = (TelephonyManager)
                getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // roaming is tolerated while a Wi-Fi connection is active
        boolean networkRoamingFulfilment = telephonyMgr.isNetworkRoaming()
                && networkUtils.hasActiveConnectionOfType(ConnectivityManager.TYPE_WIFI);

        // Roaming blocks the item only if three things hold: the item disallows roaming, the
        // device is roaming, and Wi-Fi is not active. A disallowed item that is roaming on Wi-Fi
        // still passes.
        boolean roamingFulfilment = true;
        if (!currentProcessedItem.isAllowedOnRoaming()) {
            if (telephonyMgr.isNetworkRoaming() && !networkRoamingFulfilment) {
                roamingFulfilment = false;
            }
        }

        // Unlike determineErrorType, an active Wi-Fi connection does not stand in for the item's
        // required connection type here.
        boolean connectionFulfilment =
                networkUtils.hasActiveConnectionOfType(currentProcessedItem.requiredConnectionType());

        // Automatic transfers also wait while the auto-upload manager is paused; manual transfers
        // skip this check.
        boolean autoBackupFulfillment = true;
        if (currentProcessedItem.isAutomaticTransfer()) {
            autoBackupFulfillment = autoUploadManager.isAutoUploadResumed();
        }

        // All four conditions must hold. WorkerRunnable then uses determineErrorType to explain a
        // failure, unless auto-upload is paused.
        return isChargingFulfilment
                && roamingFulfilment
                && connectionFulfilment
                && autoBackupFulfillment;
    }

    /**
     * Sleeps on the calling thread for the current soft backoff delay of the account.
     *
     * @param accountId - the AccountID for which we should do traffic control
     */
    public final void waitForTrafficControlIfNeeded(@NonNull AccountId accountId) {
        // A missing account falls back to LinearBackoff's DISABLED instance.
        final OnlineStorageAccount account = onlineStorageAccountManager.getAccount(accountId);
        final LinearBackoff backoff = account != null ? account.getSmartDriveCommunicator().getBackoff() : LinearBackoff.Companion.getDISABLED();
        final long delayMillis;
        // Locking the backoff object keeps the read-modify-write of the increment counter atomic
        // across threads that share this backoff.
        synchronized (backoff) {
            // linear soft backoff: 1500 ms plus 500 ms per increment, capped at maxSoftDelayMillis
            int increments = backoff.getSoftBackoffIncrements();
            // While the rate should be reduced, the increment count grows by one until the delay
            // reaches the cap; otherwise it shrinks by one, never below zero. With a 3000 ms cap,
            // 2 increments give 2500 ms, which is below the cap, so the count becomes 3 and the
            // delay min(3000, 3000) = 3000 ms. The next call finds 3000 not below the cap and
            // keeps 3.
            if (backoff.getShouldReduceRequestsRate()) {
                long currentDelay = increments == 0 ? 0L
                        : Math.min(increments * 500L + 1500L, backoff.getMaxSoftDelayMillis());
                if (currentDelay < backoff.getMaxSoftDelayMillis()) {
                    backoff.setSoftBackoffIncrements(backoff.getSoftBackoffIncrements() + 1);
                }
            } else {
                backoff.setSoftBackoffIncrements(Math.max(0, increments - 1));
            }
            int newIncrements = backoff.getSoftBackoffIncrements();
            // The delay is computed from the updated count, so one call both adjusts the backoff
            // and uses the new value. From 0 increments with a reduced rate, this gives 1
            // increment and 2000 ms, if the cap allows it.
            delayMillis = newIncrements == 0 ? 0L
                    : Math.min(newIncrements * 500L + 1500L, backoff.getMaxSoftDelayMillis());
        }
        // The sleep happens after the synchronized block, so other threads using the same backoff
        // are not blocked on the lock for the whole wait.
        if (delayMillis > 0L) {
            try {
                CrashInfo.addBreadcrumb(
                        new GenericBreadcrumb(
                                "TransferService.waitForTrafficControlIfNeeded() " + delayMillis,
                                "transfer"
                        )
                );
                String message = "Traffic control waiting: " + delayMillis + " milliseconds";
                Timber.i(message);
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Timber.w(e, "Ignoring interrupted exception");
                // Restores the interrupt flag that Thread.sleep cleared, so code further up can
                // still see the interruption; the wait itself ends early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The runnable polls isInterrupted before each item and calls onCompleted once its loop exits,
     * whether the queue ran empty, the loop was interrupted or it broke out.
     */
    public interface TransfererCallback {
        boolean isInterrupted();

        void onCompleted();
    }

    /**
     * An inner class, so it calls the enclosing transferer's abstract hooks and shared helpers.
     */
    public final class WorkerRunnable implements Runnable {
        public final TransfererCallback callback;

        /**
         * Default constructor.
         *
         * @param callback callback object for notification if needed
         */
        public WorkerRunnable(TransfererCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            // start loop condition

            String message = "TransferService Worker runnable started in thread " + Thread.currentThread().getName();
            // Records in the breadcrumb whether the callback already reports interruption before
            // any item is taken.
            final Map<String, String> additionalCrashData =
                    Collections.singletonMap("isLoopInterrupted", String.valueOf(callback.isInterrupted()));
            CrashInfo.addBreadcrumb(new GenericBreadcrumb(message, "transfer", additionalCrashData));
            // The first item is fetched and marked processing before the loop; each later item is
            // fetched at the bottom of the loop.
            TransferItem item = collectNextItem();
            if (item != null) {
                updateStatus(item, 2); // processing
            }

            String statusName;
            if (item != null) {
                // Name lookup for the breadcrumb only. Unlike updateStatus, an unknown code throws
                // NullPointerException out of run, before the loop starts and without calling
                // onCompleted.
                switch (item.status) {
                    case 1:
                        statusName = "PENDING";
                        break;
                    case 2:
                        statusName = "PROCESSING";
                        break;
                    case 3:
                        statusName = "FAILED";
                        break;
                    case 4:
                        statusName = "CANCELLED";
                        break;
                    case 5:
                        statusName = "FINISHED";
                        break;
                    case 6:
                        statusName = "PAUSED";
                        break;
                    default:
                        throw new NullPointerException();
                }
            } else {
                statusName = "null";
            }
            CrashInfo.addBreadcrumb(
                    new GenericBreadcrumb(
                            "TransferService.run() item status: " + statusName,
                            "transfer"
                    )
            );

            // Each iteration executes, skips or fails one item. A break leaves the rest of the
            // queue to the rescheduled worker.
            while (item != null && !callback.isInterrupted()) {
                try {
                    // Cancelled and paused items are not executed, but they still pass through
                    // traffic control and cancel-observer cleanup.
                    final boolean shouldExecuteItem = item.status != 4
                            && item.status != 6;

                    if (shouldExecuteItem) {
                        final String msg = "Processing item " + item.getClass().getSimpleName() + " in thread " + Thread.currentThread().getName();
                        Timber.d(msg);

                        if (!transferConditionsFulfilled(item)) {

                            // If auto-upload is paused, the item is only marked paused and nothing
                            // is rescheduled. Any other mismatch marks it failed with the first
                            // unmet condition and re-enqueues its worker after 1 ms.
                            final boolean areAutoUploadPaused = item.isAutomaticTransfer() && !autoUploadManager.isAutoUploadResumed();
                            if (areAutoUploadPaused) {
                                updateStatus(item, 6); // paused
                            } else {
                                ErrorType errorType = determineErrorType(item);
                                item.setStatusFailed(errorType);
                                CrashInfo.addBreadcrumb(
                                        new GenericBreadcrumb(
                                                "TransferService.rescheduleItem()",
                                                "transfer"
                                        )
                                );
                                // pause current item
                                pauseNotification(item);
                                rescheduleItem(item, 1L);
                            }
                            // Either way the loop stops here, so no further items are taken while
                            // the conditions are unmet.
                            break;
                        } else {
                            resumeNotification(item);
                            // If execute throws, the item is never marked finished, and the
                            // traffic-control wait below is skipped for it.
                            item.execute(getApplicationContext(), notifications);
                            updateStatus(item, 5); // finished
                        }
                    }
                    waitForTrafficControlIfNeeded(item.accountId);

                } catch (SmartDriveException e) {
                    final Map<String, String> crashReportData = Collections.singletonMap("exception", e.toString());
                    final Date date = new Date(System.currentTimeMillis());

                    boolean shouldContinue = handleSmartDriveException(item, e);
                    // A false result (cancelled or unrecoverable) lets the loop go on to the next
                    // item.
                    if (shouldContinue) {
                        // the item is resumed later, stop processing for now
                        break;
                    }
                } catch (Exception e) {
                    // Any other exception marks the item failed with UNKNOWN and submits a handled
                    // crash. The loop then continues with the next item instead of stopping.
                    Timber.e(e, "item could not be processed due to Exception. flushing");
                    final ErrorType errorType = ErrorType.UNKNOWN;
                    final Map<String, String> additionalData = Collections.singletonMap("exceptionType", errorType.name());
                    CrashInfo.addBreadcrumb(
                            new GenericBreadcrumb(
                                    "WorkerRunnable.run() failed.",
                                    "transfer",
                                    additionalData

                            )
                    );
                    CrashInfo.submitHandledCrash("WorkerRunnable.run() failed with Exception. ErrorType: " + errorType, e);
                    item.setStatusFailed(errorType);
                } finally {
                    // Runs on every path out of the try, including the break statements, before
                    // control leaves the loop.
                    item.unregisterCancellingObserver(getApplicationContext());
                }

                // end loop condition
                item = collectNextItem();
                // Each new item is marked processing before the next loop check, so the status
                // seen inside the loop is normally 2 unless updateItemState changes it.
                if (item != null) {
                    updateStatus(item, 2); // processing
                }
            }
            // completed
            callback.onCompleted();
        }
    }

    /**
     * Picks one reason in priority order: charging, then roaming, then connection, then a generic
     * connection error. For example, an item that needs charging while unplugged and also roaming
     * gets CHARGING_REQUIRED.
     */
    public final ErrorType determineErrorType(@NonNull TransferItem item) {
        ErrorType errorType;
        final TelephonyManager telephonyMgr = (TelephonyManager)
                getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        boolean networkRoamingFulfilment = telephonyMgr.isNetworkRoaming();
        // Unlike transferConditionsFulfilled, roaming is not excused by an active Wi-Fi connection
        // here.
        boolean roamingFulfilment = item.isAllowedOnRoaming() || !networkRoamingFulfilment;
        // An active Wi-Fi connection counts as meeting the connection requirement whatever type
        // the item asks for. A mismatch is always reported as WAITING_FOR_WIFI.
        boolean connectionFulfilment = networkUtils.hasActiveConnectionOfType(item.requiredConnectionType())
                || networkUtils.hasActiveConnectionOfType(ConnectivityManager.TYPE_WIFI);
        if (item.isChargingRequired() && !isCharging()) {
            errorType = ErrorType.TRANSFER_CONDITIONS_MISMATCH_CHARGING_REQUIRED;
        } else if (!roamingFulfilment) {
            errorType = ErrorType.GENERAL_ROAMING_NOT_ALLOWED;
        } else if (!connectionFulfilment) {
            errorType = ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI;
        } else {
            // When none of these checks fails, the mismatch is reported as a general network
            // connection error.
            errorType = ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;
        }
        return errorType;
    }
}
