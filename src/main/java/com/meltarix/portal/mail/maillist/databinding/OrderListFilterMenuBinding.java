/*
 * Binds an OrderListFilterMenu to typed references for its attachments and unread filter switches.
 * bind looks up the two ids in order. On the first one not found, it throws a NullPointerException
 * carrying that id's resource name. The binding does not implement ViewBinding and keeps no root
 * field.
 */
package com.meltarix.portal.mail.maillist.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu;

public final class OrderListFilterMenuBinding {
  @NonNull
  public final SwitchMaterial unreadFilterAttachmentsSwitch;

  @NonNull
  public final SwitchMaterial unreadFilterUnreadSwitch;

  public OrderListFilterMenuBinding(@NonNull OrderListFilterMenu rootView,
      @NonNull SwitchMaterial unreadFilterAttachmentsSwitch,
      @NonNull SwitchMaterial unreadFilterUnreadSwitch) {
    this.unreadFilterAttachmentsSwitch = unreadFilterAttachmentsSwitch;
    this.unreadFilterUnreadSwitch = unreadFilterUnreadSwitch;
  }

  /**
   * The parameter is typed as OrderListFilterMenu, so no cast is needed, and a wrong root type
   * fails at compile time rather than at runtime.
   */
  @NonNull
  public static OrderListFilterMenuBinding bind(@NonNull OrderListFilterMenu rootView) {
    // For example, if the unread switch is missing, the attachments check passes and id is left at
    // R.id.unreadFilterUnreadSwitch for the message.
    int id;
    missingId: {
      id = R.id.unreadFilterAttachmentsSwitch;
      SwitchMaterial unreadFilterAttachmentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterAttachmentsSwitch == null) {
        break missingId;
      }

      id = R.id.unreadFilterUnreadSwitch;
      SwitchMaterial unreadFilterUnreadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterUnreadSwitch == null) {
        break missingId;
      }

      return new OrderListFilterMenuBinding(rootView, unreadFilterAttachmentsSwitch,
          unreadFilterUnreadSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
