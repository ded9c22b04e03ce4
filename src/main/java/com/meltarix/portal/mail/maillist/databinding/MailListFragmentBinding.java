/*
 * Holds typed references to the views of the mail list fragment. These are the root frame layout,
 * the empty-state view, the recycler view of mails, the pclItem view with its
 * SwipeToDismissLayout, a compose view for a dialog and the swipe-refresh container. No inflate or
 * bind method builds it here. The constructor only stores what it is given, so the non-null
 * contract rests on the caller.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

public final class MailListFragmentBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MailListEmptyView mailListEmptyView;

  @NonNull
  public final RecyclerView mailListView;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final ComposeView premiumLookAndFeelDialogComposeView;

  @NonNull
  public final MailSwipeRefreshLayout swipeContainer;

  public MailListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MailListEmptyView mailListEmptyView, @NonNull RecyclerView mailListView,
      @NonNull PCLItemView pclItem, @NonNull SwipeToDismissLayout pclSwipeLayout,
      @NonNull ComposeView premiumLookAndFeelDialogComposeView,
      @NonNull MailSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.mailListEmptyView = mailListEmptyView;
    this.mailListView = mailListView;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.premiumLookAndFeelDialogComposeView = premiumLookAndFeelDialogComposeView;
    this.swipeContainer = swipeContainer;
  }
}
