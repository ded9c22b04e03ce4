/*
 * Holds typed references to the two TextViews of the simple_text_view layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up each child by ID and builds the
 * binding. getRoot and getRootLayout return that same root.
 */
package com.meltarix.portal.android.mail.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.android.mail.login.R;

public final class SimpleTextViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wizardTipButton;

  @NonNull
  public final TextView wizardTipSubLine;

  private SimpleTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wizardTipButton, @NonNull TextView wizardTipSubLine) {
    this.rootView = rootView;
    this.wizardTipButton = wizardTipButton;
    this.wizardTipSubLine = wizardTipSubLine;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.simple_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor with id still holding the missing ID. For
    // example, if wizardTipSubLine is absent, the error names R.id.wizardTipSubLine.
    missingId: {
      id = R.id.wizardTipButton;
      TextView wizardTipButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardTipButton == null) {
        break missingId;
      }

      id = R.id.wizardTipSubLine;
      TextView wizardTipSubLine = ViewBindings.findChildViewById(rootView, id);
      if (wizardTipSubLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new SimpleTextViewBinding((LinearLayout) rootView, wizardTipButton, wizardTipSubLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
