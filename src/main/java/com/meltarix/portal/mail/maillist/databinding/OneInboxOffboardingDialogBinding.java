/*
 * Provides typed access to the four child views of the one-inbox offboarding dialog layout: a
 * text, a headline, a button and an animated icon. `inflate` creates the dialog content and defers
 * to `bind`. `bind` searches for the children in a fixed order, wraps them with the root in a new
 * binding, and throws naming the first one that is missing.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class OneInboxOffboardingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialButton oneInboxBoardingButton;

  @NonNull
  public final LottieAnimationView oneInboxBoardingDialogIcon;

  @NonNull
  public final MaterialTextView oneInboxOffboardingDialogHeadline;

  private OneInboxOffboardingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView materialTextView,
      @NonNull MaterialButton oneInboxBoardingButton,
      @NonNull LottieAnimationView oneInboxBoardingDialogIcon,
      @NonNull MaterialTextView oneInboxOffboardingDialogHeadline) {
    this.rootView = rootView;
    this.materialTextView = materialTextView;
    this.oneInboxBoardingButton = oneInboxBoardingButton;
    this.oneInboxBoardingDialogIcon = oneInboxBoardingDialogIcon;
    this.oneInboxOffboardingDialogHeadline = oneInboxOffboardingDialogHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneInboxOffboardingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneInboxOffboardingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but `false` gives the root the parent's layout params, yet returns
    // the dialog root itself rather than the parent. Attaching then happens by hand, so
    // `attachToParent` true requires a non-null parent.
    View root = inflater.inflate(R.layout.one_inbox_offboarding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneInboxOffboardingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // `id` is set before each search so that, on `break`, it still names the view that was not
      // found. For example, a missing button is reported even when the icon and headline are
      // missing as well.
      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.one_inbox_boarding_button;
      MaterialButton oneInboxBoardingButton = ViewBindings.findChildViewById(rootView, id);
      if (oneInboxBoardingButton == null) {
        break missingId;
      }

      id = R.id.one_inbox_boarding_dialog_icon;
      // The generic lookup casts to the assigned type, so a view with this id of another class
      // throws `ClassCastException` here.
      LottieAnimationView oneInboxBoardingDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneInboxBoardingDialogIcon == null) {
        break missingId;
      }

      id = R.id.one_inbox_offboarding_dialog_headline;
      MaterialTextView oneInboxOffboardingDialogHeadline = ViewBindings.findChildViewById(rootView, id);
      if (oneInboxOffboardingDialogHeadline == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a `ConstraintLayout`. Only this cast decides
      // that; no earlier check does.
      return new OneInboxOffboardingDialogBinding((ConstraintLayout) rootView, materialTextView,
          oneInboxBoardingButton, oneInboxBoardingDialogIcon, oneInboxOffboardingDialogHeadline);
    }
    // `getResourceName` turns the remembered id into a `package:type/name` string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
