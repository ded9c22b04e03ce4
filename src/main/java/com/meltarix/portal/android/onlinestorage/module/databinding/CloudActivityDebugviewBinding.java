/*
 * View binding for the cloud_activity_debugview layout, exposing its LinearLayout root and the
 * single DebugView child found by id. inflate creates the layout and delegates to bind, which
 * throws if that child is missing.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

import io.jaldenia.debugdrawer.view.DebugView;

public final class CloudActivityDebugviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebugView debugView;

  private CloudActivityDebugviewBinding(@NonNull LinearLayout rootView,
      @NonNull DebugView debugView) {
    this.rootView = rootView;
    this.debugView = debugView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudActivityDebugviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudActivityDebugviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand after inflating with false, so bind always receives
    // the layout's own root; a null parent with attachToParent true fails here.
    View root = inflater.inflate(R.layout.cloud_activity_debugview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id stays set to the looked-up id so the error after the block can name it.
   */
  @NonNull
  public static CloudActivityDebugviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_view;
      DebugView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new CloudActivityDebugviewBinding((LinearLayout) rootView, debugView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
