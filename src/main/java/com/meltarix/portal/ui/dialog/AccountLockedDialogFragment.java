/*
 * Dialog for a locked account whose positive button opens a web page chosen by an integer brand
 * id. onCreate reads the "BRAND" argument and resolves one of several string resources into
 * redirectUrl. A positive click then fires a view intent for that URL, and a negative click does
 * nothing.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;

/**
 * This dialog is shown for users whose account is locked.
 * The redirect links are different per brand.
 */
public class AccountLockedDialogFragment extends GenericDialogFragment {

    /**
     * Filled in onCreate and read only when the positive button is clicked, so onCreate must have
     * run first.
     */
    public String redirectUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when "BRAND" is absent, which selects the same link as ids 0 and 5.
        int brand = getArguments().getInt("BRAND");
        Context context = getActivity();

        // brand ids as passed in the "BRAND" argument
        switch (brand) {
            // Ids 0 and 5 share one link; id 4 and any id not listed fall through to the generic
            // abuse link.
            case 0:
            case 5:
                redirectUrl = context.getString(R.string.lockedAccountDialog_link_GMX);
                break;
            case 1:
                redirectUrl = context.getString(R.string.lockedAccountDialog_link_WEBDE);
                break;
            case 6:
                redirectUrl = context.getString(R.string.lockedAccountDialog_link_GMX_COM);
                break;
            case 2:
                redirectUrl = context.getString(R.string.lockedAccountDialog_link_MAILCOM);
                break;
            case 3:
                redirectUrl = context.getString(R.string.lockedAccountDialog_link_EUE);
                break;
            default:
                redirectUrl = context.getString(R.string.mobileAbuseRedirectLink);
                break;
        }
    }

    @Override
    public final void onPositiveButtonClicked() {
        // The URL goes to whatever activity handles ACTION_VIEW; if none exists, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(redirectUrl));
        startActivity(intent);
    }

    @Override
    public final void onNegativeButtonClicked() {
        //Do nothing.
    }
}
