/*
 * Binds the login helper spinner item layout: a LinearLayout root with an ImageView and a
 * TextView, found by the loginhelper_paymail_icon and loginhelper_spinner_text IDs. Both inflate
 * overloads inflate the layout and pass the root to bind. Bind resolves the two children in order
 * and returns the holder only when both are found. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first missing ID.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudLoginhelperSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginhelperPaymailIcon;

  @NonNull
  public final TextView loginhelperSpinnerText;

  private CloudLoginhelperSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginhelperPaymailIcon, @NonNull TextView loginhelperSpinnerText) {
    this.rootView = rootView;
    this.loginhelperPaymailIcon = loginhelperPaymailIcon;
    this.loginhelperSpinnerText = loginhelperSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLoginhelperSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLoginhelperSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. attachToParent true then requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cloud_loginhelper_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLoginhelperSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups go loginhelper_paymail_icon, then loginhelper_spinner_text. If the icon exists but
    // the text view does not, id holds R.id.loginhelper_spinner_text at the break, so that is the
    // name reported.
    missingId: {
      id = R.id.loginhelper_paymail_icon;
      ImageView loginhelperPaymailIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginhelperPaymailIcon == null) {
        break missingId;
      }

      id = R.id.loginhelper_spinner_text;
      TextView loginhelperSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (loginhelperSpinnerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CloudLoginhelperSpinnerBinding((LinearLayout) rootView, loginhelperPaymailIcon,
          loginhelperSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
