/*
 * Binds the views of one mail list row to typed fields: sender, subject, preview, date, the status
 * icons, an attachments strip, and layout helpers. `inflate` creates the row and passes it to
 * `bind`. `bind` works through twenty-two id lookups in a fixed order, then builds the binding
 * through the private constructor with the found views plus the root. The first lookup that comes
 * back null ends the search, and the method throws with that view's resource name. The row root is
 * exposed twice, through `getRoot` and as `contentOfMailitem`.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListItemNewBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object as `contentOfMailitem`, because `bind` passes the
   * cast root into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomItemDivider;

  @NonNull
  public final ContactBadge contactBadge;

  /**
   * Found by a cast, not by id: it is the row root, so it always equals what `getRoot` returns.
   */
  @NonNull
  public final ConstraintLayout contentOfMailitem;

  @NonNull
  public final Chip customFolderNameOfCategoryMailTextView;

  /**
   * A `ConstraintLayout` positioning helper rather than visible content. `bind` still requires it
   * under the root like any other child, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline filterIconTopGuideline;

  @NonNull
  public final LinearLayout fourthRowLinearLayout;

  /**
   * Also a `ConstraintLayout` helper, and required by `bind` in the same way as the visible views;
   * dropping it from the layout makes `bind` throw.
   */
  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  @NonNull
  public final ImageView imgNMAIcon;

  @NonNull
  public final ImageView imgPriorityIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView imgSyncFailed;

  @NonNull
  public final MailListAttachmentView inlineAttachmentsView;

  /**
   * A spacing view with no content of its own. It is still a required child, so it must stay in
   * the layout for `bind` to succeed.
   */
  @NonNull
  public final Space marginEndSpace;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final ImageView trustedBrand;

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

  private MailListItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomItemDivider, @NonNull ContactBadge contactBadge,
      @NonNull ConstraintLayout contentOfMailitem,
      @NonNull Chip customFolderNameOfCategoryMailTextView,
      @NonNull Guideline filterIconTopGuideline, @NonNull LinearLayout fourthRowLinearLayout,
      @NonNull Barrier iconBarrier, @NonNull ImageView imgAnsweredIcon,
      @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgForwardedIcon,
      @NonNull ImageView imgNMAIcon, @NonNull ImageView imgPriorityIcon,
      @NonNull ImageView imgStarredIcon, @NonNull ImageView imgSyncFailed,
      @NonNull MailListAttachmentView inlineAttachmentsView, @NonNull Space marginEndSpace,
      @NonNull ImageView pgpIcon, @NonNull ImageView trustedBrand, @NonNull ImageView trustedSeal,
      @NonNull MaterialTextView txtDate, @NonNull EmojiAppCompatTextView txtFrom,
      @NonNull EmojiAppCompatTextView txtMessage, @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.bottomItemDivider = bottomItemDivider;
    this.contactBadge = contactBadge;
    this.contentOfMailitem = contentOfMailitem;
    this.customFolderNameOfCategoryMailTextView = customFolderNameOfCategoryMailTextView;
    this.filterIconTopGuideline = filterIconTopGuideline;
    this.fourthRowLinearLayout = fourthRowLinearLayout;
    this.iconBarrier = iconBarrier;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgNMAIcon = imgNMAIcon;
    this.imgPriorityIcon = imgPriorityIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.imgSyncFailed = imgSyncFailed;
    this.inlineAttachmentsView = inlineAttachmentsView;
    this.marginEndSpace = marginEndSpace;
    this.pgpIcon = pgpIcon;
    this.trustedBrand = trustedBrand;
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

  @NonNull
  public static MailListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the layout file are not applied.
    // The caller supplies params when adding the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params while
    // keeping the row as the return value; with `true`, `inflate` would hand back the parent.
    // Attaching happens afterwards, so `attachToParent` true needs a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a row inflated elsewhere. Every one of the twenty-two looked-up children must exist
   * under it, and the root must be a `ConstraintLayout`.
   */
  @NonNull
  public static MailListItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting `id` before each search is what lets the code after the block report the right
      // view. For example, if the divider and badge are found but the chip is not, the exception
      // names the chip's id.
      id = R.id.bottomItemDivider;
      View bottomItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemDivider == null) {
        break missingId;
      }

      id = R.id.contactBadge;
      // The lookup is generic and takes its type from the assignment, so a view with this id of
      // another class fails here with `ClassCastException`, not with the missing-view message.
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      // A cast rather than a search, so a root of any other class throws `ClassCastException`
      // before the remaining lookups run.
      ConstraintLayout contentOfMailitem = (ConstraintLayout) rootView;

      id = R.id.customFolderNameOfCategoryMailTextView;
      Chip customFolderNameOfCategoryMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFolderNameOfCategoryMailTextView == null) {
        break missingId;
      }

      id = R.id.filterIconTopGuideline;
      Guideline filterIconTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filterIconTopGuideline == null) {
        break missingId;
      }

      id = R.id.fourthRowLinearLayout;
      LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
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

      id = R.id.imgNMAIcon;
      ImageView imgNMAIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNMAIcon == null) {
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

      id = R.id.marginEndSpace;
      Space marginEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginEndSpace == null) {
        break missingId;
      }

      id = R.id.pgpIcon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.trustedBrand;
      ImageView trustedBrand = ViewBindings.findChildViewById(rootView, id);
      if (trustedBrand == null) {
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

      // Arguments must match the constructor's parameter order. Many share the type `ImageView`,
      // so swapping two still compiles but wires icons to the wrong fields.
      return new MailListItemNewBinding((ConstraintLayout) rootView, bottomItemDivider,
          contactBadge, contentOfMailitem, customFolderNameOfCategoryMailTextView,
          filterIconTopGuideline, fourthRowLinearLayout, iconBarrier, imgAnsweredIcon,
          imgAttachmentIcon, imgForwardedIcon, imgNMAIcon, imgPriorityIcon, imgStarredIcon,
          imgSyncFailed, inlineAttachmentsView, marginEndSpace, pgpIcon, trustedBrand, trustedSeal,
          txtDate, txtFrom, txtMessage, txtSubject);
    }
    // Reached only by `break`. `getResourceName` converts the failing id into its
    // `package:type/name` form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
