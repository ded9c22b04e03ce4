/*
 * Inflates the empty-folder layout into a MailListEmptyView and returns typed references to its
 * state group, animation, title and subtitle texts, the two header views and the suggestions
 * compose view. inflate attaches the new tree to the parent first and then looks up each required
 * id in turn inside a labeled block. Any missing view breaks out of the block and ends in a
 * NullPointerException that names the missing id. The inflated root itself is not stored, so
 * callers reach the views only through these fields.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView;
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView;

public final class FolderEmptyLayoutBinding {
  @NonNull
  public final Group emptyViewState;

  @NonNull
  public final LottieAnimationView folderEmptyLayoutImageView;

  @NonNull
  public final MaterialTextView folderEmptyLayoutSubtitleView;

  @NonNull
  public final MaterialTextView folderEmptyLayoutTitleView;

  @NonNull
  public final EmptyFolderHeaderView mailListEmptyFolderLayoutNew;

  @NonNull
  public final ExpireDaysHeaderView mailListExpireDaysLayoutNew;

  @NonNull
  public final ComposeView suggestionsListComposeView;

  public FolderEmptyLayoutBinding(@NonNull Group emptyViewState,
      @NonNull LottieAnimationView folderEmptyLayoutImageView,
      @NonNull MaterialTextView folderEmptyLayoutSubtitleView,
      @NonNull MaterialTextView folderEmptyLayoutTitleView,
      @NonNull EmptyFolderHeaderView mailListEmptyFolderLayoutNew,
      @NonNull ExpireDaysHeaderView mailListExpireDaysLayoutNew,
      @NonNull ComposeView suggestionsListComposeView) {
    this.emptyViewState = emptyViewState;
    this.folderEmptyLayoutImageView = folderEmptyLayoutImageView;
    this.folderEmptyLayoutSubtitleView = folderEmptyLayoutSubtitleView;
    this.folderEmptyLayoutTitleView = folderEmptyLayoutTitleView;
    this.mailListEmptyFolderLayoutNew = mailListEmptyFolderLayoutNew;
    this.mailListExpireDaysLayoutNew = mailListExpireDaysLayoutNew;
    this.suggestionsListComposeView = suggestionsListComposeView;
  }

  @NonNull
  public static FolderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull MailListEmptyView parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. The addView call below then attaches the tree, so it stays in the parent
    // even if a later lookup throws.
    View root = inflater.inflate(R.layout.folder_empty_layout, parent, false);
    parent.addView(root);
    // id always holds the id of the lookup being tried, so after a break it names the first
    // missing view. For example, if the title view is absent, the four earlier checks pass and id
    // is left at R.id.folderEmptyLayoutTitleView.
    int id;
    missingId: {
      id = R.id.empty_layout_header_barrier;
      // The header barrier must exist for inflate to succeed, though no field holds it.
      Barrier emptyViewHeader = ViewBindings.findChildViewById(root, id);
      if (emptyViewHeader == null) {
        break missingId;
      }

      id = R.id.emptyViewState;
      Group emptyViewState = ViewBindings.findChildViewById(root, id);
      if (emptyViewState == null) {
        break missingId;
      }

      id = R.id.folderEmptyLayoutImageView;
      LottieAnimationView folderEmptyLayoutImageView = ViewBindings.findChildViewById(root, id);
      if (folderEmptyLayoutImageView == null) {
        break missingId;
      }

      id = R.id.folderEmptyLayoutSubtitleView;
      MaterialTextView folderEmptyLayoutSubtitleView = ViewBindings.findChildViewById(root, id);
      if (folderEmptyLayoutSubtitleView == null) {
        break missingId;
      }

      id = R.id.folderEmptyLayoutTitleView;
      MaterialTextView folderEmptyLayoutTitleView = ViewBindings.findChildViewById(root, id);
      if (folderEmptyLayoutTitleView == null) {
        break missingId;
      }

      id = R.id.mail_list_empty_folder_layout_new;
      EmptyFolderHeaderView mailListEmptyFolderLayoutNew = ViewBindings.findChildViewById(root, id);
      if (mailListEmptyFolderLayoutNew == null) {
        break missingId;
      }

      id = R.id.mail_list_expire_days_layout_new;
      ExpireDaysHeaderView mailListExpireDaysLayoutNew = ViewBindings.findChildViewById(root, id);
      if (mailListExpireDaysLayoutNew == null) {
        break missingId;
      }

      id = R.id.suggestions_list_compose_view;
      ComposeView suggestionsListComposeView = ViewBindings.findChildViewById(root, id);
      if (suggestionsListComposeView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every field passed here is non-null.
      return new FolderEmptyLayoutBinding(emptyViewState,
          folderEmptyLayoutImageView, folderEmptyLayoutSubtitleView, folderEmptyLayoutTitleView,
          mailListEmptyFolderLayoutNew, mailListExpireDaysLayoutNew, suggestionsListComposeView
      );
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // points at a readable resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
