/*
 * Inflates the expire-days info row into an ExpireDaysHeaderView and binds its divider, settings
 * button and text. Four ids are looked up in order after the root is attached to the parent. A
 * missing id ends the labeled block and raises a NullPointerException with that id's resource
 * name. Neither the root nor the icon is kept in the binding.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView;

public final class MailListExpireDaysInfoItemBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton expireDaysSettingsButton;

  @NonNull
  public final MaterialTextView expireDaysText;

  public MailListExpireDaysInfoItemBinding(@NonNull View divider,
      @NonNull MaterialButton expireDaysSettingsButton, @NonNull MaterialTextView expireDaysText) {
    this.divider = divider;
    this.expireDaysSettingsButton = expireDaysSettingsButton;
    this.expireDaysText = expireDaysText;
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ExpireDaysHeaderView parent) {
    // The inflated row is attached to parent here, whether or not the lookups below succeed.
    View root = inflater.inflate(R.layout.mail_list_expire_days_info_item, parent, false);
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expire_days_icon;
      // The icon must be present for the binding to be built, although no field stores it.
      ImageView expireDaysIcon = ViewBindings.findChildViewById(root, id);
      if (expireDaysIcon == null) {
        break missingId;
      }

      id = R.id.expire_days_settings_button;
      MaterialButton expireDaysSettingsButton = ViewBindings.findChildViewById(root, id);
      if (expireDaysSettingsButton == null) {
        break missingId;
      }

      id = R.id.expire_days_text;
      MaterialTextView expireDaysText = ViewBindings.findChildViewById(root, id);
      if (expireDaysText == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new MailListExpireDaysInfoItemBinding(divider,
          expireDaysSettingsButton, expireDaysText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
