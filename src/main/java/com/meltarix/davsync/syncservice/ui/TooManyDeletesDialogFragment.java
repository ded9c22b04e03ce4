/*
 * Shows the too-many-deletions choice as a dialog and turns either answer into a sync request
 * carrying the matching decision extra; any dismissal also ends the hosting activity.
 */
package com.meltarix.davsync.syncservice.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.davsync.R;

/**
 * Asks whether the contacts deleted on the device are to be deleted on the server too. Either
 * answer requests a sync of the authority that deletes them there or restores them here.
 */
public final class TooManyDeletesDialogFragment extends DialogFragment
{
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The arguments must hold the account, the authority and the message under these keys, and
        // requireArguments throws if the fragment has no arguments at all.
        Bundle args = requireArguments();
        Account account = args.getParcelable("account");
        String authority = args.getString("authority");
        // Each button passes the extra that tells the sync manager how to settle the pending
        // deletions.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sync_too_many_deletes_title)
                .setMessage(args.getString("Extra.message"))
                .setPositiveButton(R.string.sync_too_many_deletes_confirm,
                        (dialog, which) -> requestSync(account, authority, ContentResolver.SYNC_EXTRAS_OVERRIDE_TOO_MANY_DELETIONS))
                .setNegativeButton(R.string.sync_too_many_deletes_undo,
                        (dialog, which) -> requestSync(account, authority, ContentResolver.SYNC_EXTRAS_DISCARD_LOCAL_DELETIONS))
                .create();
    }


    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // getActivity returns null once the fragment is detached, so this check avoids a crash on
        // a late dismiss.
        if (getActivity() != null)
        {
            getActivity().finish();
        }
    }


    private static void requestSync(Account account, String authority, String decision)
    {
        Bundle extras = new Bundle();
        extras.putBoolean(decision, true);
        // MANUAL lets the sync run even when automatic sync is off.
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // EXPEDITED puts it ahead of queued syncs.
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account, authority, extras);
    }
}
