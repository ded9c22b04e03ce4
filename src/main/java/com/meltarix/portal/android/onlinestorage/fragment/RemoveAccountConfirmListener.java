/*
 * Handles the positive button of the account removal dialog. When the fragment has a non-empty
 * account id, it calls the host API, and if the account manager then lists no accounts, it cancels
 * every JobScheduler job of the app. The dialog is dismissed in every case.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

final class RemoveAccountConfirmListener implements DialogInterface.OnClickListener {

    private final RemoveAccountConfirmationFragment fragment;

    RemoveAccountConfirmListener(RemoveAccountConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(fragment.accountId)) {
            ComponentProvider.getApplicationComponent().getHostApi().getModuleAccountEvents();

            if (fragment.onlineStorageAccountManager.getListOfAccounts().isEmpty()) {
                JobScheduler jobScheduler = fragment.requireContext().getSystemService(JobScheduler.class);
                jobScheduler.cancelAll();
            }
        }
        dialog.dismiss();
    }
}
