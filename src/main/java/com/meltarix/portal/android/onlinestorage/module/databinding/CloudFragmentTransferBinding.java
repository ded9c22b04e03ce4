/*
 * Wraps the transfer layout, whose root is a FrameLayout, and keeps references to a text view and
 * a RecyclerViewEmptySupport list. Both inflate overloads pass the inflated tree to bind. bind
 * looks up the text view first and then the list, and stops at the first one that is missing. The
 * root is cast to FrameLayout only once both children have been found.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.transfer.ui.RecyclerViewEmptySupport;

public final class CloudFragmentTransferBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the TextView with id empty_transfer_list, which sits beside the transfer list under
     * the same root.
     */
    @NonNull
    public final TextView emptyTransferList;

    /**
     * This list has the module's own RecyclerViewEmptySupport type, so the layout must declare
     * exactly that class for this field to be assigned.
     */
    @NonNull
    public final RecyclerViewEmptySupport transferList;

    private CloudFragmentTransferBinding(@NonNull FrameLayout rootView,
            @NonNull TextView emptyTransferList,
            @NonNull RecyclerViewEmptySupport transferList) {
        this.rootView = rootView;
        this.emptyTransferList = emptyTransferList;
        this.transferList = transferList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout parameters; adding the root to it is done
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.cloud_fragment_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentTransferBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            // The text view is looked up first, so if both views are absent, the message names
            // empty_transfer_list.
            id = R.id.empty_transfer_list;
            TextView emptyTransferList = ViewBindings.findChildViewById(rootView, id);
            if (emptyTransferList == null) {
                break missingId;
            }
            id = R.id.transfer_list;
            RecyclerViewEmptySupport transferList = ViewBindings.findChildViewById(rootView, id);
            if (transferList == null) {
                break missingId;
            }

            // This cast runs only after both lookups have succeeded, so a non-FrameLayout root
            // that has both children ends in ClassCastException.
            return new CloudFragmentTransferBinding((FrameLayout) rootView, emptyTransferList,
                    transferList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
