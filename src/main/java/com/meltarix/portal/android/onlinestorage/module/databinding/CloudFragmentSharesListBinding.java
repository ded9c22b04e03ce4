/*
 * Wraps the shares-list layout and keeps direct references to its views, so callers do not have to
 * look them up by id again. Both inflate overloads inflate the layout and pass it to bind. You can
 * also call bind on a view that was inflated elsewhere. bind looks up each required child by id in
 * a fixed order and stops at the first one that is missing. All fields are final and set once in
 * the private constructor, and containerLayout is the same object as the root.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudFragmentSharesListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is not a separate child: bind fills it by casting the root itself, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout containerLayout;

    @NonNull
    public final FloatingActionButton fabQuickShare;

    @NonNull
    public final ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind only
     * does so after every lookup has returned a view.
     */
    private CloudFragmentSharesListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout containerLayout, @NonNull FloatingActionButton fabQuickShare,
            @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.fabQuickShare = fabQuickShare;
        this.pullRefreshList = pullRefreshList;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentSharesListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentSharesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when attaching is not wanted, so that the inflater can build
        // layout parameters that suit it; attaching, if asked for, is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.cloud_fragment_shares_list, parent, false);
        // If attachToParent is true, parent must not be null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentSharesListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            // The root is cast first, so a root of any other type fails with ClassCastException
            // before any id lookup runs.
            CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;
            id = R.id.fab_quick_share;
            // The search runs over the views below the root, and a null result means the inflated
            // tree has no view with this id.
            FloatingActionButton fabQuickShare = ViewBindings.findChildViewById(rootView, id);
            if (fabQuickShare == null) {
                break missingId;
            }
            id = R.id.pull_refresh_list;
            ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshList == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new CloudFragmentSharesListBinding((CoordinatorLayout) rootView, containerLayout,
                    fabQuickShare, pullRefreshList, recyclerView);
        }
        // Example: if fab_quick_share is found but pull_refresh_list is not, id still holds
        // R.id.pull_refresh_list, and getResourceName turns it into a
        // "package:id/pull_refresh_list" style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
