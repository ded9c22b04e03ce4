/*
 * Negative-button handler for the account removal dialog that only dismisses it.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.DialogInterface;

final class RemoveAccountDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
