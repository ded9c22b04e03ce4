/*
 * Creates or binds the footer under the mail list, which has a progress bar for loading more
 * messages and a load-more button. inflate builds mail_list_footer, attaches it only if asked, and
 * then delegates to bind. bind checks both ids and casts the root to LinearLayout. A missing view
 * ends in a NullPointerException that names its resource.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.maillist.R;

public final class MailListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoadingMoreMessages;

  @NonNull
  public final MaterialButton txtLoadMoreMessages;

  public MailListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoadingMoreMessages,
      @NonNull MaterialButton txtLoadMoreMessages) {
    this.rootView = rootView;
    this.progressLoadingMoreMessages = progressLoadingMoreMessages;
    this.txtLoadMoreMessages = txtLoadMoreMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, a null parent is allowed and the footer is returned detached.
   */
  @NonNull
  public static MailListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the footer itself rather than the
    // parent, and bind receives the right root.
    View root = inflater.inflate(R.layout.mail_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLoadingMoreMessages;
      ProgressBar progressLoadingMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingMoreMessages == null) {
        break missingId;
      }

      id = R.id.txtLoadMoreMessages;
      MaterialButton txtLoadMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreMessages == null) {
        break missingId;
      }

      // ClassCastException results if the footer root is not a LinearLayout.
      return new MailListFooterBinding((LinearLayout) rootView, progressLoadingMoreMessages, txtLoadMoreMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
