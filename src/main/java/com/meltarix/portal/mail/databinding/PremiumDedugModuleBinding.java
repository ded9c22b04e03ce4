/*
 * Wraps the inflated premium_dedug_module layout and exposes its single button as a typed field.
 * The inflate overloads forward the root to bind, which either finds btn_on_successful_payment or
 * throws naming it.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * Holds the views of premium_dedug_module: the premium section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class PremiumDedugModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnSuccessfulPayment;

  /**
   * Private, so bind is the only way to build the binding.
   */
  private PremiumDedugModuleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnSuccessfulPayment) {
    this.rootView = rootView;
    this.btnOnSuccessfulPayment = btnOnSuccessfulPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDedugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDedugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned; attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.premium_dedug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDedugModuleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // With a single lookup, id can only be R.id.btn_on_successful_payment when the block is left.
    missingId: {
      id = R.id.btn_on_successful_payment;
      Button btnOnSuccessfulPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnOnSuccessfulPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the button
      // was found.
      return new PremiumDedugModuleBinding((LinearLayout) rootView, btnOnSuccessfulPayment);
    }
    // Gives a message of the form package:id/btn_on_successful_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
