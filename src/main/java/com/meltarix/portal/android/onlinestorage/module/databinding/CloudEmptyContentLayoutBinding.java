/*
 * Binds the cloud_empty_content_layout resource to typed fields: inflate builds the view tree, and
 * bind checks it and returns one object holding the root LinearLayout and its layHeader child.
 * Both inflate overloads funnel into bind, so the child check runs on every path, and bind can
 * also wrap a tree inflated elsewhere.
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

public final class CloudEmptyContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final View layHeader;

  private CloudEmptyContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull View layHeader) {
    this.rootView = rootView;
    this.empty = empty;
    this.layHeader = layHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudEmptyContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudEmptyContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matched to it. Attaching is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_empty_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudEmptyContentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as empty, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view message.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.layHeader;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      return new CloudEmptyContentLayoutBinding((LinearLayout) rootView, empty, layHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
