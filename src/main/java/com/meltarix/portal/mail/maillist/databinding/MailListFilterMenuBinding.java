/*
 * Binds an existing MailListFilterMenu view to typed references for its three filter switches:
 * attachments, favourites and unread. bind looks the switches up in that order and fails with a
 * NullPointerException naming the first missing id. If all three are found, it casts the root to
 * MailListFilterMenu for getRoot. There is no inflate method, so the menu view must already exist
 * before bind is called.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu;

/**
 * Implements ViewBinding, so code that holds only the interface still reaches the menu root
 * through getRoot.
 */
public final class MailListFilterMenuBinding implements ViewBinding {
  @NonNull
  private final MailListFilterMenu rootView;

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
    this.rootView = rootView;
    this.unreadFilterAttachmentsSwitch = unreadFilterAttachmentsSwitch;
    this.unreadFilterFavouritesSwitch = unreadFilterFavouritesSwitch;
    this.unreadFilterUnreadSwitch = unreadFilterUnreadSwitch;
  }

  @Override
  @NonNull
  public MailListFilterMenu getRoot() {
    return rootView;
  }

  /**
   * A view that is not a MailListFilterMenu makes the final cast throw ClassCastException, but
   * only after all three switches were found. A missing switch is reported first.
   */
  @NonNull
  public static MailListFilterMenuBinding bind(@NonNull View rootView) {
    // For example, if the favourites switch is absent, the attachments check passes and id is left
    // at R.id.unreadFilterFavouritesSwitch for the message.
    int id;
    missingId: {
      id = R.id.unreadFilterAttachmentsSwitch;
      SwitchMaterial unreadFilterAttachmentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterAttachmentsSwitch == null) {
        break missingId;
      }

      id = R.id.unreadFilterFavouritesSwitch;
      SwitchMaterial unreadFilterFavouritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterFavouritesSwitch == null) {
        break missingId;
      }

      id = R.id.unreadFilterUnreadSwitch;
      SwitchMaterial unreadFilterUnreadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterUnreadSwitch == null) {
        break missingId;
      }

      return new MailListFilterMenuBinding((MailListFilterMenu) rootView, unreadFilterAttachmentsSwitch,
          unreadFilterFavouritesSwitch, unreadFilterUnreadSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
