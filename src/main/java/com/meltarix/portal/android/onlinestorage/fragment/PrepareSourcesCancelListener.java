/*
 * Cancel listener for the prepare progress dialog; it interrupts PrepareSourcesTask with
 * cancel(true), so its onCancelled cleanup runs instead of the upload.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.DialogInterface;

public final class PrepareSourcesCancelListener implements DialogInterface.OnCancelListener {
    private final PrepareFilesToUploadFragment.PrepareSourcesTask task;

    PrepareSourcesCancelListener(PrepareFilesToUploadFragment.PrepareSourcesTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(true);
    }
}
