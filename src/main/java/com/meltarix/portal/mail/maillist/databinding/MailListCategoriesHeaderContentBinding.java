/*
 * Looks up the five child views of the categories header layout and keeps each one as a field.
 * inflate adds the layout's views straight to the given parent and then binds against that parent,
 * so getRoot returns the parent itself rather than a view of the layout's own. bind checks the IDs
 * in a fixed order and throws at the first one it cannot find, naming its resource.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.R;

/**
 * Holds the views of the mail_list_categories_header_content layout, whose merge root is inflated
 * into its parent.
 */
@SuppressWarnings("checkstyle:all")
public final class MailListCategoriesHeaderContentBinding implements ViewBinding {
  /**
   * The view the lookups ran against; for a binding made by inflate, this is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final TextView expandingIndicatorWithNewMails;

  @NonNull
  public final ImageView expandingIndicatorWithoutNewMails;

  @NonNull
  public final View greenDot;

  @NonNull
  public final SwitchMaterial sortByCategoriesSwitch;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private MailListCategoriesHeaderContentBinding(@NonNull View rootView,
      @NonNull TextView categoriesLabel, @NonNull TextView expandingIndicatorWithNewMails,
      @NonNull ImageView expandingIndicatorWithoutNewMails, @NonNull View greenDot,
      @NonNull SwitchMaterial sortByCategoriesSwitch) {
    this.rootView = rootView;
    this.categoriesLabel = categoriesLabel;
    this.expandingIndicatorWithNewMails = expandingIndicatorWithNewMails;
    this.expandingIndicatorWithoutNewMails = expandingIndicatorWithoutNewMails;
    this.greenDot = greenDot;
    this.sortByCategoriesSwitch = sortByCategoriesSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails fast with
    // the parameter's name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which a merge root requires;
    // the views then sit directly under parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.mail_list_categories_header_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on leaving the block it holds the first ID not found: if
    // the label and the new-mails indicator are found but the other indicator is not, id ends as
    // R.id.expandingIndicatorWithoutNewMails and the later lookups never run.
    missingId: {
      id = R.id.categoriesLabel;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = R.id.expandingIndicatorWithNewMails;
      TextView expandingIndicatorWithNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithNewMails == null) {
        break missingId;
      }

      id = R.id.expandingIndicatorWithoutNewMails;
      ImageView expandingIndicatorWithoutNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithoutNewMails == null) {
        break missingId;
      }

      id = R.id.greenDot;
      View greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.sortByCategoriesSwitch;
      SwitchMaterial sortByCategoriesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategoriesSwitch == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new MailListCategoriesHeaderContentBinding(rootView, categoriesLabel,
          expandingIndicatorWithNewMails, expandingIndicatorWithoutNewMails, greenDot,
          sortByCategoriesSwitch);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
