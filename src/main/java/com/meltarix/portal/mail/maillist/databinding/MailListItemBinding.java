/*
 * Creates or binds one row of the mail list and exposes its twenty child views. These are the
 * contact badge, the content and delete-confirmation layouts, the folder chip, the discount
 * compose view, the status icons, the attachments view, the trust seal, and the date, sender,
 * preview and subject texts. inflate builds mail_list_item, attaches it only when asked, and
 * always delegates to bind. bind looks up each id in a fixed order inside a labeled block, keeping
 * the current id in a local. The first lookup that returns null breaks out, and the method throws
 * a NullPointerException naming that id. If all lookups succeed, the root is cast to
 * ConstraintLayout and every reference is stored.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

/**
 * Implements ViewBinding, so code that holds only the interface still reaches the row root through
 * getRoot.
 */
public final class MailListItemBinding implements ViewBinding {
  /**
   * The row root, public here as well as through getRoot. It is the view passed to bind, not the
   * result of a separate lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContactBadge contactBadge;

  /**
   * Found by id among the root's descendants, so it is a nested layout and not the root itself.
   */
  @NonNull
  public final ConstraintLayout contentOfMailitem;

  @NonNull
  public final Chip customFolderNameOfCategoryMailTextView;

  @NonNull
  public final ConstraintLayout deleteConfirmationVisibleLayout;

  @NonNull
  public final ComposeView discountOfferLayout;

  @NonNull
  public final LinearLayout fourthRowLinearLayout;

  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  @NonNull
  public final ImageView imgPriorityIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView imgSyncFailed;

  @NonNull
  public final MailListAttachmentView inlineAttachmentsView;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final LinearLayout trustedImagesRowLinearLayout;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView txtDate;

  /**
   * Sender and preview texts use EmojiAppCompatTextView, which renders emoji through the emoji
   * compat library.
   */
  @NonNull
  public final EmojiAppCompatTextView txtFrom;

  @NonNull
  public final EmojiAppCompatTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  /**
   * The constructor only stores its arguments and does no lookup or null check itself, so callers
   * other than bind must supply valid views.
   */
  public MailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactBadge contactBadge, @NonNull ConstraintLayout contentOfMailitem,
      @NonNull Chip customFolderNameOfCategoryMailTextView,
      @NonNull ConstraintLayout deleteConfirmationVisibleLayout,
      @NonNull ComposeView discountOfferLayout, @NonNull LinearLayout fourthRowLinearLayout,
      @NonNull ImageView imgAnsweredIcon, @NonNull ImageView imgAttachmentIcon,
      @NonNull ImageView imgForwardedIcon, @NonNull ImageView imgPriorityIcon,
      @NonNull ImageView imgStarredIcon, @NonNull ImageView imgSyncFailed,
      @NonNull MailListAttachmentView inlineAttachmentsView, @NonNull ImageView pgpIcon,
      @NonNull LinearLayout trustedImagesRowLinearLayout, @NonNull ImageView trustedSeal,
      @NonNull MaterialTextView txtDate, @NonNull EmojiAppCompatTextView txtFrom,
      @NonNull EmojiAppCompatTextView txtMessage, @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.contentOfMailitem = contentOfMailitem;
    this.customFolderNameOfCategoryMailTextView = customFolderNameOfCategoryMailTextView;
    this.deleteConfirmationVisibleLayout = deleteConfirmationVisibleLayout;
    this.discountOfferLayout = discountOfferLayout;
    this.fourthRowLinearLayout = fourthRowLinearLayout;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgPriorityIcon = imgPriorityIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.imgSyncFailed = imgSyncFailed;
    this.inlineAttachmentsView = inlineAttachmentsView;
    this.pgpIcon = pgpIcon;
    this.trustedImagesRowLinearLayout = trustedImagesRowLinearLayout;
    this.trustedSeal = trustedSeal;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is Nullable. With attachToParent false, a null parent yields a detached row; with true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the row itself rather than the
    // parent, and bind needs the row as its root.
    View root = inflater.inflate(R.layout.mail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from mail_list_item, whether or not it came from inflate.
   */
  @NonNull
  public static MailListItemBinding bind(@NonNull View rootView) {
    // For example, if imgPriorityIcon is missing, the nine lookups before it succeed. The break
    // leaves id at R.id.imgPriorityIcon, and the exception message ends with that resource name.
    int id;
    // The labeled block lets each failed check jump to one shared throw below, instead of
    // repeating the throw for every view.
    missingId: {
      id = R.id.contactBadge;
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.contentOfMailitem;
      ConstraintLayout contentOfMailitem = ViewBindings.findChildViewById(rootView, id);
      if (contentOfMailitem == null) {
        break missingId;
      }

      id = R.id.customFolderNameOfCategoryMailTextView;
      Chip customFolderNameOfCategoryMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFolderNameOfCategoryMailTextView == null) {
        break missingId;
      }

      id = R.id.deleteConfirmationVisibleLayout;
      ConstraintLayout deleteConfirmationVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmationVisibleLayout == null) {
        break missingId;
      }

      id = R.id.discountOfferLayout;
      ComposeView discountOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountOfferLayout == null) {
        break missingId;
      }

      id = R.id.fourthRowLinearLayout;
      LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgAnsweredIcon;
      ImageView imgAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnsweredIcon == null) {
        break missingId;
      }

      id = R.id.imgAttachmentIcon;
      ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.imgForwardedIcon;
      ImageView imgForwardedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardedIcon == null) {
        break missingId;
      }

      id = R.id.imgPriorityIcon;
      ImageView imgPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPriorityIcon == null) {
        break missingId;
      }

      id = R.id.imgStarredIcon;
      ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarredIcon == null) {
        break missingId;
      }

      id = R.id.imgSyncFailed;
      ImageView imgSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailed == null) {
        break missingId;
      }

      id = R.id.inlineAttachmentsView;
      MailListAttachmentView inlineAttachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (inlineAttachmentsView == null) {
        break missingId;
      }

      id = R.id.pgpIcon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.trustedImagesRowLinearLayout;
      LinearLayout trustedImagesRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (trustedImagesRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.trustedSeal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EmojiAppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiAppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // row root is not a ConstraintLayout. The argument order must match the constructor's
      // parameter list exactly, because many neighbouring parameters share a type and a swap would
      // still compile.
      return new MailListItemBinding((ConstraintLayout) rootView, contactBadge, contentOfMailitem, customFolderNameOfCategoryMailTextView, deleteConfirmationVisibleLayout, discountOfferLayout, fourthRowLinearLayout, imgAnsweredIcon, imgAttachmentIcon, imgForwardedIcon, imgPriorityIcon, imgStarredIcon, imgSyncFailed, inlineAttachmentsView, pgpIcon, trustedImagesRowLinearLayout, trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
