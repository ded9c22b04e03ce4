/*
 * Gives typed access to the views of the bubble onboarding fragment layout. `inflate` builds the
 * view tree and then hands it to `bind`, which looks up the one child it needs and wraps
 * everything in a binding object. The root doubles as the container field, so only the compose
 * view is searched for, and if it is absent `bind` throws with its resource name.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

public final class FragmentBubbleOnboardingBinding implements ViewBinding {
  /**
   * Holds the same object as `bubbleOnboardingFragmentContainer`, because `bind` passes the root
   * cast to `FrameLayout` for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bubbleOnboardingFragmentContainer;

  @NonNull
  public final ComposeView oneInboxOnboardingView;

  private FragmentBubbleOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bubbleOnboardingFragmentContainer,
      @NonNull ComposeView oneInboxOnboardingView) {
    this.rootView = rootView;
    this.bubbleOnboardingFragmentContainer = bubbleOnboardingFragmentContainer;
    this.oneInboxOnboardingView = oneInboxOnboardingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBubbleOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBubbleOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with `false` applies the parent's layout params while keeping the
    // inflated root as the return value. `bind` needs that root, not the parent. Attaching is done
    // by hand below, so `attachToParent` true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bubble_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBubbleOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is not searched for but cast, so a root that is not a `FrameLayout` fails here
      // with `ClassCastException`.
      FrameLayout bubbleOnboardingFragmentContainer = (FrameLayout) rootView;

      id = R.id.one_inbox_onboarding_view;
      ComposeView oneInboxOnboardingView = ViewBindings.findChildViewById(rootView, id);
      if (oneInboxOnboardingView == null) {
        break missingId;
      }

      return new FragmentBubbleOnboardingBinding((FrameLayout) rootView,
          bubbleOnboardingFragmentContainer, oneInboxOnboardingView);
    }
    // Only reached through `break`, when `id` still holds the compose view's id. `getResourceName`
    // turns it into its `package:type/name` form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
