package com.meltarix.portal.mail.maillist.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu;

/**
 * Binding for the three filter switches of MailListFilterMenu. The menu is passed in, but only the
 * switches are exposed as fields.
 */
public final class MailListFilterMenuBinding {
  @NonNull
  public final SwitchMaterial unreadFilterAttachmentsSwitch;

  @NonNull
  public final SwitchMaterial unreadFilterFavouritesSwitch;

  @NonNull
  public final SwitchMaterial unreadFilterUnreadSwitch;

  public MailListFilterMenuBinding(@NonNull MailListFilterMenu rootView,
      @NonNull SwitchMaterial unreadFilterAttachmentsSwitch,
      @NonNull SwitchMaterial unreadFilterFavouritesSwitch,
      @NonNull SwitchMaterial unreadFilterUnreadSwitch) {
    this.unreadFilterAttachmentsSwitch = unreadFilterAttachmentsSwitch;
    this.unreadFilterFavouritesSwitch = unreadFilterFavouritesSwitch;
    this.unreadFilterUnreadSwitch = unreadFilterUnreadSwitch;
  }
}
