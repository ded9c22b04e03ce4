/*
 * Binds the timeline section layout that carries a status icon: a FrameLayout root holding an
 * ImageView found by the ic_icon ID. Both inflate overloads create the root view and pass it to
 * bind. Bind either finds the icon and builds the holder, or throws a NullPointerException naming
 * the missing ID.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudItemTimelineSectionWithStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icIcon;

  private CloudItemTimelineSectionWithStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icIcon) {
    this.rootView = rootView;
    this.icIcon = icIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemTimelineSectionWithStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemTimelineSectionWithStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params while leaving
    // attachment to the check below. That check needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_item_timeline_section_with_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemTimelineSectionWithStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With a single lookup, the only ID a failure can name is ic_icon.
    missingId: {
      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout, even
      // when the icon was found.
      return new CloudItemTimelineSectionWithStatusBinding((FrameLayout) rootView, icIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
