/*
 * Confirmation dialog for deleting a folder. The host activity must implement
 * ConfirmDeleteCallback, checked in onAttach. onCreateDialog reads the folder id, name and two
 * flags from the arguments and picks one of two message texts. A click on OK passes the stored
 * folder id to the callback, and any other button only closes the dialog. Because the callback is
 * set in onAttach and the id in onCreateDialog, both are ready before any click can happen.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.maillist.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.injection.ComponentProvider;


/**
 * Asks the user to confirm the deletion of a folder.
 */
public class ConfirmDeleteFolderDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public interface ConfirmDeleteCallback {
        void deleteFolder(long folderId);
    }

    /**
     * Always the attaching activity; a parent fragment is never consulted.
     */
    public ConfirmDeleteCallback callback;
    /**
     * Kept as a field so onClick can report which folder was confirmed.
     */
    public long folderIdToDelete;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Only the attaching context is checked, never a parent fragment; any other context throws.
        if (context instanceof ConfirmDeleteCallback) {
            callback = (ConfirmDeleteCallback)context;
        } else {
            throw new IllegalStateException("Context must implement EditFolderNameCallback");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent();
        Bundle args = this.getArguments();
        // getLong returns 0 if "folderId" is missing; getArguments must not be null here.
        folderIdToDelete = args.getLong("folderId");
        String folderName = args.getString("folderName");
        boolean subfoldersSupported = args.getBoolean("subfoldersSupported");
        boolean isInTrashFolder = args.getBoolean("isInTrashFolder");

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        dialogBuilder.setTitle(R.string.dialog_confirm_delete_title);
        dialogBuilder.setPositiveButton(android.R.string.ok, this);
        dialogBuilder.setNegativeButton(android.R.string.cancel, this);
        // With subfolders supported and a folder outside the trash (true, false), the trash
        // variant of the question is shown; any other combination, for example a folder already in
        // the trash, gets the plain delete question.
        if (subfoldersSupported && !isInTrashFolder) {
            dialogBuilder.setMessage(
                    this.getString(com.meltarix.portal.mail.R.string.deletefolder_trash_action_question,
                            folderName));
        } else {
            dialogBuilder.setMessage(
                    this.getString(com.meltarix.portal.mail.R.string.deletefolder_action_question,
                            folderName));
        }

        return dialogBuilder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the callback runs, so the host can start deleting or
        // navigating without the dialog still on screen.
        dialog.dismiss();

        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.deleteFolder(folderIdToDelete);
        } else {
            // On cancel the fragment itself is dismissed as well, after the dialog has already
            // been closed.
            dismiss();
        }
    }
}
