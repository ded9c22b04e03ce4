/*
 * Supplies typed access to the views of one cloud_file_grid_item. Its root is a
 * SquareRelativeLayout holding a file icon in its own frame, a name, a preview image, infected,
 * share and video-indicator icons, an overflow icon, and a selection overlay with its icon.
 * inflate inflates against an optional parent, then bind resolves all ten children by id. Any
 * missing child aborts bind with a NullPointerException naming that child's resource, so a
 * returned binding always has every field set.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.widget.SquareRelativeLayout;

public final class CloudFileGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fileEntryIcon;

  @NonNull
  public final FrameLayout fileEntryIconLayout;

  @NonNull
  public final TextView fileEntryName;

  @NonNull
  public final ImageView fileEntryPreview;

  @NonNull
  public final ImageView fileInfectedStatus;

  @NonNull
  public final ImageView fileShareStatus;

  @NonNull
  public final ImageView fileVideoIndicatorIcon;

  @NonNull
  public final ImageView moreVert;

  @NonNull
  public final View selectionOverlay;

  @NonNull
  public final ImageView selectionOverlayIcon;

  private CloudFileGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView fileEntryIcon, @NonNull FrameLayout fileEntryIconLayout,
      @NonNull TextView fileEntryName, @NonNull ImageView fileEntryPreview,
      @NonNull ImageView fileInfectedStatus, @NonNull ImageView fileShareStatus,
      @NonNull ImageView fileVideoIndicatorIcon, @NonNull ImageView moreVert,
      @NonNull View selectionOverlay, @NonNull ImageView selectionOverlayIcon) {
    this.rootView = rootView;
    this.fileEntryIcon = fileEntryIcon;
    this.fileEntryIconLayout = fileEntryIconLayout;
    this.fileEntryName = fileEntryName;
    this.fileEntryPreview = fileEntryPreview;
    this.fileInfectedStatus = fileInfectedStatus;
    this.fileShareStatus = fileShareStatus;
    this.fileVideoIndicatorIcon = fileVideoIndicatorIcon;
    this.moreVert = moreVert;
    this.selectionOverlay = selectionOverlay;
    this.selectionOverlayIcon = selectionOverlayIcon;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    // Returned typed as SquareRelativeLayout, so callers get that class's API without a cast.
    return rootView;
  }

  @NonNull
  public static CloudFileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, which keeps the
    // returned view the item root. A caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.cloud_file_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFileGridItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The ten lookups run in declaration order and stop at the first null. For example, if
    // more_vert and selection_overlay were both absent, id would hold R.id.more_vert at the break,
    // and only that name reaches the message.
    missingId: {
      id = R.id.file_entry_icon;
      ImageView fileEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileEntryIcon == null) {
        break missingId;
      }

      id = R.id.file_entry_icon_layout;
      FrameLayout fileEntryIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileEntryIconLayout == null) {
        break missingId;
      }

      id = R.id.file_entry_name;
      TextView fileEntryName = ViewBindings.findChildViewById(rootView, id);
      if (fileEntryName == null) {
        break missingId;
      }

      id = R.id.file_entry_preview;
      ImageView fileEntryPreview = ViewBindings.findChildViewById(rootView, id);
      if (fileEntryPreview == null) {
        break missingId;
      }

      id = R.id.file_infected_status;
      ImageView fileInfectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileInfectedStatus == null) {
        break missingId;
      }

      id = R.id.file_share_status;
      ImageView fileShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileShareStatus == null) {
        break missingId;
      }

      id = R.id.file_video_indicator_icon;
      ImageView fileVideoIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileVideoIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.more_vert;
      ImageView moreVert = ViewBindings.findChildViewById(rootView, id);
      if (moreVert == null) {
        break missingId;
      }

      // selection_overlay only needs to be a View, while its icon must be an ImageView. A lookup
      // that returns a view of the wrong class fails with ClassCastException at the assignment
      // rather than with the missing-view message.
      id = R.id.selection_overlay;
      View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.selection_overlay_icon;
      ImageView selectionOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlayIcon == null) {
        break missingId;
      }

      // The root cast comes last, after all children were found, so a root of the wrong class is
      // only detected once every id has resolved.
      return new CloudFileGridItemBinding((SquareRelativeLayout) rootView, fileEntryIcon,
          fileEntryIconLayout, fileEntryName, fileEntryPreview, fileInfectedStatus, fileShareStatus,
          fileVideoIndicatorIcon, moreVert, selectionOverlay, selectionOverlayIcon);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
