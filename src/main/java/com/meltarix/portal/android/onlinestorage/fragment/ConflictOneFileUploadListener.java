/*
 * Click handler that starts the upload for a ConflictDialogFragment by calling uploadItems, so
 * every Uri still in the fragment's item set is sent, the conflicting one included.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.DialogInterface;

public final class ConflictOneFileUploadListener implements DialogInterface.OnClickListener {
    public final ConflictDialogFragment fragment;

    public ConflictOneFileUploadListener(ConflictDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.uploadItems();
    }
}
