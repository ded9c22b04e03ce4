/*
 * Binds the timeline cell layout, whose root is itself a LayeredImageView and the only view the
 * holder exposes. Both inflate overloads hand the new root to bind. Bind does no child lookup: it
 * casts the root and stores it twice, once as the root and once as cloudItem.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.LayeredImageView;

public final class CloudItemTimelineCellBinding implements ViewBinding {
  @NonNull
  private final LayeredImageView rootView;

  @NonNull
  public final LayeredImageView cloudItem;

  private CloudItemTimelineCellBinding(@NonNull LayeredImageView rootView,
      @NonNull LayeredImageView cloudItem) {
    this.rootView = rootView;
    this.cloudItem = cloudItem;
  }

  @Override
  @NonNull
  public LayeredImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemTimelineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemTimelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_item_timeline_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemTimelineCellBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated non-null, so a null from a caller
    // fails here, named by the parameter, rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cloudItem and rootView end up as the same object. The cast throws ClassCastException if the
    // layout's root is another view type.
    LayeredImageView cloudItem = (LayeredImageView) rootView;

    return new CloudItemTimelineCellBinding((LayeredImageView) rootView, cloudItem);
  }
}
