/*
 * Click handler that records the conflict fragment's items as cancelled: it copies the item set
 * into a new ArrayList under key 1 of DataHelper.sUriListsData and starts no upload, as the
 * single-file dialog's cancel button does.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.DialogInterface;

import com.meltarix.portal.android.onlinestorage.utils.DataHelper;

import java.util.ArrayList;

public final class ConflictOneFileCancelListener implements DialogInterface.OnClickListener {
    public final ConflictDialogFragment fragment;

    public ConflictOneFileCancelListener(ConflictDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DataHelper.sUriListsData.put(1, new ArrayList(this.fragment.items));
    }
}
