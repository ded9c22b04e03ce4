package com.meltarix.portal.mail.maillist.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Footer of the mail list: a progress bar and a load-more button inside a LinearLayout root, all
 * fixed at construction.
 */
public final class MailListFooterBinding {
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
}
