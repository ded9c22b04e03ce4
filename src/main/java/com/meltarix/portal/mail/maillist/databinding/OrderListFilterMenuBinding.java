package com.meltarix.portal.mail.maillist.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu;

/**
 * Same shape as the mail list filter binding, but it holds only the attachments and unread
 * switches, with no favourites switch.
 */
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
}
