/*
 * Binds the key_found layout, a RelativeLayout with an accept button, a lock image, an invitation
 * text, a progress bar and a nested RelativeLayout named upperHalf. Inflation goes through bind,
 * which looks up all five children in a fixed order and builds the binding only when every one is
 * present.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mailview.R;

public final class KeyFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton keyFoundAccept;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final MaterialTextView pgpInvitationText;

  @NonNull
  public final ProgressBar progress;

  /**
   * A child RelativeLayout found by R.id.upper_half, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout upperHalf;

  private KeyFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton keyFoundAccept, @NonNull ImageView lockImage,
      @NonNull MaterialTextView pgpInvitationText, @NonNull ProgressBar progress,
      @NonNull RelativeLayout upperHalf) {
    this.rootView = rootView;
    this.keyFoundAccept = keyFoundAccept;
    this.lockImage = lockImage;
    this.pgpInvitationText = pgpInvitationText;
    this.progress = progress;
    this.upperHalf = upperHalf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; it is not attached here,
    // so the returned View is the key_found root itself.
    View root = inflater.inflate(R.layout.key_found, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Lookups run in the order accept button, lock image, invitation text, progress bar, upper
    // half; if both lock_image and progress are missing, the error names lock_image, because the
    // first failed check ends the block.
    missingId: {
      id = R.id.key_found_accept;
      MaterialButton keyFoundAccept = ViewBindings.findChildViewById(rootView, id);
      if (keyFoundAccept == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.pgp_invitation_text;
      MaterialTextView pgpInvitationText = ViewBindings.findChildViewById(rootView, id);
      if (pgpInvitationText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.upper_half;
      RelativeLayout upperHalf = ViewBindings.findChildViewById(rootView, id);
      if (upperHalf == null) {
        break missingId;
      }

      // All five children are non-null at this point; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new KeyFoundBinding((RelativeLayout) rootView, keyFoundAccept, lockImage,
          pgpInvitationText, progress, upperHalf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
