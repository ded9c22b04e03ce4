package com.meltarix.portal.mail.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout;

/**
 * Holds the child views of the mail search screen layout. Fields are final and set once, so a
 * binding instance always refers to the same views for its whole life.
 */
public final class SearchMailActivityBinding {
  @NonNull
  public final ComposeView composeAiContextBox;

  @NonNull
  public final ComposeView composeContainerView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CoordinatorLayout hostContainer;

  @NonNull
  public final ThemedSwipeRefreshLayout searchSwipeRefresh;

  /**
   * Arguments are annotated non-null but not checked here; callers must pass views from the
   * inflated layout.
   */
  public SearchMailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeAiContextBox, @NonNull ComposeView composeContainerView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull CoordinatorLayout hostContainer,
      @NonNull ThemedSwipeRefreshLayout searchSwipeRefresh) {
    this.composeAiContextBox = composeAiContextBox;
    this.composeContainerView = composeContainerView;
    this.fragmentContainerView = fragmentContainerView;
    this.hostContainer = hostContainer;
    this.searchSwipeRefresh = searchSwipeRefresh;
  }
}
