/*
 * Binds the attachment_item_view layout, a ConstraintLayout with file name and size text views,
 * two image buttons and a thumbnail image, into one object with typed fields. Both inflate
 * overloads lead into bind. bind looks up each child by ID and either returns a complete binding
 * or throws, so a caller never receives a binding with a null field.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mailview.R;

public final class AttachmentItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fileNameTextView;

  @NonNull
  public final MaterialTextView fileSizeTextView;

  @NonNull
  public final ImageButton saveToCloudImageButton;

  @NonNull
  public final ImageButton saveToFileImageButton;

  @NonNull
  public final ImageView thumbIconImageView;

  private AttachmentItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fileNameTextView, @NonNull MaterialTextView fileSizeTextView,
      @NonNull ImageButton saveToCloudImageButton, @NonNull ImageButton saveToFileImageButton,
      @NonNull ImageView thumbIconImageView) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.saveToCloudImageButton = saveToCloudImageButton;
    this.saveToFileImageButton = saveToFileImageButton;
    this.thumbIconImageView = thumbIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters while keeping the
    // inflated ConstraintLayout as the returned view, which is what bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.attachment_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the view that
    // was not found; for example, if the file name view exists but the size view does not, id is
    // R.id.fileSizeTextView after the block.
    missingId: {
      id = R.id.fileNameTextView;
      MaterialTextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      MaterialTextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.saveToCloudImageButton;
      ImageButton saveToCloudImageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToCloudImageButton == null) {
        break missingId;
      }

      id = R.id.saveToFileImageButton;
      ImageButton saveToFileImageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToFileImageButton == null) {
        break missingId;
      }

      id = R.id.thumbIconImageView;
      ImageView thumbIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbIconImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AttachmentItemViewBinding((ConstraintLayout) rootView, fileNameTextView,
          fileSizeTextView, saveToCloudImageButton, saveToFileImageButton, thumbIconImageView);
    }
    // getResourceName returns the package:type/entry form, so the example above yields a message
    // ending in id/fileSizeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
