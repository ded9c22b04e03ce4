/*
 * Binds cloud_fragment_accounts: a RelativeLayout root with an account Spinner and a divider view.
 * inflate builds the tree and passes it to bind, which finds both children by id, reuses the root
 * as the root field and returns the binding. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudFragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final View divider;

  /**
   * Same RelativeLayout as rootView, so the public field and getRoot give the same object.
   */
  @NonNull
  public final RelativeLayout root;

  private CloudFragmentAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner accountSpinner, @NonNull View divider, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.divider = divider;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params. Attaching is done by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cloud_fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentAccountsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accountSpinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is not searched for, since the lookup only walks its children. A root of another
      // class throws ClassCastException here, after both lookups succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      return new CloudFragmentAccountsBinding((RelativeLayout) rootView, accountSpinner, divider,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
