/*
 * Binds the help-and-feedback layout: a FrameLayout root holding a ComposeView, a RecyclerView and
 * a toolbar container. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the three children by id, or throws with the name of the first missing id. The toolbar
 * container is not kept as a raw view; it is wrapped by ToolbarWrapperBinding.bind, so its own
 * children are reached through that nested binding.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composableContent;

  @NonNull
  public final RecyclerView helpAndFeedbackRecyclerView;

  /**
   * Nested binding built in bind from the view found under R.id.toolbarContainer; it is not a view
   * itself.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  private ActivityHelpAndFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composableContent,
      @NonNull RecyclerView helpAndFeedbackRecyclerView,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    this.rootView = rootView;
    this.composableContent = composableContent;
    this.helpAndFeedbackRecyclerView = helpAndFeedbackRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Returns FrameLayout rather than the View that the interface declares, so callers get the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with attachToParent true and a null parent, the
    // call to addView below throws.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.composable_content;
      ComposeView composableContent = ViewBindings.findChildViewById(rootView, id);
      if (composableContent == null) {
        break missingId;
      }

      id = R.id.helpAndFeedbackRecyclerView;
      RecyclerView helpAndFeedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Looked up as a plain View because it is handed whole to ToolbarWrapperBinding.bind, which
      // builds the nested binding from it.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      return new ActivityHelpAndFeedbackBinding((FrameLayout) rootView, composableContent,
          helpAndFeedbackRecyclerView, binding_toolbarContainer);
    }
    // Reached only by a break, so id names the lookup that failed; for example, if the ComposeView
    // was found but the list was not, it is R.id.helpAndFeedbackRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
