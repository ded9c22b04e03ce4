/*
 * Wraps the inflated remote_configurations_debug_module layout, exposing a switch and two sync
 * buttons as typed fields. Each inflate overload inflates the layout and calls bind on the root.
 * bind checks the three ids in order and builds the binding, or throws with the name of the first
 * one it cannot find.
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

/**
 * Holds the views of remote_configurations_debug_module: the remote-configuration section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class RemoteConfigurationsDebugModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat debugEnableConfix;

  /**
   * syncMobileContext and syncAllConfigurations are both Button, looked up second and third.
   */
  @NonNull
  public final Button syncMobileContext;

  @NonNull
  public final Button syncAllConfigurations;

  /**
   * Private. The two Button parameters share a type, so bind's argument order must match or the
   * fields would be silently swapped.
   */
  private RemoteConfigurationsDebugModuleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat debugEnableConfix,
      @NonNull Button syncMobileContext,
      @NonNull Button syncAllConfigurations) {
    this.rootView = rootView;
    this.debugEnableConfix = debugEnableConfix;
    this.syncMobileContext = syncMobileContext;
    this.syncAllConfigurations = syncAllConfigurations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteConfigurationsDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteConfigurationsDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.remote_configurations_debug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteConfigurationsDebugModuleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // Lookups stop at the first absent view. If debug_enable_confix exists but sync_mobile_context
    // does not, id is R.id.sync_mobile_context and sync_all_configurations is never checked.
    missingId: {
      id = R.id.debug_enable_confix;
      SwitchCompat debugEnableConfix = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableConfix == null) {
        break missingId;
      }

      id = R.id.sync_mobile_context;
      Button syncMobileContext = ViewBindings.findChildViewById(rootView, id);
      if (syncMobileContext == null) {
        break missingId;
      }

      id = R.id.sync_all_configurations;
      Button syncAllConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (syncAllConfigurations == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new RemoteConfigurationsDebugModuleBinding((LinearLayout) rootView, debugEnableConfix, syncMobileContext, syncAllConfigurations);
    }
    // Resolves the failing id to a package:id/entry name, e.g. package:id/sync_mobile_context in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
