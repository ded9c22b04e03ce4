/*
 * Binds the shopping list fragment layout into one object whose public final fields hold its
 * required views. inflate builds the view tree from R.layout.fragment_shopping_list and hands the
 * root to bind. bind looks up each child by id and calls the private constructor only after all of
 * them are found, so a built instance never holds a missing view. The CoordinatorLayout root also
 * serves as ordersSnackbarContainer.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.EmptyView;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

@SuppressWarnings("checkstyle:all")
public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final FloatingActionButton newMailButton;

  /**
   * This is not a separate child view. bind assigns the root itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout ordersSnackbarContainer;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final RecyclerView shoppingList;

  @NonNull
  public final MailSwipeRefreshLayout shoppingListSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each field.
   */
  private FragmentShoppingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout fabContainer,
      @NonNull FloatingActionButton newMailButton,
      @NonNull CoordinatorLayout ordersSnackbarContainer, @NonNull PCLItemView pclItem,
      @NonNull SwipeToDismissLayout pclSwipeLayout, @NonNull RecyclerView shoppingList,
      @NonNull MailSwipeRefreshLayout shoppingListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabContainer = fabContainer;
    this.newMailButton = newMailButton;
    this.ordersSnackbarContainer = ordersSnackbarContainer;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.shoppingList = shoppingList;
    this.shoppingListSwipeRefreshLayout = shoppingListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout
   * parameters. When attachToParent is true, the root is added here by hand, and parent must then
   * be non-null. The view is attached before bind runs, so if bind throws, the view stays in the
   * parent.
   */
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_container;
      LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.new_mail_button;
      FloatingActionButton newMailButton = ViewBindings.findChildViewById(rootView, id);
      if (newMailButton == null) {
        break missingId;
      }

      // There is no lookup by id here. The root is cast and reused, so this step never breaks out
      // of the block.
      CoordinatorLayout ordersSnackbarContainer = (CoordinatorLayout) rootView;

      id = R.id.pcl_item;
      PCLItemView pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.pcl_swipe_layout;
      SwipeToDismissLayout pclSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pclSwipeLayout == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      RecyclerView shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.shopping_list_swipe_refresh_layout;
      MailSwipeRefreshLayout shoppingListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentShoppingListBinding((CoordinatorLayout) rootView, emptyView, fabContainer,
          newMailButton, ordersSnackbarContainer, pclItem, pclSwipeLayout, shoppingList,
          shoppingListSwipeRefreshLayout);
    }
    // id still holds the lookup that failed. For example, if fab_container is absent, id was set
    // to R.id.fab_container just before the break, and the message ends with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
