package com.meltarix.portal.mail.maillist.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

/**
 * Binding for one row of the mail list. It holds the row root, the content and delete-confirmation
 * layouts, the status icons, the text fields and two embedded views for attachments and a discount
 * offer.
 */
public final class MailListItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContactBadge contactBadge;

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

  @NonNull
  public final EmojiAppCompatTextView txtFrom;

  @NonNull
  public final EmojiAppCompatTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  /**
   * Callers pass views by position. Eight ImageViews, two extra ConstraintLayouts, two
   * LinearLayouts and two of each text view type share types, so swapping two of them still
   * compiles and binds the wrong view.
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
    // txtDate and txtSubject are MaterialTextView, while txtFrom and txtMessage use
    // EmojiAppCompatTextView, which renders emoji through the emoji compatibility library.
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }
}
