/*
 * Base class for one entry of a transfer queue, holding the row's state and the cancellation
 * machinery. Subclasses implement execute to do the work and updateItemState to write fields back;
 * the constructor only copies row values. Before transferring, a subclass calls
 * registerCancellingObserver. Changes on the queue URI then reach CancellingObserver on the
 * main-thread handler, which sets transferCanceller and status while execute polls the canceller.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications;

public abstract class TransferItem {

    /**
     * Queue row id, used both to match targeted cancel URIs and to address the row on write-back.
     */
    public final String dbRowId;
    /**
     * Integer status code; the observer sets 4 on cancel and 6 on pause, and DownloadItem sets 3
     * on failure.
     */
    public int status;
    public ErrorType errorType;
    public Integer errorCounter;
    public final AccountId accountId;
    /**
     * Each item gets its own canceller at creation, so a cancel affects only this transfer.
     */
    public final TransferCanceller transferCanceller = new TransferCanceller();
    public String name;
    public long size;

    public CancellingObserver cancellingObserver;

    public TransferItem(AccountId accountId,
                 String dbRowId,
                 ErrorType errorType,
                 Integer errorCounter,
                 String name,
                 long size,
                 int status) {
        this.accountId = accountId;
        this.dbRowId = dbRowId;
        this.errorType = errorType;
        this.errorCounter = errorCounter;
        this.name = name;
        this.size = size;
        this.status = status;
    }

    /**
     * Scheduling defaults that subclasses may override.
     */
    public String getWorkerTag() {
        return "CLOUD_DOWNLOAD";
    }

    public int requiredConnectionType() {
        return -1;
    }

    public boolean isAllowedOnRoaming() {
        return true;
    }

    public boolean isChargingRequired() {
        return false;
    }

    public boolean isAutomaticTransfer() {
        return false;
    }

    /**
     * Looks the account up on every call, so a removed account fails the transfer with an UNKNOWN
     * error instead of returning null.
     */
    public final OnlineStorageAccount getAccount() throws SmartDriveException {
        OnlineStorageAccount account = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager().getAccount(accountId);
        if (account == null) {
            throw new SmartDriveException(ErrorType.UNKNOWN, "Account is removed");
        }
        return account;
    }

    public abstract void execute(Context context, TransferSmartDriveNotifications notifications) throws SmartDriveException;

    public abstract void setStatusFailed(ErrorType errorType);

    public abstract void updateItemState();


    public final void registerCancellingObserver(Context context, Uri baseUri) {
        Handler handler = ComponentProvider.getApplicationComponent().getMainThreadHandler();
        cancellingObserver = new CancellingObserver(handler, baseUri);
        // notifyForDescendants is true, so changes on per-item URIs below baseUri, such as
        // baseUri/17, also reach the observer.
        context.getContentResolver().registerContentObserver(baseUri, true, cancellingObserver);
    }

    public final void unregisterCancellingObserver(Context context) {
        if (cancellingObserver != null) {
            context.getContentResolver().unregisterContentObserver(cancellingObserver);
        }
    }

    public final class CancellingObserver extends ContentObserver {

        public final Uri baseUri;

        public CancellingObserver(Handler handler, Uri baseUri) {
            super(handler);
            this.baseUri = baseUri;
        }

        @Override
        public final void onChange(boolean selfChange, Uri uri) {
            String interrupt = uri.getQueryParameter("interrupt");
            String pendingItemId = null;
            // Example: a base path of /downloads and a changed URI of
            // /downloads/17?interrupt=cancelled give pendingItemId 17; a URI whose path equals the
            // base path leaves it null.
            if (!StringUtils.areEqual(baseUri.getPath(), uri.getPath()) && !StringUtils.isEmpty(uri.getPath())) {
                String path = uri.getPath();
                pendingItemId = path.substring(path.lastIndexOf('/') + 1);
            }
            if (interrupt != null && interrupt.equals("cancelled")) {
                // An untargeted cancel stops every item observing the base URI, while a targeted
                // one stops only the item whose dbRowId matches.
                if (StringUtils.isEmpty(pendingItemId) || StringUtils.areEqual(pendingItemId, dbRowId)) {
                    transferCanceller.cancel();
                    status = 4;
                }
            } else if (interrupt != null && interrupt.equals("paused")) {
                // A pause applies only to automatic transfers; other transfers ignore it and keep
                // running.
                if (isAutomaticTransfer()) {
                    // isPaused is set before cancel under the canceller's lock, so code that
                    // checks both while holding the lock sees a pause rather than a plain cancel.
                    synchronized (transferCanceller) {
                        transferCanceller.isPaused = true;
                        transferCanceller.cancel();
                    }
                    status = 6;
                }
            }
        }
    }
}
