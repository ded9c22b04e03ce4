/*
 * Connects the image, text, button and divider fields of a MailListEmptyFolderViewHolder to the
 * views with those ids in its layout, and nulls them again in unbind.
 */
package com.meltarix.portal.ui.maillist.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class MailListEmptyFolderViewHolder_ViewBinding implements Unbinder {
  private MailListEmptyFolderViewHolder target;

  public MailListEmptyFolderViewHolder_ViewBinding(MailListEmptyFolderViewHolder target,
      View source) {
    this.target = target;

    target.emptyFolderImage = Utils.findRequiredViewAsType(source, R.id.empty_folder_image, "field 'emptyFolderImage'", ImageView.class);
    target.emptyFolderText = Utils.findRequiredViewAsType(source, R.id.empty_folder_text, "field 'emptyFolderText'", TextView.class);
    target.emptyFolderButton = Utils.findRequiredViewAsType(source, R.id.empty_folder_button, "field 'emptyFolderButton'", Button.class);
    // divider is fetched without a type check, so any View at R.id.divider is accepted; only its
    // presence is required.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MailListEmptyFolderViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyFolderImage = null;
    target.emptyFolderText = null;
    target.emptyFolderButton = null;
    target.divider = null;
  }
}
