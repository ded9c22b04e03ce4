/*
 * Wraps the target-operation layout, whose root is a LinearLayout, and keeps final references to
 * eleven of its child views. Among them are folder navigation buttons, path labels, a list, a
 * progress bar and a container for snackbars. inflate creates the view tree and hands it to bind.
 * bind looks up the eleven ids one after another and stops at the first one that is absent. The
 * private constructor runs only after every lookup has succeeded, so every public field holds a
 * real view. One of the ids comes from the Android platform rather than from this module's
 * resources.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudFragmentTargetOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a FrameLayout found by the accountPicker id. It is kept as a container, not as a
     * finished widget.
     */
    @NonNull
    public final FrameLayout accountPicker;

    @NonNull
    public final ImageView btnCreateFolder;

    /**
     * This LinearLayout is stored separately from the btnCreateFolder image it is named after, so
     * the container and the image can each be reached on their own.
     */
    @NonNull
    public final LinearLayout btnCreateFolderContainer;

    @NonNull
    public final ImageView btnFolderUp;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final TextView currentPathTextView;

    @NonNull
    public final TextView currentPathTextViewPrefix;

    /**
     * This is the FrameLayout with id insert_list_frag. Note that the id uses underscores while
     * most other ids in this layout use camel case.
     */
    @NonNull
    public final FrameLayout insertListFrag;

    /**
     * This RecyclerView is bound through the platform id android.R.id.list, so the layout must
     * declare it with that framework id and not with a module id.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar loadFolderProgress;

    /**
     * This is a CoordinatorLayout nested inside the LinearLayout root, separate from the root
     * itself.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;

    /**
     * The constructor is private, so instances come only from bind, and only after all eleven
     * lookups have returned views.
     */
    private CloudFragmentTargetOperationBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout accountPicker, @NonNull ImageView btnCreateFolder,
            @NonNull LinearLayout btnCreateFolderContainer, @NonNull ImageView btnFolderUp,
            @NonNull Button buttonRetry, @NonNull TextView currentPathTextView,
            @NonNull TextView currentPathTextViewPrefix, @NonNull FrameLayout insertListFrag,
            @NonNull RecyclerView list, @NonNull ProgressBar loadFolderProgress,
            @NonNull CoordinatorLayout snackbarContainer) {
        this.rootView = rootView;
        this.accountPicker = accountPicker;
        this.btnCreateFolder = btnCreateFolder;
        this.btnCreateFolderContainer = btnCreateFolderContainer;
        this.btnFolderUp = btnFolderUp;
        this.buttonRetry = buttonRetry;
        this.currentPathTextView = currentPathTextView;
        this.currentPathTextViewPrefix = currentPathTextViewPrefix;
        this.insertListFrag = insertListFrag;
        this.list = list;
        this.loadFolderProgress = loadFolderProgress;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentTargetOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentTargetOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so that layout parameters can be built to suit
        // it; the root is attached by hand below when requested.
        View root = inflater.inflate(R.layout.cloud_fragment_target_operation, parent, false);
        if (attachToParent) {
            // If attachToParent is true, a null parent leads to a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentTargetOperationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        // The lookups run in the same order as the field declarations, and the first null result
        // jumps past the constructor call to the error report.
        missingId: {
            id = R.id.accountPicker;
            FrameLayout accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }
            id = R.id.btnCreateFolder;
            ImageView btnCreateFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateFolder == null) {
                break missingId;
            }
            id = R.id.btnCreateFolderContainer;
            LinearLayout btnCreateFolderContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateFolderContainer == null) {
                break missingId;
            }
            id = R.id.btnFolderUp;
            ImageView btnFolderUp = ViewBindings.findChildViewById(rootView, id);
            if (btnFolderUp == null) {
                break missingId;
            }
            id = R.id.buttonRetry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }
            id = R.id.currentPathTextView;
            TextView currentPathTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentPathTextView == null) {
                break missingId;
            }
            id = R.id.currentPathTextViewPrefix;
            TextView currentPathTextViewPrefix = ViewBindings.findChildViewById(rootView, id);
            if (currentPathTextViewPrefix == null) {
                break missingId;
            }
            id = R.id.insert_list_frag;
            FrameLayout insertListFrag = ViewBindings.findChildViewById(rootView, id);
            if (insertListFrag == null) {
                break missingId;
            }
            // This uses the framework's list id, not this module's R, so a layout that gives the
            // list a module id would fail here.
            id = android.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.loadFolderProgress;
            ProgressBar loadFolderProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadFolderProgress == null) {
                break missingId;
            }
            id = R.id.snackbar_container;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
            // another type that has all the children ends in ClassCastException.
            return new CloudFragmentTargetOperationBinding((LinearLayout) rootView, accountPicker,
                    btnCreateFolder, btnCreateFolderContainer, btnFolderUp, buttonRetry,
                    currentPathTextView, currentPathTextViewPrefix, insertListFrag, list,
                    loadFolderProgress, snackbarContainer);
        }
        // Example: if everything up to currentPathTextView is found but currentPathTextViewPrefix
        // is missing, id holds that prefix id, and its resource name appears in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
