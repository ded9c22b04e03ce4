/*
 * Binds the load-more text and progress bar of a MailListFooterViewHolder to their layout views by
 * id, and releases them in unbind.
 */
package com.meltarix.portal.ui.maillist.view.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class MailListFooterViewHolder_ViewBinding implements Unbinder {
  private MailListFooterViewHolder target;

  public MailListFooterViewHolder_ViewBinding(MailListFooterViewHolder target, View source) {
    this.target = target;

    // Both ids are required; a missing view or a wrong type fails when the binding is constructed.
    target.txtLoadMoreMessages = Utils.findRequiredViewAsType(source, R.id.txtLoadMoreMessages, "field 'txtLoadMoreMessages'", TextView.class);
    target.progressLoadingMoreMessages = Utils.findRequiredViewAsType(source, R.id.progressLoadingMoreMessages, "field 'progressLoadingMoreMessages'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MailListFooterViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoadMoreMessages = null;
    target.progressLoadingMoreMessages = null;
  }
}
