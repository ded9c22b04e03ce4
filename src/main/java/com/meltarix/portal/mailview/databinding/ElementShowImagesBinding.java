/*
 * Binds the element_show_images layout, a LinearLayout with one MaterialButton, and exposes that
 * button as showExternalContent. inflate creates the view tree and calls bind, which either finds
 * the button or throws with the missing ID's name.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mailview.R;

public final class ElementShowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton showExternalContent;

  private ElementShowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton showExternalContent) {
    this.rootView = rootView;
    this.showExternalContent = showExternalContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_show_images, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementShowImagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // Only one child is required, so the only lookup failure is a missing show_external_content
      // view, and the message then names that ID.
      id = R.id.show_external_content;
      MaterialButton showExternalContent = ViewBindings.findChildViewById(rootView, id);
      if (showExternalContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ElementShowImagesBinding((LinearLayout) rootView, showExternalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
