/*
 * Binds the newsletter menu layout: inflate adds the layout's views into a given parent, and bind
 * then finds the feedback button, the message text and the switch below a root view and keeps them
 * as public fields. A binding is only created once all three views are found, so its fields are
 * never null. Otherwise bind throws a NullPointerException naming the missing id.
 */
package com.meltarix.portal.mail.newsletter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.newsletter.R;

@SuppressWarnings("PMD")
public final class MailListNewsletterMenuBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton newsletterMenuFeedback;

  @NonNull
  public final MaterialTextView newsletterMenuMessage;

  @NonNull
  public final SwitchMaterial newsletterMenuSwitch;

  private MailListNewsletterMenuBinding(@NonNull View rootView,
      @NonNull MaterialButton newsletterMenuFeedback, @NonNull MaterialTextView newsletterMenuMessage,
      @NonNull SwitchMaterial newsletterMenuSwitch) {
    this.rootView = rootView;
    this.newsletterMenuFeedback = newsletterMenuFeedback;
    this.newsletterMenuMessage = newsletterMenuMessage;
    this.newsletterMenuSwitch = newsletterMenuSwitch;
  }

  /**
   * When the binding is created through inflate, this returns the parent that was passed in,
   * because bind is called on that parent.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListNewsletterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the binding uses parent as its root, so a null parent would
    // leave nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mail_list_newsletter_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MailListNewsletterMenuBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.newsletter_menu_feedback;
      MaterialButton newsletterMenuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (newsletterMenuFeedback == null) {
        break missingId;
      }

      id = R.id.newsletter_menu_message;
      MaterialTextView newsletterMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (newsletterMenuMessage == null) {
        break missingId;
      }

      id = R.id.newsletter_menu_switch;
      SwitchMaterial newsletterMenuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterMenuSwitch == null) {
        break missingId;
      }

      return new MailListNewsletterMenuBinding(rootView, newsletterMenuFeedback, newsletterMenuMessage,
          newsletterMenuSwitch);
    }
    // For example, if the feedback button is found but the message view is not, id still holds
    // R.id.newsletter_menu_message here, so the error names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
