/*
 * Holds typed references to the attachment gallery layout's views: a FrameLayout root, a Compose
 * bottom action bar, a ViewPager2 and a MaterialToolbar. Both inflate overloads end in bind. bind
 * looks up each required child by id under the root. It either returns a binding with every field
 * set or throws, naming the first id it could not find. The constructor is private, so bind is the
 * only way to get an instance, and each public field is non-null once a caller has one.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltarix.portal.mail.R;

public final class ActivityAttachmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView attachmentBrowserBottomActionBar;

  @NonNull
  public final ViewPager2 attachmentPreviewFragmentPager;

  /**
   * This field is not filled by a child lookup: bind assigns the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout imageBrowserRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAttachmentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView attachmentBrowserBottomActionBar,
      @NonNull ViewPager2 attachmentPreviewFragmentPager, @NonNull FrameLayout imageBrowserRoot,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.attachmentBrowserBottomActionBar = attachmentBrowserBottomActionBar;
    this.attachmentPreviewFragmentPager = attachmentPreviewFragmentPager;
    this.imageBrowserRoot = imageBrowserRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the parent only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // if the action bar and the toolbar were both absent, the message would name the action bar
      // because it is checked first.
      id = R.id.attachment_browser_bottom_action_bar;
      ComposeView attachmentBrowserBottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBrowserBottomActionBar == null) {
        break missingId;
      }

      id = R.id.attachment_preview_fragment_pager;
      ViewPager2 attachmentPreviewFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewFragmentPager == null) {
        break missingId;
      }

      // The root doubles as imageBrowserRoot; this cast, like the one in the return, throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout imageBrowserRoot = (FrameLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAttachmentGalleryBinding((FrameLayout) rootView,
          attachmentBrowserBottomActionBar, attachmentPreviewFragmentPager, imageBrowserRoot,
          toolbar);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message, and a
    // NullPointerException is thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
