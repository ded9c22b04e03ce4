/*
 * Binds the timeline section header layout, a single TextView exposed both as the root and as
 * title. Inflation passes through bind, which only checks for null and casts, so binding never
 * searches for children.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudItemTimelineSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private CloudItemTimelineSectionBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemTimelineSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemTimelineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding to it is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_item_timeline_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemTimelineSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView reference the same view, so setting the title text changes the root. A
    // root of another type fails the cast with ClassCastException.
    TextView title = (TextView) rootView;

    return new CloudItemTimelineSectionBinding((TextView) rootView, title);
  }
}
