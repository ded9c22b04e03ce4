/*
 * Confirmation dialog for removing an account. onCreate reads the account id and name from the
 * arguments, where requireArguments throws if none were set, and fetches the account manager.
 * onCreateDialog runs later and builds a rounded Material alert whose message includes the name.
 * The positive button goes to RemoveAccountConfirmListener, which reads this fragment's public
 * fields, and cancel only dismisses.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;

public class RemoveAccountConfirmationFragment extends DialogFragment {

    public OnlineStorageAccountManager onlineStorageAccountManager;
    public String accountId;
    public String accountName;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onlineStorageAccountManager = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager();
        // A missing key yields null, and RemoveAccountConfirmListener skips its work for a null or
        // empty id.
        accountId = requireArguments().getString("account.accountId");
        accountName = requireArguments().getString("account.name");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @NonNull MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.Cloud_ThemeOverlay_MaterialAlertDialog_Rounded)
                .setTitle(R.string.cloud_preferences_confirm_remove_account_title)
                .setMessage(getString(R.string.cloud_preferences_confirm_remove_account_message, accountName))
                .setPositiveButton(R.string.cloud_preferences_confirm_remove_account, new RemoveAccountConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new RemoveAccountDismissListener());

        return builder.create();
    }

}
