/*
 * Binds a layout whose root is itself the only bound view, a MaterialTextView. No child lookup by
 * id is done; bind casts the root and stores it twice.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

@SuppressWarnings("checkstyle:all")
public final class RowHelpAndFeedbackTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView. Both come from casting the one view passed to bind.
   */
  @NonNull
  public final MaterialTextView helpAndFeedbackItem;

  private RowHelpAndFeedbackTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView helpAndFeedbackItem) {
    this.rootView = rootView;
    this.helpAndFeedbackItem = helpAndFeedbackItem;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHelpAndFeedbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHelpAndFeedbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_help_and_feedback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHelpAndFeedbackTextBinding bind(@NonNull View rootView) {
    // There is no lookup here, so nothing else rejects a null root. Casting null succeeds in Java
    // and would otherwise yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    MaterialTextView helpAndFeedbackItem = (MaterialTextView) rootView;
    return new RowHelpAndFeedbackTextBinding((MaterialTextView) rootView, helpAndFeedbackItem);
  }
}
