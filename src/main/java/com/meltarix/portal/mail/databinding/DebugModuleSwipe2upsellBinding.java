/*
 * Wraps the inflated debug_module_swipe2upsell layout, exposing one switch, two text fields, a
 * checkbox and a reset button as typed fields. The inflate overloads inflate the layout and
 * forward its root to bind. bind checks the five child ids in order and only then builds the
 * binding, throwing with the first missing id's name otherwise.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * Holds the views of debug_module_swipe2upsell: the swipe-to-upsell section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class DebugModuleSwipe2upsellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat debugSwipe2UpsellSwitch;

  /**
   * variantText and numberOfSwipesText are both EditText; the binding stores them as found and
   * does nothing with their content.
   */
  @NonNull
  public final EditText variantText;

  @NonNull
  public final EditText numberOfSwipesText;

  /**
   * A CheckBox, unlike the SwitchCompat above, yet found and stored the same way.
   */
  @NonNull
  public final CheckBox chbShowSwipeToUpsellToast;

  @NonNull
  public final Button btnResetSwipeToUpsellCount;

  /**
   * Private constructor. variantText and numberOfSwipesText have the same type, so bind's argument
   * order must match this list, or the two fields would hold each other's views.
   */
  private DebugModuleSwipe2upsellBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat debugSwipe2UpsellSwitch,
      @NonNull EditText variantText,
      @NonNull EditText numberOfSwipesText,
      @NonNull CheckBox chbShowSwipeToUpsellToast,
      @NonNull Button btnResetSwipeToUpsellCount) {
    this.rootView = rootView;
    this.debugSwipe2UpsellSwitch = debugSwipe2UpsellSwitch;
    this.variantText = variantText;
    this.numberOfSwipesText = numberOfSwipesText;
    this.chbShowSwipeToUpsellToast = chbShowSwipeToUpsellToast;
    this.btnResetSwipeToUpsellCount = btnResetSwipeToUpsellCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the new root. Attaching follows by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug_module_swipe2upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // Each failed lookup breaks out with id still holding its value. If debug_swipe2_upsell_switch
    // is missing, the block is left at the first check and none of the other four ids are
    // examined.
    missingId: {
      id = R.id.debug_swipe2_upsell_switch;
      SwitchCompat debugSwipe2UpsellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwipe2UpsellSwitch == null) {
        break missingId;
      }

      id = R.id.variant_text;
      EditText variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      id = R.id.number_of_swipes_text;
      EditText numberOfSwipesText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSwipesText == null) {
        break missingId;
      }

      id = R.id.chb_show_swipe_to_upsell_toast;
      CheckBox chbShowSwipeToUpsellToast = ViewBindings.findChildViewById(rootView, id);
      if (chbShowSwipeToUpsellToast == null) {
        break missingId;
      }

      id = R.id.btn_reset_swipe_to_upsell_count;
      Button btnResetSwipeToUpsellCount = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSwipeToUpsellCount == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DebugModuleSwipe2upsellBinding((LinearLayout) rootView, debugSwipe2UpsellSwitch, variantText, numberOfSwipesText, chbShowSwipeToUpsellToast, btnResetSwipeToUpsellCount);
    }
    // Converts the failing numeric id to its package:id/entry name for the message, for example
    // package:id/number_of_swipes_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
