/*
 * Binds the alert center debug panel: a LinearLayout root with five Buttons and one SwitchCompat.
 * inflate inflates the layout and passes its root to bind. bind finds the six children by id in a
 * fixed order. It returns a binding holding them, or throws a NullPointerException naming the
 * first id it could not find. The binding only holds the views and sets no text, listeners or
 * state on them.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleAlertCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertCenterArchiveAlertItems;

  @NonNull
  public final Button alertCenterGetAlertItems;

  @NonNull
  public final Button alertCenterGetMetaInfo;

  @NonNull
  public final Button alertCenterMakeAllUnread;

  @NonNull
  public final Button alertCenterUpdateAlertItems;

  @NonNull
  public final SwitchCompat debugEnableAlertcenter;

  private DebugModuleAlertCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertCenterArchiveAlertItems, @NonNull Button alertCenterGetAlertItems,
      @NonNull Button alertCenterGetMetaInfo, @NonNull Button alertCenterMakeAllUnread,
      @NonNull Button alertCenterUpdateAlertItems,
      @NonNull SwitchCompat debugEnableAlertcenter) {
    this.rootView = rootView;
    this.alertCenterArchiveAlertItems = alertCenterArchiveAlertItems;
    this.alertCenterGetAlertItems = alertCenterGetAlertItems;
    this.alertCenterGetMetaInfo = alertCenterGetMetaInfo;
    this.alertCenterMakeAllUnread = alertCenterMakeAllUnread;
    this.alertCenterUpdateAlertItems = alertCenterUpdateAlertItems;
    this.debugEnableAlertcenter = debugEnableAlertcenter;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete type; it
   * is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleAlertCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleAlertCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug_module_alert_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleAlertCenterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // id is overwritten before each of the six lookups; when alert_center_get_meta_info is
      // absent, for example, the break leaves id on that third id and the message names it.
      id = R.id.alert_center_archive_alert_items;
      Button alertCenterArchiveAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterArchiveAlertItems == null) {
        break missingId;
      }

      id = R.id.alert_center_get_alert_items;
      Button alertCenterGetAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterGetAlertItems == null) {
        break missingId;
      }

      id = R.id.alert_center_get_meta_info;
      Button alertCenterGetMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterGetMetaInfo == null) {
        break missingId;
      }

      id = R.id.alert_center_make_all_unread;
      Button alertCenterMakeAllUnread = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterMakeAllUnread == null) {
        break missingId;
      }

      id = R.id.alert_center_update_alert_items;
      Button alertCenterUpdateAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertCenterUpdateAlertItems == null) {
        break missingId;
      }

      id = R.id.debug_enable_alertcenter;
      // The switch is looked up last, so it is reported missing only when all five buttons were
      // found.
      SwitchCompat debugEnableAlertcenter = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableAlertcenter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all six children were found.
      return new DebugModuleAlertCenterBinding((LinearLayout) rootView, alertCenterArchiveAlertItems,
          alertCenterGetAlertItems, alertCenterGetMetaInfo, alertCenterMakeAllUnread,
          alertCenterUpdateAlertItems, debugEnableAlertcenter);
    }
    // Reached only through a break; getResourceName turns the saved id into the package:type/entry
    // name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
