/*
 * Binds cloud_fab_spotlight_overlay, a FrameLayout holding an icon area view and a text view.
 * inflate builds the tree and calls bind, which looks up both children by id and returns a binding
 * that references them. If a child is absent, bind throws a NullPointerException naming the first
 * absent id.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudFabSpotlightOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View iconArea;

  /**
   * The root FrameLayout again, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView text;

  private CloudFabSpotlightOverlayBinding(@NonNull FrameLayout rootView, @NonNull View iconArea,
      @NonNull FrameLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.iconArea = iconArea;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFabSpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFabSpotlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_fab_spotlight_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFabSpotlightOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_area;
      View iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      // Cast rather than looked up because the root is the view itself, not one of its children. A
      // root of another type throws ClassCastException here, after icon_area was found.
      FrameLayout root = (FrameLayout) rootView;

      // Checked after icon_area, so a layout missing both reports icon_area only.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CloudFabSpotlightOverlayBinding((FrameLayout) rootView, iconArea, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
