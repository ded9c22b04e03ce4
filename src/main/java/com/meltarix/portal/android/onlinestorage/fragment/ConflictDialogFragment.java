/*
 * Asks the user how to handle files picked for upload when some of them are in conflict, then
 * either uploads them or stores them as cancelled. onCreate rebuilds items and duplicates from the
 * arguments, onCreateDialog picks the message and buttons from their two sizes, and each button
 * either calls uploadItems or copies items into DataHelper.sUriListsData. fileUploader and
 * shouldFinishCurrentActivity are not set in this class; the caller has to assign fileUploader
 * before a button is pressed, otherwise uploadItems only reports a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.utils.DataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ConflictDialogFragment extends DialogFragment {
    private static final String PARENT = "parent";
    /**
     * Conflicting Uri mapped to the String that uploadItems puts into its Source.Manual; a Uri
     * with no entry gets null there.
     */
    public HashMap duplicates;
    /**
     * Uris to upload; a Uri listed twice in the arguments is kept once, and the iteration order is
     * unspecified.
     */
    public HashSet items;
    public PrepareFilesToUploadFragment fileUploader;
    public String parentKey;
    public boolean shouldFinishCurrentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The items list must be present, because a null list makes the HashSet constructor
            // throw.
            items = new HashSet(arguments.getParcelableArrayList("items"));
            duplicates = new HashMap();
            ArrayList dupesKeys = arguments.getParcelableArrayList("dupesKeys");
            ArrayList dupeValues = arguments.getStringArrayList("dupesValues");

            // Keys and values are paired by index, so dupesValues needs at least as many entries
            // as dupesKeys; keys [a, b] with values [x, y] give a to x and b to y, and a repeated
            // key keeps its last value.
            for (int i = 0; i < dupesKeys.size(); i++) {
                duplicates.put(dupesKeys.get(i), dupeValues.get(i));
            }

            parentKey = arguments.getString(PARENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.cloud_dialog_conflict);

        // A single item always gets the one-file text, whatever duplicates holds; 5 items with 2
        // duplicates get the some-files text; 3 and 3 get the all-files text. If duplicates has
        // more entries than items, no branch runs and the dialog shows only its title.
        if (items.size() == 1) {
            Uri uri = (Uri) items.iterator().next();
            String displayName = ResourceHelper.getDisplayNameByUri(getActivity().getContentResolver(), uri);
            builder.setMessage(getString(R.string.cloud_dialog_conflict_one_file_text, displayName));
            builder.setPositiveButton(R.string.cloud_dialog_insert_conflict,
                    (dialog, which) -> uploadItems());
            builder.setNegativeButton(android.R.string.cancel,
                    (dialog, which) -> {
                        DataHelper.DataType type = DataHelper.DataType.SELECTABLE_ITEM;
                        // Cancelling uploads nothing; the current items are stored under key 1 of
                        // DataHelper.sUriListsData instead.
                        DataHelper.sUriListsData.put(1, new ArrayList<Uri>(items));
                    }
            );
        } else if (duplicates.size() < items.size()) {
            builder.setMessage(getString(R.string.cloud_dialog_conflict_some_files_text,
                    duplicates.size(),
                    items.size()));
            builder.setPositiveButton(R.string.cloud_dialog_insert_conflict,
                    (dialog, which) -> uploadItems());
            //This will delete the duplicates from items so only non-duplicates will be uploaded
            builder.setNegativeButton(R.string.cloud_dialog_insert_only_not_conflicts, (dialog, which) -> {
                // removeAll changes items itself, so for items {a, b, c} and duplicates {b} only a
                // and c are uploaded, and the set stays reduced afterwards.
                items.removeAll(duplicates.keySet());
                uploadItems();
            });
        } else if (duplicates.size() == items.size()) {
            builder.setMessage(R.string.cloud_dialog_conflict_all_files_text);
            builder.setPositiveButton(R.string.cloud_dialog_insert_all_conflicts,
                    (dialog, which) -> uploadItems());
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                DataHelper.DataType type = DataHelper.DataType.SELECTABLE_ITEM;
                DataHelper.sUriListsData.put(1, new ArrayList<Uri>(items));
            });
        }

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // DialogFragment listens for its dialog's dismiss; clearing that listener on a retained
        // instance keeps the view teardown from dismissing and removing the fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the activity has saved its state throws IllegalStateException; it is
        // logged and the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Timber.w(e, "trying to show downloaded file too late");
        }
    }

    /**
     * Turns each Uri in items into a Source.Manual carrying its duplicates value, hides the
     * uploader's progress dialog, then starts a PrepareSourcesTask on the uploader with parentKey
     * and shouldFinishCurrentActivity.
     */
    public void uploadItems() {
        if (fileUploader != null) {
            List<Source.Manual> sources = new ArrayList<>();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                sources.add(new Source.Manual(uri, (String) duplicates.get(uri)));
            }

            String parentKeyReference = parentKey;
            boolean shouldFinishCurrentActivityReference = shouldFinishCurrentActivity;
            fileUploader.hideProgressDialog();
            // PrepareSourcesTask is an inner class, so it is created bound to fileUploader and
            // receives all sources as one array.
            fileUploader.new PrepareSourcesTask(parentKeyReference,
                    shouldFinishCurrentActivityReference).execute(
                    sources.toArray(new Source.Manual[0]));
        } else {
            CrashInfo.submitHandledCrash(new ClassCastException("Not instance of FileUploader"));
        }
    }
}
