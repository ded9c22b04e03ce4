/*
 * Wraps the cloud_empty_state resource: a LinearLayout root holding a title, a description, an
 * action button and a Lottie animation view. inflate creates the tree and passes it to bind, which
 * resolves each child by id and returns a binding whose fields give direct access to them. bind on
 * its own adapts a tree that is already inflated. The binding holds view references only and keeps
 * no other state.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meltarix.portal.android.onlinestorage.module.R;

public final class CloudEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyStateAction;

  @NonNull
  public final LottieAnimationView emptyStateAnimation;

  /**
   * Same object as the root, exposed under its own name alongside getRoot.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  private CloudEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button emptyStateAction, @NonNull LottieAnimationView emptyStateAnimation,
      @NonNull LinearLayout emptyStateContainer, @NonNull TextView emptyStateDescription,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateAction = emptyStateAction;
    this.emptyStateAnimation = emptyStateAnimation;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its root-level layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudEmptyStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Lookups follow a fixed order: action, animation, description, title. The first null one ends
    // the block, so only that id is reported even if later ones are missing too. For example, a
    // layout lacking both description and title reports empty_state_description.
    missingId: {
      id = R.id.empty_state_action;
      Button emptyStateAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAction == null) {
        break missingId;
      }

      id = R.id.empty_state_animation;
      LottieAnimationView emptyStateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAnimation == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because the child lookup does not match the
      // root view itself.
      LinearLayout emptyStateContainer = (LinearLayout) rootView;

      id = R.id.empty_state_description;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      return new CloudEmptyStateBinding((LinearLayout) rootView, emptyStateAction,
          emptyStateAnimation, emptyStateContainer, emptyStateDescription, emptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
