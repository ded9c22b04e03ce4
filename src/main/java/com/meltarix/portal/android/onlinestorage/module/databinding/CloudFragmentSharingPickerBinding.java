/*
 * Wraps the sharing-picker layout and keeps references to its tab layout, its apps list and its
 * header. The header child is not stored as a plain view: it is passed to
 * CloudHeaderSharingPickerBinding.bind, and the result is kept as a nested binding. Both inflate
 * overloads end in bind. bind checks the three ids in a fixed order and reports the first one it
 * cannot find. The root must be a CoordinatorLayout, but it is cast only once every lookup has
 * succeeded.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudFragmentSharingPickerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout cloudSharingPickerTabLayout;

    @NonNull
    public final RecyclerView rvAppsList;

    /**
     * This is a nested binding object built from the header child, so the header's views are
     * reached through this field and not through fields of this class.
     */
    @NonNull
    public final CloudHeaderSharingPickerBinding sharingPickerHeader;

    private CloudFragmentSharingPickerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TabLayout cloudSharingPickerTabLayout, @NonNull RecyclerView rvAppsList,
            @NonNull CloudHeaderSharingPickerBinding sharingPickerHeader) {
        this.rootView = rootView;
        this.cloudSharingPickerTabLayout = cloudSharingPickerTabLayout;
        this.rvAppsList = rvAppsList;
        this.sharingPickerHeader = sharingPickerHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentSharingPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentSharingPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters can be built to suit it; attaching
        // happens below, and only when asked for, in which case parent must not be null.
        View root = inflater.inflate(R.layout.cloud_fragment_sharing_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentSharingPickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            id = R.id.cloud_sharing_picker_tab_layout;
            TabLayout cloudSharingPickerTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloudSharingPickerTabLayout == null) {
                break missingId;
            }
            id = R.id.rv_apps_list;
            RecyclerView rvAppsList = ViewBindings.findChildViewById(rootView, id);
            if (rvAppsList == null) {
                break missingId;
            }
            id = R.id.sharing_picker_header;
            // This is looked up as a plain View because it is handed to the header binding's bind
            // method instead of being stored as is.
            View sharingPickerHeader = ViewBindings.findChildViewById(rootView, id);
            if (sharingPickerHeader == null) {
                break missingId;
            }
            // The nested binding is built only after all three views are known to exist.
            CloudHeaderSharingPickerBinding binding__sharingPickerHeader = CloudHeaderSharingPickerBinding.bind(sharingPickerHeader);

            // Because this cast comes last, a root of the wrong type that has all three children
            // fails with ClassCastException and not with the missing-view message.
            return new CloudFragmentSharingPickerBinding((CoordinatorLayout) rootView, cloudSharingPickerTabLayout, rvAppsList, binding__sharingPickerHeader);
        }
        // The name reported is the first id, in lookup order, that was not found. For example, if
        // the tab layout exists but the apps list does not, the message names rv_apps_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
