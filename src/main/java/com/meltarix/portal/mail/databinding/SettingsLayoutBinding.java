/*
 * Binds the settings screen layout: a CoordinatorLayout root with an account list, add-account and
 * general-settings texts, an update row with an indicator, a developer settings text with its
 * divider, a LinearLayout container and an included toolbar. bind finds eight children by id in a
 * fixed order. The toolbar_include view is passed to ToolbarWrapperBinding.bind, and the resulting
 * nested binding is stored instead of the view. An instance exists only if every lookup succeeds.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.settings.customview.SettingsItemWithIndicator;

@SuppressWarnings("checkstyle:all")
public final class SettingsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout only after all lookups and the
   * nested bind have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView developerSettings;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View developerSettingsDivider;

  @NonNull
  public final RecyclerView settingsAccountList;

  @NonNull
  public final MaterialTextView settingsAddAccount;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final MaterialTextView settingsGeneralSettings;

  @NonNull
  public final SettingsItemWithIndicator settingsInAppUpdateRow;

  /**
   * Holds the nested binding rather than the included view itself. The toolbar's views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarInclude;

  private SettingsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView developerSettings, @NonNull View developerSettingsDivider,
      @NonNull RecyclerView settingsAccountList, @NonNull MaterialTextView settingsAddAccount,
      @NonNull LinearLayout settingsContainer, @NonNull MaterialTextView settingsGeneralSettings,
      @NonNull SettingsItemWithIndicator settingsInAppUpdateRow,
      @NonNull ToolbarWrapperBinding toolbarInclude) {
    this.rootView = rootView;
    this.developerSettings = developerSettings;
    this.developerSettingsDivider = developerSettingsDivider;
    this.settingsAccountList = settingsAccountList;
    this.settingsAddAccount = settingsAddAccount;
    this.settingsContainer = settingsContainer;
    this.settingsGeneralSettings = settingsGeneralSettings;
    this.settingsInAppUpdateRow = settingsInAppUpdateRow;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. attachToParent true needs a non-null parent, and
   * the root is added before bind can throw.
   */
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in order, keeping the current one in id for the failure message, then
   * binds the included toolbar.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.developer_settings;
      MaterialTextView developerSettings = ViewBindings.findChildViewById(rootView, id);
      if (developerSettings == null) {
        break missingId;
      }

      id = R.id.developer_settings_divider;
      View developerSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (developerSettingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_account_list;
      RecyclerView settingsAccountList = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountList == null) {
        break missingId;
      }

      id = R.id.settings_add_account;
      MaterialTextView settingsAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddAccount == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_general_settings;
      MaterialTextView settingsGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettings == null) {
        break missingId;
      }

      id = R.id.settings_in_app_update_row;
      SettingsItemWithIndicator settingsInAppUpdateRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsInAppUpdateRow == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Found as a plain View because only its id is checked here. It must be non-null before it
      // is handed to the nested bind.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Nothing here catches an exception from this call, so any failure inside
      // ToolbarWrapperBinding.bind leaves this method directly rather than reaching the missing-id
      // message below.
      ToolbarWrapperBinding binding_toolbarInclude = ToolbarWrapperBinding.bind(toolbarInclude);

      return new SettingsLayoutBinding((CoordinatorLayout) rootView, developerSettings,
          developerSettingsDivider, settingsAccountList, settingsAddAccount, settingsContainer,
          settingsGeneralSettings, settingsInAppUpdateRow, binding_toolbarInclude);
    }
    // For example, if settings_container is absent, the four earlier lookups pass, id is left at
    // R.id.settings_container, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
