/*
 * Holds typed references to the views of a native ad row in the mail list. A layout is first
 * inflated and then bound, and `bind` looks up six child views by id in a fixed order. It stops at
 * the first one it cannot find and throws a `NullPointerException` that names that view's
 * resource. The root `ConstraintLayout` is kept twice: privately behind `getRoot` and publicly as
 * the `rootView` field.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.criteo.publisher.advancednative.CriteoMediaView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListCriteoNativeInboxItemNewBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object as the public `rootView` field, since `bind`
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CriteoMediaView contactBadge;

  /**
   * Not a child found by id: `bind` fills it with the root itself, so changes made through it
   * affect the whole row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView txtAdBody;

  @NonNull
  public final MaterialTextView txtAdFrom;

  @NonNull
  public final MaterialTextView txtAdLabel;

  @NonNull
  public final MaterialTextView txtAdSubject;

  private MailListCriteoNativeInboxItemNewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CriteoMediaView contactBadge, @NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull MaterialTextView txtAdBody,
      @NonNull MaterialTextView txtAdFrom, @NonNull MaterialTextView txtAdLabel,
      @NonNull MaterialTextView txtAdSubject) {
    this.rootView_ = rootView_;
    this.contactBadge = contactBadge;
    this.rootView = rootView;
    this.separator = separator;
    this.txtAdBody = txtAdBody;
    this.txtAdFrom = txtAdFrom;
    this.txtAdLabel = txtAdLabel;
    this.txtAdSubject = txtAdSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MailListCriteoNativeInboxItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with `false` so the root gets the parent's layout params, but `inflate`
    // still returns the row rather than the parent. Attaching is then done by hand, so
    // `attachToParent` true needs a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_criteo_native_inbox_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a `break` leaves `id` naming the missing
      // view. For example, with the badge found but no separator, the message names the separator
      // even if the text views are absent too.
      id = R.id.contact_badge;
      CriteoMediaView contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a `ConstraintLayout` throws `ClassCastException`
      // instead of the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_ad_body;
      MaterialTextView txtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAdBody == null) {
        break missingId;
      }

      id = R.id.txt_ad_from;
      MaterialTextView txtAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAdFrom == null) {
        break missingId;
      }

      id = R.id.txt_ad_label;
      MaterialTextView txtAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAdLabel == null) {
        break missingId;
      }

      id = R.id.txt_ad_subject;
      MaterialTextView txtAdSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSubject == null) {
        break missingId;
      }

      return new MailListCriteoNativeInboxItemNewBinding((ConstraintLayout) rootView, contactBadge,
          rootLayout, separator, txtAdBody, txtAdFrom, txtAdLabel, txtAdSubject);
    }
    // `getResourceName` turns the last stored id into its `package:type/name` string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
