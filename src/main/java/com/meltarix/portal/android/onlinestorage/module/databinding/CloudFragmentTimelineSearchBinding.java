/*
 * Wraps the timeline-search layout, whose root is itself the swipe-refresh view, and keeps that
 * root together with one RecyclerView child. Both inflate overloads pass the inflated tree to
 * bind. bind looks up only the list by id and then reuses the root as swipeRefreshLayout. If the
 * list is missing, bind throws an exception naming its id.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudFragmentTimelineSearchBinding implements ViewBinding {
    @NonNull
    private final ThemedSwipeRefreshLayoutWithEmptyViewFix rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * This is the same object as rootView, because bind fills it by casting the root and does not
     * look up a separate child.
     */
    @NonNull
    public final ThemedSwipeRefreshLayoutWithEmptyViewFix swipeRefreshLayout;

    private CloudFragmentTimelineSearchBinding(
            @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix rootView, @NonNull RecyclerView rv,
            @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix swipeRefreshLayout) {
        this.rootView = rootView;
        this.rv = rv;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ThemedSwipeRefreshLayoutWithEmptyViewFix getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentTimelineSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentTimelineSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; if attachToParent is true it must not
        // be null, since the root is then added to it by hand.
        View root = inflater.inflate(R.layout.cloud_fragment_timeline_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentTimelineSearchBinding bind(@NonNull View rootView) {
        // Only one id is looked up, so whenever the error path runs, this holds R.id.rv.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // This cast happens after the lookup, so a root of the wrong type that still contains
            // rv fails with ClassCastException, not with the missing-view message.
            ThemedSwipeRefreshLayoutWithEmptyViewFix swipeRefreshLayout = (ThemedSwipeRefreshLayoutWithEmptyViewFix) rootView;

            // The root is passed both as rootView and as swipeRefreshLayout, so getRoot and the
            // public field return the same view.
            return new CloudFragmentTimelineSearchBinding((ThemedSwipeRefreshLayoutWithEmptyViewFix) rootView, rv, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
