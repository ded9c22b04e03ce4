/*
 * Binds the account list item layout: a RelativeLayout root holding an AccountInfoView and a
 * divider, each found by ID. Both inflate overloads inflate the layout and pass the root to bind.
 * Bind resolves the children in order and returns a holder only when all are present; otherwise it
 * throws a NullPointerException whose message gives the resource name of the first missing ID.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.AccountInfoView;

public final class CloudListitemAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountInfoView accountInfoView;

  @NonNull
  public final View divider;

  private CloudListitemAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountInfoView accountInfoView, @NonNull View divider) {
    this.rootView = rootView;
    this.accountInfoView = accountInfoView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudListitemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudListitemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape layout params without attaching. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_listitem_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudListitemAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups go account_info_view, then divider. If account_info_view is found but divider is
    // not, id still holds R.id.divider at the break, so the message names divider.
    missingId: {
      id = R.id.account_info_view;
      // findChildViewById is generic, so the result is assigned to AccountInfoView without a
      // visible cast. A view of a different class under this ID would fail at that assignment.
      AccountInfoView accountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CloudListitemAccountBinding((RelativeLayout) rootView, accountInfoView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
