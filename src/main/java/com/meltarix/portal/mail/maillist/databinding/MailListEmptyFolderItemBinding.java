/*
 * Inflates the empty-folder item layout into an EmptyFolderHeaderView and binds its button,
 * divider, image and text. The method attaches the inflated root to the parent and then checks
 * five ids in order. The first id that is not found stops the sequence, and its resource name goes
 * into a NullPointerException. On success the root is cast to ConstraintLayout and stored together
 * with the four views.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView;

public final class MailListEmptyFolderItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton emptyFolderButton;

  @NonNull
  public final View emptyFolderDivider;

  @NonNull
  public final ImageView emptyFolderImage;

  @NonNull
  public final MaterialTextView emptyFolderText;

  public MailListEmptyFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton emptyFolderButton, @NonNull View emptyFolderDivider,
      @NonNull ImageView emptyFolderImage, @NonNull MaterialTextView emptyFolderText) {
    this.rootView = rootView;
    this.emptyFolderButton = emptyFolderButton;
    this.emptyFolderDivider = emptyFolderDivider;
    this.emptyFolderImage = emptyFolderImage;
    this.emptyFolderText = emptyFolderText;
  }

  @NonNull
  public static MailListEmptyFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull EmptyFolderHeaderView parent) {
    // Inflating against parent without attaching applies the parent's layout params. addView then
    // attaches the root right away, before any lookup can fail.
    View root = inflater.inflate(R.layout.mail_list_empty_folder_item, parent, false);
    parent.addView(root);
    // For example, if empty_folder_image is missing, the button and divider checks pass. The break
    // then leaves id at R.id.empty_folder_image, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.empty_folder_button;
      MaterialButton emptyFolderButton = ViewBindings.findChildViewById(root, id);
      if (emptyFolderButton == null) {
        break missingId;
      }

      id = R.id.empty_folder_divider;
      View emptyFolderDivider = ViewBindings.findChildViewById(root, id);
      if (emptyFolderDivider == null) {
        break missingId;
      }

      id = R.id.empty_folder_image;
      ImageView emptyFolderImage = ViewBindings.findChildViewById(root, id);
      if (emptyFolderImage == null) {
        break missingId;
      }

      id = R.id.empty_folder_text;
      MaterialTextView emptyFolderText = ViewBindings.findChildViewById(root, id);
      if (emptyFolderText == null) {
        break missingId;
      }

      id = R.id.horizontalBarrier;
      // A missing horizontal barrier fails inflation like any other view here, even though the
      // binding keeps no reference to it.
      Barrier horizontalBarrier = ViewBindings.findChildViewById(root, id);
      if (horizontalBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MailListEmptyFolderItemBinding((ConstraintLayout) root, emptyFolderButton,
          emptyFolderDivider, emptyFolderImage, emptyFolderText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
