/*
 * Binds a row layout whose ConstraintLayout root holds an alert indicator, an icon, an email text,
 * two storage texts and a remove button. inflate builds the row from
 * R.layout.item_settings_account, and bind finds all six children by id before the private
 * constructor runs. Every field is therefore non-null on a built instance.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

@SuppressWarnings("checkstyle:all")
public final class ItemSettingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIndicator;

  @NonNull
  public final MaterialTextView settingsAccountEmail;

  @NonNull
  public final ImageView settingsAccountIcon;

  @NonNull
  public final ImageButton settingsAccountRemoveButton;

  /**
   * Both storage fields are MaterialTextView. The constructor takes available before space, so
   * swapping the two arguments compiles but stores the wrong view in each field.
   */
  @NonNull
  public final MaterialTextView settingsAccountStorageAvailable;

  @NonNull
  public final MaterialTextView settingsAccountStorageSpace;

  private ItemSettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIndicator, @NonNull MaterialTextView settingsAccountEmail,
      @NonNull ImageView settingsAccountIcon, @NonNull ImageButton settingsAccountRemoveButton,
      @NonNull MaterialTextView settingsAccountStorageAvailable,
      @NonNull MaterialTextView settingsAccountStorageSpace) {
    this.rootView = rootView;
    this.alertIndicator = alertIndicator;
    this.settingsAccountEmail = settingsAccountEmail;
    this.settingsAccountIcon = settingsAccountIcon;
    this.settingsAccountRemoveButton = settingsAccountRemoveButton;
    this.settingsAccountStorageAvailable = settingsAccountStorageAvailable;
    this.settingsAccountStorageSpace = settingsAccountStorageSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only sets layout parameters and the caller decides where
   * the row is added. With true, parent must be non-null, and the row is attached before bind can
   * throw.
   */
  @NonNull
  public static ItemSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.alert_indicator;
      ImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.settings_account_email;
      MaterialTextView settingsAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountEmail == null) {
        break missingId;
      }

      id = R.id.settings_account_icon;
      ImageView settingsAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountIcon == null) {
        break missingId;
      }

      id = R.id.settings_account_remove_button;
      ImageButton settingsAccountRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountRemoveButton == null) {
        break missingId;
      }

      id = R.id.settings_account_storage_available;
      MaterialTextView settingsAccountStorageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountStorageAvailable == null) {
        break missingId;
      }

      id = R.id.settings_account_storage_space;
      MaterialTextView settingsAccountStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountStorageSpace == null) {
        break missingId;
      }

      // The cast runs last. If a child is missing, the missing-id exception is thrown before a
      // root of the wrong type could cause ClassCastException.
      return new ItemSettingsAccountBinding((ConstraintLayout) rootView, alertIndicator,
          settingsAccountEmail, settingsAccountIcon, settingsAccountRemoveButton,
          settingsAccountStorageAvailable, settingsAccountStorageSpace);
    }
    // For example, if only settings_account_remove_button is absent, the first three lookups pass,
    // id is left at that button's id, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
