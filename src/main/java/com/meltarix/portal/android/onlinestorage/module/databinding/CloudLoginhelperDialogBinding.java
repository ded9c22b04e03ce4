/*
 * Binds the login helper dialog layout: a LinearLayout root holding a Button and a Spinner, found
 * by the loginHelperButton and testUserSpinner IDs. Both inflate overloads inflate the layout and
 * route the root through bind. Bind builds the holder only after both lookups succeed; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudLoginhelperDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginHelperButton;

  @NonNull
  public final Spinner testUserSpinner;

  private CloudLoginhelperDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginHelperButton, @NonNull Spinner testUserSpinner) {
    this.rootView = rootView;
    this.loginHelperButton = loginHelperButton;
    this.testUserSpinner = testUserSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLoginhelperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLoginhelperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params but leaves adding it
    // to the next step. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_loginhelper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLoginhelperDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The Button is looked up first. If it is missing, the message names loginHelperButton and the
    // Spinner is not searched. If only the Spinner is missing, id has moved on to
    // R.id.testUserSpinner and that ID is reported.
    missingId: {
      id = R.id.loginHelperButton;
      Button loginHelperButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHelperButton == null) {
        break missingId;
      }

      id = R.id.testUserSpinner;
      Spinner testUserSpinner = ViewBindings.findChildViewById(rootView, id);
      if (testUserSpinner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CloudLoginhelperDialogBinding((LinearLayout) rootView, loginHelperButton,
          testUserSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
