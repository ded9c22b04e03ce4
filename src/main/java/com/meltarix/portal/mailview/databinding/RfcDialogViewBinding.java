/*
 * Binds rfc_dialog_view, whose root is itself a RecyclerView, so rfcHeaderList and getRoot return
 * the same object. No child lookup happens; bind only checks for null and casts.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mailview.R;

public final class RfcDialogViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rfcHeaderList;

  private RfcDialogViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rfcHeaderList) {
    this.rootView = rootView;
    this.rfcHeaderList = rfcHeaderList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rfc_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfcDialogViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView rfcHeaderList = (RecyclerView) rootView;

    return new RfcDialogViewBinding((RecyclerView) rootView, rfcHeaderList);
  }
}
