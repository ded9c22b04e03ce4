/*
 * Wraps the inflated debug_module_content_aio layout so callers get its 21 child views as typed
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's name. Only after every lookup succeeds does bind call the
 * private constructor, which stores the views in final fields. getRoot then returns the root
 * LinearLayout for the binding's lifetime.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * Holds the views of debug_module_content_aio: the app-settings section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class DebugModuleContentAioBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed root view to that type; it is private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spinner under R.id.debug_traffic_control_mode, the first id bind checks, so when it is absent
   * the exception names it even if later views are missing too.
   */
  @NonNull
  public final Spinner debugTrafficControlMode;

  /**
   * This and the next ten SwitchCompat fields are looked up in the order they are declared here.
   * Each is final, so a re-inflated layout needs a new binding rather than reassigned fields.
   */
  @NonNull
  public final SwitchCompat debugTrackingToastSwitch;

  @NonNull
  public final SwitchCompat debugTrackingToastStageSwitch;

  @NonNull
  public final SwitchCompat debugWebLoginEnabledSwitch;

  @NonNull
  public final SwitchCompat debugFullTextSearchEnabledSwitch;

  @NonNull
  public final SwitchCompat debugLoginVerificationEnabledSwitch;

  @NonNull
  public final SwitchCompat debugLoginVerificationPromptEnabledSwitch;

  @NonNull
  public final SwitchCompat debugDisableStrictModeSwitch;

  @NonNull
  public final SwitchCompat debugTrackfreeOverrideSwitch;

  @NonNull
  public final SwitchCompat debugEnableScanToCloud;

  @NonNull
  public final SwitchCompat debugEnableChucker;

  @NonNull
  public final SwitchCompat debugGoogleAdsSwitch;

  /**
   * First of eight EditText fields; the binding only holds them and neither reads nor parses their
   * text.
   */
  @NonNull
  public final EditText debugCocosBucketSetting;

  @NonNull
  public final EditText debugCocosNotificationDelay;

  @NonNull
  public final EditText debugXUiAppHeader;

  @NonNull
  public final EditText debugInboxAdsSmartCategories;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogImages;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogDiscountOffers;

  @NonNull
  public final EditText debugMinDistanceTrustedDialogWithImage;

  @NonNull
  public final EditText debugMaxAgeInDaysTrustedDialogWithImage;

  /**
   * Button under R.id.export_all_db_prefs, the last id bind checks, so it can be reported missing
   * only when all twenty views before it were found.
   */
  @NonNull
  public final Button exportAllDbPrefs;

  /**
   * Private, so bind is the only way to build an instance. Eleven SwitchCompat and eight EditText
   * parameters share a type, so the argument order in bind's final call must match this list. A
   * swap there would still compile and silently store views in the wrong fields.
   */
  private DebugModuleContentAioBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner debugTrafficControlMode,
      @NonNull SwitchCompat debugTrackingToastSwitch,
      @NonNull SwitchCompat debugTrackingToastStageSwitch,
      @NonNull SwitchCompat debugWebLoginEnabledSwitch,
      @NonNull SwitchCompat debugFullTextSearchEnabledSwitch,
      @NonNull SwitchCompat debugLoginVerificationEnabledSwitch,
      @NonNull SwitchCompat debugLoginVerificationPromptEnabledSwitch,
      @NonNull SwitchCompat debugDisableStrictModeSwitch,
      @NonNull SwitchCompat debugTrackfreeOverrideSwitch,
      @NonNull SwitchCompat debugEnableScanToCloud,
      @NonNull SwitchCompat debugEnableChucker,
      @NonNull SwitchCompat debugGoogleAdsSwitch,
      @NonNull EditText debugCocosBucketSetting,
      @NonNull EditText debugCocosNotificationDelay,
      @NonNull EditText debugXUiAppHeader,
      @NonNull EditText debugInboxAdsSmartCategories,
      @NonNull EditText debugFoldersWithTrustedDialogImages,
      @NonNull EditText debugFoldersWithTrustedDialogDiscountOffers,
      @NonNull EditText debugMinDistanceTrustedDialogWithImage,
      @NonNull EditText debugMaxAgeInDaysTrustedDialogWithImage,
      @NonNull Button exportAllDbPrefs) {
    this.rootView = rootView;
    this.debugTrafficControlMode = debugTrafficControlMode;
    this.debugTrackingToastSwitch = debugTrackingToastSwitch;
    this.debugTrackingToastStageSwitch = debugTrackingToastStageSwitch;
    this.debugWebLoginEnabledSwitch = debugWebLoginEnabledSwitch;
    this.debugFullTextSearchEnabledSwitch = debugFullTextSearchEnabledSwitch;
    this.debugLoginVerificationEnabledSwitch = debugLoginVerificationEnabledSwitch;
    this.debugLoginVerificationPromptEnabledSwitch = debugLoginVerificationPromptEnabledSwitch;
    this.debugDisableStrictModeSwitch = debugDisableStrictModeSwitch;
    this.debugTrackfreeOverrideSwitch = debugTrackfreeOverrideSwitch;
    this.debugEnableScanToCloud = debugEnableScanToCloud;
    this.debugEnableChucker = debugEnableChucker;
    this.debugGoogleAdsSwitch = debugGoogleAdsSwitch;
    this.debugCocosBucketSetting = debugCocosBucketSetting;
    this.debugCocosNotificationDelay = debugCocosNotificationDelay;
    this.debugXUiAppHeader = debugXUiAppHeader;
    this.debugInboxAdsSmartCategories = debugInboxAdsSmartCategories;
    this.debugFoldersWithTrustedDialogImages = debugFoldersWithTrustedDialogImages;
    this.debugFoldersWithTrustedDialogDiscountOffers = debugFoldersWithTrustedDialogDiscountOffers;
    this.debugMinDistanceTrustedDialogWithImage = debugMinDistanceTrustedDialogWithImage;
    this.debugMaxAgeInDaysTrustedDialogWithImage = debugMaxAgeInDaysTrustedDialogWithImage;
    this.exportAllDbPrefs = exportAllDbPrefs;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
   * returned root stays detached.
   */
  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build fitting layout params for the root, but
    // attachToRoot is always false. With true, inflate would return the parent instead of the new
    // root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.debug_module_content_aio, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Searches only inside rootView with ViewBindings.findChildViewById. It either returns a binding
   * with all 21 views or throws; it never returns a partly filled one.
   */
  @NonNull
  public static DebugModuleContentAioBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // The labelled block lets every failed lookup jump to the one error path after it. id is
    // declared outside the block so its last assigned value survives the break.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that failed. For
      // example, with the spinner present but debug_tracking_toast_switch absent, the block is
      // left at the second check with id equal to R.id.debug_tracking_toast_switch.
      id = R.id.debug_traffic_control_mode;
      Spinner debugTrafficControlMode = ViewBindings.findChildViewById(rootView, id);
      if (debugTrafficControlMode == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_switch;
      SwitchCompat debugTrackingToastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_stage_switch;
      SwitchCompat debugTrackingToastStageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastStageSwitch == null) {
        break missingId;
      }

      id = R.id.debug_web_login_enabled_switch;
      SwitchCompat debugWebLoginEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugWebLoginEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_full_text_search_enabled_switch;
      SwitchCompat debugFullTextSearchEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugFullTextSearchEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_enabled_switch;
      SwitchCompat debugLoginVerificationEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_prompt_enabled_switch;
      SwitchCompat debugLoginVerificationPromptEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationPromptEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_disable_strict_mode_switch;
      SwitchCompat debugDisableStrictModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugDisableStrictModeSwitch == null) {
        break missingId;
      }

      id = R.id.debug_trackfree_override_switch;
      SwitchCompat debugTrackfreeOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackfreeOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.debug_enable_scan_to_cloud;
      SwitchCompat debugEnableScanToCloud = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableScanToCloud == null) {
        break missingId;
      }

      id = R.id.debug_enable_chucker;
      SwitchCompat debugEnableChucker = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableChucker == null) {
        break missingId;
      }

      id = R.id.debug_google_ads_switch;
      SwitchCompat debugGoogleAdsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugGoogleAdsSwitch == null) {
        break missingId;
      }

      id = R.id.debug_cocos_bucket_setting;
      EditText debugCocosBucketSetting = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosBucketSetting == null) {
        break missingId;
      }

      id = R.id.debug_cocos_notification_delay;
      EditText debugCocosNotificationDelay = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosNotificationDelay == null) {
        break missingId;
      }

      id = R.id.debug_x_ui_app_header;
      EditText debugXUiAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (debugXUiAppHeader == null) {
        break missingId;
      }

      id = R.id.debug_inbox_ads_smart_categories;
      EditText debugInboxAdsSmartCategories = ViewBindings.findChildViewById(rootView, id);
      if (debugInboxAdsSmartCategories == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_images;
      EditText debugFoldersWithTrustedDialogImages = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogImages == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_discount_offers;
      EditText debugFoldersWithTrustedDialogDiscountOffers = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogDiscountOffers == null) {
        break missingId;
      }

      id = R.id.debug_min_distance_trusted_dialog_with_image;
      EditText debugMinDistanceTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMinDistanceTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_max_age_in_days_trusted_dialog_with_image;
      EditText debugMaxAgeInDaysTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMaxAgeInDaysTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.export_all_db_prefs;
      Button exportAllDbPrefs = ViewBindings.findChildViewById(rootView, id);
      if (exportAllDbPrefs == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast still throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new DebugModuleContentAioBinding((LinearLayout) rootView, debugTrafficControlMode, debugTrackingToastSwitch, debugTrackingToastStageSwitch, debugWebLoginEnabledSwitch, debugFullTextSearchEnabledSwitch, debugLoginVerificationEnabledSwitch, debugLoginVerificationPromptEnabledSwitch, debugDisableStrictModeSwitch, debugTrackfreeOverrideSwitch, debugEnableScanToCloud, debugEnableChucker, debugGoogleAdsSwitch, debugCocosBucketSetting, debugCocosNotificationDelay, debugXUiAppHeader, debugInboxAdsSmartCategories, debugFoldersWithTrustedDialogImages, debugFoldersWithTrustedDialogDiscountOffers, debugMinDistanceTrustedDialogWithImage, debugMaxAgeInDaysTrustedDialogWithImage, exportAllDbPrefs);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. In
    // the example above, that is package:id/debug_tracking_toast_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try. Only the first missing id is named, because
    // later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
