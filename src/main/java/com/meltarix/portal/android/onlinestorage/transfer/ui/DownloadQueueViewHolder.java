/*
 * Binds one download queue row to the shared transfer item views. It picks the icon from the row's
 * status and directory flag and resolves the row's account to a login name. It then hands all
 * values to the base class update, which sets the text, progress, paused and error states. The
 * drawables are loaded once per holder in the constructor, so a recycled holder reuses them across
 * rows.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.meltarix.portal.android.onlinestorage.transfer.service.TransferStatus;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;

public final class DownloadQueueViewHolder extends TransferViewHolder {

    public final OnlineStorageAccountManager accountManager;
    public final Drawable fileDrawable;
    public final Drawable directoryDrawable;
    public final AnimatedVectorDrawableCompat progressDrawable;

    /**
     * Takes the account manager from the application component and builds the three icons from the
     * icon view's context; deleteClickListener goes to the base class, which sets it on both the
     * cancel button and the error container.
     */
    public DownloadQueueViewHolder(final View itemView, final View.OnClickListener deleteClickListener) {
        super(itemView, deleteClickListener);
        accountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        fileDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_file);
        directoryDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_folder_selectable);
        progressDrawable = AnimatedVectorDrawableCompat.create(icon.getContext(), R.drawable.cloud_avd_download_arrow);
    }

    @Override
    public final void update(final Object queueRow, final LruCache progressCache) {
        final DownloadQueueRow row = (DownloadQueueRow) queueRow;
        // The converted status is compared with the base class code for in progress (2).
        int status = TransferStatus.fromInteger(row.getStatus());
        ErrorType errorType = ErrorType.Companion.fromString(row.getFailureType());
        // In progress takes precedence, so a directory being downloaded shows the animated arrow,
        // not the folder icon; start() is called again on each bind while the row stays in
        // progress.
        if (status == STATUS_IN_PROGRESS) {
            icon.setImageDrawable(progressDrawable);
            progressDrawable.start();
        } else if (row.isDirectory()) {
            icon.setImageDrawable(directoryDrawable);
        } else {
            icon.setImageDrawable(fileDrawable);
        }
        // An unknown account gives null, which leaves loginName null so the base class hides the
        // username line.
        OnlineStorageAccount account = accountManager.getAccount(row.getAccount());
        String loginName = null;
        if (account != null) {
            loginName = account.getLoginName();
        }
        update(row.getName(), row.getSize(), status, loginName, errorType, row.getId(), progressCache);
    }
}
