/*
 * Binds the shopping_item layout to typed view references. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up each required child by id and builds a holder
 * whose final fields never change afterwards. If any child is missing, binding stops with an
 * exception naming the absent id, so a caller gets every reference filled or none at all. The root
 * must be a ConstraintLayout, and it is exposed both through getRoot and as shoppingItemLayout.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ShoppingItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ComposeView composeUnreadBadge;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MaterialTextView mailModificationDate;

  @NonNull
  public final MaterialTextView noOfShipmentsText;

  @NonNull
  public final MaterialTextView orderDetails;

  @NonNull
  public final LinearLayout shipmentViewContainer;

  @NonNull
  public final AppCompatImageView shopLogoIcon;

  @NonNull
  public final Barrier shopLogoIconOrderDetailsBottomBarrier;

  @NonNull
  public final MaterialTextView shopName;

  /**
   * Same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout shoppingItemLayout;

  @NonNull
  public final ImageView trustedSeal;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every view.
   */
  private ShoppingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ComposeView composeUnreadBadge, @NonNull LinearLayout dateLayout,
      @NonNull MaterialTextView mailModificationDate, @NonNull MaterialTextView noOfShipmentsText,
      @NonNull MaterialTextView orderDetails, @NonNull LinearLayout shipmentViewContainer,
      @NonNull AppCompatImageView shopLogoIcon,
      @NonNull Barrier shopLogoIconOrderDetailsBottomBarrier, @NonNull MaterialTextView shopName,
      @NonNull ConstraintLayout shoppingItemLayout, @NonNull ImageView trustedSeal) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.composeUnreadBadge = composeUnreadBadge;
    this.dateLayout = dateLayout;
    this.mailModificationDate = mailModificationDate;
    this.noOfShipmentsText = noOfShipmentsText;
    this.orderDetails = orderDetails;
    this.shipmentViewContainer = shipmentViewContainer;
    this.shopLogoIcon = shopLogoIcon;
    this.shopLogoIconOrderDetailsBottomBarrier = shopLogoIconOrderDetailsBottomBarrier;
    this.shopName = shopName;
    this.shoppingItemLayout = shoppingItemLayout;
    this.trustedSeal = trustedSeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout parameters are
    // used while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so the view kept is the layout's own
    // root; inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.shopping_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, with id still
    // holding the id that failed. For example, if shop_name is absent, the first nine lookups
    // succeed, id is set to R.id.shop_name, and binding stops there without checking trusted_seal.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.compose_unread_badge;
      ComposeView composeUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (composeUnreadBadge == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.mail_modification_date;
      MaterialTextView mailModificationDate = ViewBindings.findChildViewById(rootView, id);
      if (mailModificationDate == null) {
        break missingId;
      }

      id = R.id.no_of_shipments_text;
      MaterialTextView noOfShipmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfShipmentsText == null) {
        break missingId;
      }

      id = R.id.order_details;
      MaterialTextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.shipment_view_container;
      LinearLayout shipmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentViewContainer == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon;
      AppCompatImageView shopLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon_order_details_bottom_barrier;
      Barrier shopLogoIconOrderDetailsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIconOrderDetailsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.shop_name;
      MaterialTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The root itself is the shopping item layout, so no lookup is made; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout shoppingItemLayout = (ConstraintLayout) rootView;

      id = R.id.trusted_seal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      return new ShoppingItemBinding((ConstraintLayout) rootView, arrow, composeUnreadBadge,
          dateLayout, mailModificationDate, noOfShipmentsText, orderDetails, shipmentViewContainer,
          shopLogoIcon, shopLogoIconOrderDetailsBottomBarrier, shopName, shoppingItemLayout,
          trustedSeal);
    }
    // Turns the failing id back into its resource name, so the message names the missing view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
