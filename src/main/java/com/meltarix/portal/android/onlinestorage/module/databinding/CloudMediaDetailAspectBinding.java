/*
 * Binds the media detail aspect layout: a ConstraintLayout root holding seven children. These are
 * a TextView named button, two ImageViews (externalIcon, icon), two Guidelines and two TextViews
 * (subtitle, title). Both inflate overloads inflate the layout and pass the root to bind. Bind
 * resolves all seven children by ID in a fixed order, and the holder exists only when every lookup
 * succeeds. The Guidelines are required just like the visible views, so removing one from the
 * layout makes binding fail.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudMediaDetailAspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView externalIcon;

  /**
   * Guidelines are exposed as fields, so callers can read or move them through this holder.
   */
  @NonNull
  public final Guideline guideIconTextDivider;

  @NonNull
  public final Guideline guideMarginEnd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CloudMediaDetailAspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView externalIcon,
      @NonNull Guideline guideIconTextDivider, @NonNull Guideline guideMarginEnd,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.externalIcon = externalIcon;
    this.guideIconTextDivider = guideIconTextDivider;
    this.guideMarginEnd = guideMarginEnd;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMediaDetailAspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMediaDetailAspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the root's layout params while attaching
    // is handled separately. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_media_detail_aspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMediaDetailAspectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The order is button, external_icon, guide_icon_text_divider, guide_margin_end, icon,
    // subtitle, title. For example, if the first three are found but guide_margin_end is missing,
    // id holds R.id.guide_margin_end at the break, so the message names it and the last three are
    // never searched.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so each result is assigned to its declared type without a
      // visible cast. A child of another class under an ID would fail at that assignment.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.external_icon;
      ImageView externalIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalIcon == null) {
        break missingId;
      }

      id = R.id.guide_icon_text_divider;
      Guideline guideIconTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (guideIconTextDivider == null) {
        break missingId;
      }

      id = R.id.guide_margin_end;
      Guideline guideMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideMarginEnd == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CloudMediaDetailAspectBinding((ConstraintLayout) rootView, button, externalIcon,
          guideIconTextDivider, guideMarginEnd, icon, subtitle, title);
    }
    // getResourceName turns the numeric ID of the first missing child into its resource name,
    // giving the exception a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
