/*
 * Wraps the inflated debug_module_mail_drop layout, giving typed access to its switch, two buttons
 * and one status text. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four children in order and either builds the binding or throws with the name of the
 * first absent id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * Holds the views of debug_module_mail_drop: the MailDrop section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class DebugModuleMailDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat debugEnableMailDrop;

  @NonNull
  public final Button refreshMailDropEligibilityButton;

  /**
   * The only TextView child; bind looks it up third, after the switch and the refresh button.
   */
  @NonNull
  public final TextView isMailDropEligibleText;

  @NonNull
  public final Button debugMailDropLiveNotification;

  /**
   * Private, so only bind creates instances. The two Button parameters share a type, so bind must
   * pass them in this order or the fields would be swapped without a compile error.
   */
  private DebugModuleMailDropBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat debugEnableMailDrop,
      @NonNull Button refreshMailDropEligibilityButton,
      @NonNull TextView isMailDropEligibleText,
      @NonNull Button debugMailDropLiveNotification) {
    this.rootView = rootView;
    this.debugEnableMailDrop = debugEnableMailDrop;
    this.refreshMailDropEligibilityButton = refreshMailDropEligibilityButton;
    this.isMailDropEligibleText = isMailDropEligibleText;
    this.debugMailDropLiveNotification = debugMailDropLiveNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleMailDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleMailDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent. A true
    // attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.debug_module_mail_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleMailDropBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // The lookup order is debug_enable_mail_drop, refresh_mail_drop_eligibility_button,
    // is_mail_drop_eligible_text, then debug_mail_drop_live_notification. If the first two exist
    // and the third does not, id is R.id.is_mail_drop_eligible_text when the block is left, and
    // that name goes into the message.
    missingId: {
      id = R.id.debug_enable_mail_drop;
      SwitchCompat debugEnableMailDrop = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableMailDrop == null) {
        break missingId;
      }

      id = R.id.refresh_mail_drop_eligibility_button;
      Button refreshMailDropEligibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshMailDropEligibilityButton == null) {
        break missingId;
      }

      id = R.id.is_mail_drop_eligible_text;
      TextView isMailDropEligibleText = ViewBindings.findChildViewById(rootView, id);
      if (isMailDropEligibleText == null) {
        break missingId;
      }

      id = R.id.debug_mail_drop_live_notification;
      Button debugMailDropLiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (debugMailDropLiveNotification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though all four lookups succeeded.
      return new DebugModuleMailDropBinding((LinearLayout) rootView, debugEnableMailDrop, refreshMailDropEligibilityButton, isMailDropEligibleText, debugMailDropLiveNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
