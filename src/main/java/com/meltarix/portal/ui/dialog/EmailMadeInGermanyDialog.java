/*
 * Shows a dialog that cannot be cancelled, with a body inflated from its own layout. One button
 * records a flag in shared preferences and the other opens a web page. newInstance packs the
 * button labels and flags into the argument bundle built by GenericDialogFragment. That parent
 * class then calls the overridden hooks here for the custom view and for the button clicks.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;

public class EmailMadeInGermanyDialog extends GenericDialogFragment {
    private static final String MADE_IN_GERMANY_URL = "http://www.e-mail-made-in-germany.de/";
    public static final String TAG = "EmailMadeInGermanyDialog";

    public static EmailMadeInGermanyDialog newInstance(Context context) {
        EmailMadeInGermanyDialog dialog = new EmailMadeInGermanyDialog();
        // The layout and title IDs are passed as 0, while the dialog body comes from getCustomView
        // below.
        int layoutId = 0;
        int titleId = 0;
        int negativeButtonTextId = R.string.dialog_first_time_run_chips_button_more;
        boolean cancelable = false;
        int positiveButtonTextId = R.string.dialog_first_time_run_chips_button_ok;
        Bundle args = GenericDialogFragment.getGenericArgsBundle(
                layoutId,
                titleId,
                positiveButtonTextId,
                negativeButtonTextId,
                cancelable,
                context);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getCustomView() {
        return getActivity().getLayoutInflater().inflate(R.layout.dialog_made_in_germany, null);
    }

    @Override
    protected void onPositiveButtonClicked() {
        Activity activity = getActivity();
        // Writes chipsFirstTimeRun as false into a private preferences file named here, separate
        // from the app's other preference files. apply() commits the change in the background
        // without blocking the click.
        SharedPreferences preferences = activity.getSharedPreferences("com.meltarix.portal.k9ui.chips", Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean("chipsFirstTimeRun", false).apply();
        }
    }

    @Override
    protected void onNegativeButtonClicked() {
        // The negative button, labelled with the "more" string, hands the constant page address to
        // whichever app handles ACTION_VIEW.
        Intent emailMadeInGermanyPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MADE_IN_GERMANY_URL));
        startActivity(emailMadeInGermanyPageIntent);
    }
}
