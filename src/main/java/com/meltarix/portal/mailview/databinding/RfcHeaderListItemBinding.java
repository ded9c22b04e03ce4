/*
 * Binds the rfc_header_list_item layout, a LinearLayout that pairs a key TextView with a value
 * TextView. Inflation runs through bind, which finds the key view first and then the value view,
 * and throws with the name of the first one that is absent.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mailview.R;

public final class RfcHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mailTextViewHeaderItemKey;

  @NonNull
  public final TextView mailTextViewHeaderItemValue;

  private RfcHeaderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mailTextViewHeaderItemKey,
      @NonNull TextView mailTextViewHeaderItemValue) {
    this.rootView = rootView;
    this.mailTextViewHeaderItemKey = mailTextViewHeaderItemKey;
    this.mailTextViewHeaderItemValue = mailTextViewHeaderItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below, so
    // bind always receives the item root and not the parent.
    View root = inflater.inflate(R.layout.rfc_header_list_item, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfcHeaderListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // If the key view is present but the value view is not, id ends as
    // R.id.mail_textView_header_item_value and the message ends in
    // id/mail_textView_header_item_value.
    missingId: {
      id = R.id.mail_textView_header_item_key;
      TextView mailTextViewHeaderItemKey = ViewBindings.findChildViewById(rootView, id);
      if (mailTextViewHeaderItemKey == null) {
        break missingId;
      }

      id = R.id.mail_textView_header_item_value;
      TextView mailTextViewHeaderItemValue = ViewBindings.findChildViewById(rootView, id);
      if (mailTextViewHeaderItemValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RfcHeaderListItemBinding((LinearLayout) rootView, mailTextViewHeaderItemKey,
          mailTextViewHeaderItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
