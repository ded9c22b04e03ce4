/*
 * Gathers the mail view screen's views: separators, the nested message header binding, and the
 * loading-failure empty view with its container.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;

public final class MailViewFragmentBinding {
  public final View attachmentsSeparator;

  /**
   * Nested binding whose only field is its own root layout.
   */
  public final ElementMessageHeaderBinding layMessageHeader;

  public final MailListEmptyView mailViewLoadingFailed;

  public final FrameLayout mailViewLoadingFailedContainer;

  public final View signatureDivider;

  /**
   * The coordinator root is accepted but not kept; only the five child views are stored as fields.
   */
  public MailViewFragmentBinding(CoordinatorLayout rootView,
      View attachmentsSeparator, ElementMessageHeaderBinding layMessageHeader,
      MailListEmptyView mailViewLoadingFailed,
      FrameLayout mailViewLoadingFailedContainer, View signatureDivider) {
    this.attachmentsSeparator = attachmentsSeparator;
    this.layMessageHeader = layMessageHeader;
    this.mailViewLoadingFailed = mailViewLoadingFailed;
    this.mailViewLoadingFailedContainer = mailViewLoadingFailedContainer;
    this.signatureDivider = signatureDivider;
  }
}
