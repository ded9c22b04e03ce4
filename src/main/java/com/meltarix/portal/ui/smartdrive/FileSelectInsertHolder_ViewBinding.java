/*
 * Assigns FileSelectInsertHolder's name and icon fields from views in the given row and clears
 * them again on unbind.
 */
package com.meltarix.portal.ui.smartdrive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class FileSelectInsertHolder_ViewBinding implements Unbinder {
  private FileSelectInsertHolder target;

  public FileSelectInsertHolder_ViewBinding(FileSelectInsertHolder target, View source) {
    this.target = target;

    // The required lookups throw if the row layout lacks either id or if the view has another
    // type.
    target.name = Utils.findRequiredViewAsType(source, R.id.file_entry_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.file_entry_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileSelectInsertHolder target = this.target;
    // Unbinding twice throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
