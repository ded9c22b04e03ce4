/*
 * Click handler that uploads only non-conflicting files: it removes every Uri that is a key of
 * duplicates from the fragment's item set, then calls uploadItems. For items {a, b, c} and
 * duplicates {b}, only a and c are sent, and the set stays reduced.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.content.DialogInterface;

public final class ConflictUploadNonConflictingListener implements DialogInterface.OnClickListener {
    public final ConflictDialogFragment fragment;

    public ConflictUploadNonConflictingListener(ConflictDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.items.removeAll(this.fragment.duplicates.keySet());
        this.fragment.uploadItems();
    }
}
