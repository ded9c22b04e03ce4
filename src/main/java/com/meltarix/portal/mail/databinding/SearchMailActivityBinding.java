/*
 * Holds typed references to the views of the search mail screen. inflate builds the
 * search_mail_activity layout with no parent and hands the result to bind. bind looks up each
 * child by id and passes the views to the constructor, which stores them once. getRoot returns the
 * coordinator layout that was passed to bind.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout;
import com.meltarix.portal.mail.R;

/**
 * All fields are final and set only in the constructor, so one instance stays tied to the single
 * view tree it was built from.
 */
public final class SearchMailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeAiContextBox;

  @NonNull
  public final ComposeView composeContainerView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Gives public access to the root, while rootView itself is private and reachable only through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout hostContainer;

  @NonNull
  public final ThemedSwipeRefreshLayout searchSwipeRefresh;

  public SearchMailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeAiContextBox, @NonNull ComposeView composeContainerView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull CoordinatorLayout hostContainer,
      @NonNull ThemedSwipeRefreshLayout searchSwipeRefresh) {
    this.rootView = rootView;
    this.composeAiContextBox = composeAiContextBox;
    this.composeContainerView = composeContainerView;
    this.fragmentContainerView = fragmentContainerView;
    this.hostContainer = hostContainer;
    this.searchSwipeRefresh = searchSwipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree is attached to nothing and gets no layout params from a
    // parent, so the caller decides where the returned root goes.
    return bind(inflater.inflate(R.layout.search_mail_activity, null, false));
  }

  /** The root is the host container itself; a missing child throws NullPointerException. */
  @NonNull
  public static SearchMailActivityBinding bind(@NonNull View rootView) {
    // Both casts of rootView throw ClassCastException if the layout root is not a
    // CoordinatorLayout.
    return new SearchMailActivityBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.compose_ai_context_box),
        rootView.findViewById(R.id.compose_container_view),
        rootView.findViewById(R.id.fragment_container_view), (CoordinatorLayout) rootView,
        rootView.findViewById(R.id.search_swipe_refresh));
  }
}
