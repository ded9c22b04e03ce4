/*
 * Assigns SimpleResourcesFragment's empty view, empty header row and empty text field from views
 * under the given root, and clears them on unbind.
 */
package com.meltarix.portal.ui.smartdrive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class SimpleResourcesFragment_ViewBinding implements Unbinder {
  private SimpleResourcesFragment target;

  public SimpleResourcesFragment_ViewBinding(SimpleResourcesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so all three views must exist in the
    // dialog_fragment_container layout that onCreateView inflates.
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.emptyHeaderEntry = Utils.findRequiredView(source, R.id.empty_header_entry, "field 'emptyHeaderEntry'");
    target.mEmptyTxtView = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'mEmptyTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleResourcesFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.emptyHeaderEntry = null;
    target.mEmptyTxtView = null;
  }
}
