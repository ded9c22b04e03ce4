/*
 * Binds one upload queue row to the shared transfer item views. The icon is the animated upload
 * arrow while the status is in progress and the file icon otherwise. The row's account is resolved
 * to a login name, and all other values are handed to the base class update. There is no folder
 * icon, so every upload that is not in progress shows as a file.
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
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;

public final class UploadQueueViewHolder extends TransferViewHolder {

    public final OnlineStorageAccountManager accountManager;
    public final Drawable fileDrawable;
    public final AnimatedVectorDrawableCompat progressDrawable;

    /**
     * Both drawables are created once per holder from the icon's context and reused when the
     * holder is rebound to other rows.
     */
    public UploadQueueViewHolder(final View itemView, final View.OnClickListener deleteClickListener) {
        super(itemView, deleteClickListener);
        accountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        fileDrawable = AppCompatResources.getDrawable(icon.getContext(), R.drawable.cloud_ic_thumb_file);
        progressDrawable = AnimatedVectorDrawableCompat.create(icon.getContext(), R.drawable.cloud_avd_upload_arrow);
    }

    @Override
    public final void update(final Object queueRow, final LruCache progressCache) {
        final UploadQueueRow row = (UploadQueueRow) queueRow;
        // The converted status drives both the icon here and the progress, paused and error
        // handling in the base update.
        final int status = TransferStatus.fromInteger(row.getStatus());
        final ErrorType errorType = ErrorType.Companion.fromString(row.getFailureType());
        if (status == STATUS_IN_PROGRESS) {
            icon.setImageDrawable(progressDrawable);
            // start() runs on every bind while the row is in progress; a recycled holder bound to
            // any other status switches back to the file drawable.
            progressDrawable.start();
        } else {
            icon.setImageDrawable(fileDrawable);
        }
        String loginName = null;
        // A missing account leaves loginName null, which the base class treats as empty and hides
        // the username line.
        OnlineStorageAccount account = accountManager.getAccount(row.getAccount());
        if (account != null) {
            loginName = account.getLoginName();
        }
        update(row.getName(), row.getSize(), status, loginName, errorType, row.getId(), progressCache);
    }
}
