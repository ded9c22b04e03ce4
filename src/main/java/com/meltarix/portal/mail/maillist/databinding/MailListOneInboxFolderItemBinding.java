/*
 * Holds typed references to one folder row's icon, name, new label and preview text, all set once
 * by the constructor. The new label is typed as a plain TextView, while the name and preview are
 * MaterialTextViews. No inflate or bind method creates instances here, so callers supply the
 * views.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class MailListOneInboxFolderItemBinding {
  @NonNull
  public final ImageView mailListFolderIcon;

  @NonNull
  public final MaterialTextView mailListFolderName;

  @NonNull
  public final TextView mailListFolderNewLabel;

  @NonNull
  public final MaterialTextView mailListFolderPreview;

  public MailListOneInboxFolderItemBinding(@NonNull ImageView mailListFolderIcon,
      @NonNull MaterialTextView mailListFolderName, @NonNull TextView mailListFolderNewLabel,
      @NonNull MaterialTextView mailListFolderPreview) {
    this.mailListFolderIcon = mailListFolderIcon;
    this.mailListFolderName = mailListFolderName;
    this.mailListFolderNewLabel = mailListFolderNewLabel;
    this.mailListFolderPreview = mailListFolderPreview;
  }
}
