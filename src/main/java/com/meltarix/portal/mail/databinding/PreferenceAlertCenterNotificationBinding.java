/*
 * Binds a layout whose ConstraintLayout root holds a single ComposeView, compose_view_alert.
 * inflate builds it from R.layout.preference_alert_center_notification, and bind looks that view
 * up before constructing the binding.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

@SuppressWarnings("checkstyle:all")
public final class PreferenceAlertCenterNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewAlert;

  private PreferenceAlertCenterNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewAlert) {
    this.rootView = rootView;
    this.composeViewAlert = composeViewAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceAlertCenterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is added before bind runs, so it stays
   * attached even if binding throws.
   */
  @NonNull
  public static PreferenceAlertCenterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_alert_center_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only failure is a missing compose_view_alert, which throws
   * NullPointerException naming that id's resource. The ConstraintLayout cast runs only after the
   * lookup succeeds.
   */
  @NonNull
  public static PreferenceAlertCenterNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.compose_view_alert;
      ComposeView composeViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAlert == null) {
        break missingId;
      }

      return new PreferenceAlertCenterNotificationBinding((ConstraintLayout) rootView, composeViewAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
