package com.meltarix.davsync.syncservice.ui;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.meltarix.davsync.R;

/**
 * An {@link AppCompatActivity} to display the "Too many deletes" dialog. This doesn't do anything fancy but display a DialogFragment.
 */
public class TooManyDeletesActivity extends AppCompatActivity
{

    /**
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            // this is unlikely to happen, but if we have no arguments we have nothing to show to the user
            finish();
            return;
        }

        // A missing count reads as 0. The account must be present, because its name is read below
        // to build the message.
        long numSyncDeletes = extras.getLong("numSyncDeletes");
        Account account = extras.getParcelable("account");
        String authority = extras.getString("authority");
        // This id, together with the tag "dav", selects the notification to cancel. Both must
        // equal the values used when it was posted.
        int id = extras.getInt("notificationId");

        // cancel the notification
        NotificationManagerCompat.from(this).cancel("dav", id);

        Context context = getApplicationContext();

        TooManyDeletesDialogFragment dialog = new TooManyDeletesDialogFragment();

        Bundle args = new Bundle();

        // The format string takes the delete count first and the account name second.
        args.putString("Extra.message", context.getString(R.string.sync_too_many_deletes_desc, numSyncDeletes, account.name));
        args.putString("authority", authority);
        args.putParcelable("account", account);

        dialog.setArguments(args);

        // The fragment receives the authority and account so it can act on the user's choice.
        dialog.show(getSupportFragmentManager(), "TooManyDeletesDialogFragment");
    }

}
