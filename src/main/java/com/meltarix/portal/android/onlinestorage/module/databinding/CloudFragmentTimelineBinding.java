/*
 * Wraps the timeline layout, whose root is a CoordinatorLayout, and keeps references to seven
 * child views plus the root under a second name. The children are two floating action buttons, a
 * fast scroller, an item view, a swipe-refresh wrapper, a RecyclerView and a scrollbar overlay
 * view. Both inflate overloads end in bind. bind first casts the root, then looks up each child in
 * a fixed order, and on the first null result it throws an exception naming that id. The
 * constructor is reached only when all seven children were found.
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

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudFragmentTimelineBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This holds the root itself, because bind casts the root into it, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout containerLayout;

    @NonNull
    public final FloatingActionButton fabTimelineActionShare;

    @NonNull
    public final FloatingActionButton fabTimelineActionUpload;

    /**
     * This is a FastScroller from a third-party RecyclerView fast-scroll library, found by the
     * fastscroll id.
     */
    @NonNull
    public final FastScroller fastscroll;

    @NonNull
    public final PCLItemView pclItemView;

    @NonNull
    public final ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is a LegendOverlayView found by the scrollbar_overlay id, kept beside the fast scroller
     * and the list.
     */
    @NonNull
    public final LegendOverlayView scrollbarOverlay;

    /**
     * The constructor is private, so bind is the only source of instances, and all nine arguments
     * are views that exist.
     */
    private CloudFragmentTimelineBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout containerLayout,
            @NonNull FloatingActionButton fabTimelineActionShare,
            @NonNull FloatingActionButton fabTimelineActionUpload, @NonNull FastScroller fastscroll,
            @NonNull PCLItemView pclItemView,
            @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList,
            @NonNull RecyclerView recyclerView, @NonNull LegendOverlayView scrollbarOverlay) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.fabTimelineActionShare = fabTimelineActionShare;
        this.fabTimelineActionUpload = fabTimelineActionUpload;
        this.fastscroll = fastscroll;
        this.pclItemView = pclItemView;
        this.pullRefreshList = pullRefreshList;
        this.recyclerView = recyclerView;
        this.scrollbarOverlay = scrollbarOverlay;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters can be built to suit it; adding the
        // root to the parent happens on the following lines.
        View root = inflater.inflate(R.layout.cloud_fragment_timeline, parent, false);
        // If attachToParent is true, parent must not be null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentTimelineBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing id could be reported.
            CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;
            id = R.id.fab_timeline_action_share;
            FloatingActionButton fabTimelineActionShare = ViewBindings.findChildViewById(rootView, id);
            if (fabTimelineActionShare == null) {
                break missingId;
            }
            id = R.id.fab_timeline_action_upload;
            FloatingActionButton fabTimelineActionUpload = ViewBindings.findChildViewById(rootView, id);
            if (fabTimelineActionUpload == null) {
                break missingId;
            }
            id = R.id.fastscroll;
            FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
            if (fastscroll == null) {
                break missingId;
            }
            // This id uses underscores while the class name is PCLItemView, so the id and the
            // field name differ in spelling.
            id = R.id.pcl_item_view;
            PCLItemView pclItemView = ViewBindings.findChildViewById(rootView, id);
            if (pclItemView == null) {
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
            id = R.id.scrollbar_overlay;
            LegendOverlayView scrollbarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (scrollbarOverlay == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as containerLayout, so both
            // fields hold the same object.
            return new CloudFragmentTimelineBinding((CoordinatorLayout) rootView, containerLayout,
                    fabTimelineActionShare, fabTimelineActionUpload, fastscroll, pclItemView,
                    pullRefreshList, recyclerView, scrollbarOverlay);
        }
        // Example: if both action buttons and fastscroll are found but pcl_item_view is not, id
        // holds R.id.pcl_item_view, and its full resource name is placed after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
