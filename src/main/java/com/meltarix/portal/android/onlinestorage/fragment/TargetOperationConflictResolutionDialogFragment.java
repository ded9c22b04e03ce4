/*
 * Asks the user how to resolve name conflicts for a pending copy or move and hands the choice back
 * to the parent fragment. The performer, progress strings and conflict count arrive as fragment
 * arguments, are read in onCreate, and are then used when the dialog is built. Overwrite and keep
 * both each dismiss the dialog and report the same performer and progress strings with a different
 * flag. Cancel only dismisses, so no operation is reported.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation.GenericTargetOperationPerformer;
import com.meltarix.portal.android.onlinestorage.module.R;

public class TargetOperationConflictResolutionDialogFragment extends DialogFragment {

    public GenericTargetOperationPerformer operationPerformer;
    public int numberOfConflictingItems;
    public String progressTitle;
    public String progressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // The performer is rebuilt through its Parcelable CREATOR each time the fragment is
        // created, including after recreation; missing keys give null strings and a count of 0.
        operationPerformer = arguments.getParcelable("operationPerformer");
        progressTitle = arguments.getString("progressTitle");
        // The argument key is progressMessage, not progressText, so callers must store the text
        // under that key.
        progressText = arguments.getString("progressMessage");
        numberOfConflictingItems = arguments.getInt("numberOfConflictingItems");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        // The count selects the plural form; for example, 1 picks the singular title and 3 the
        // plural one in English.
        builder.setTitle(getResources().getQuantityString(R.plurals.cloud_conflict_file_name_dialog_title, numberOfConflictingItems));
        builder.setMessage(getResources().getQuantityString(R.plurals.cloud_conflict_file_name_dialog_message, numberOfConflictingItems));
        // The parent fragment must implement TargetOperationConflictResolutionCallback, because
        // both reporting buttons cast it and would throw ClassCastException otherwise.
        builder.setPositiveButton(R.string.cloud_conflict_file_name_dialog_overwrite, (dialog, which) -> {
            dialog.dismiss();
            // 2: overwrite the conflicting target resources
            ((TargetOperationConflictResolutionCallback) getParentFragment()).onOperationConflictResolved(operationPerformer, progressTitle, progressText, 2);
        });
        builder.setNeutralButton(android.R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cloud_conflict_file_name_dialog_keep_both, (dialog, which) -> {
            dialog.dismiss();
            // 1: keep both the source and the conflicting target resources
            ((TargetOperationConflictResolutionCallback) getParentFragment()).onOperationConflictResolved(operationPerformer, progressTitle, progressText, 1);
        });
        return builder.create();
    }

    public interface TargetOperationConflictResolutionCallback {
        void onOperationConflictResolved(GenericTargetOperationPerformer operationPerformer, String progressTitle, String progressText, int operationFlag);
    }
}
