/*
 * Binds the host activity layout. inflate builds the tree from R.layout.host_activity and passes
 * its root to bind. bind finds eleven child views by id and reuses the DrawerLayout root as
 * drawerLayout. The app bar, spotlight, toolbar, navigation drawer, bottom navigation and four tab
 * FrameLayouts become public final fields, all non-null once an instance exists. Lookup stops at
 * the first absent id, so an instance is either complete or never built.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;

@SuppressWarnings("checkstyle:all")
public final class HostActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AnimatedBottomNavigationView bottomNavigationLinearLayout;

  @NonNull
  public final ComposeView composeAppbar;

  @NonNull
  public final ComposeView composeSpotlight;

  @NonNull
  public final AppBarLayout containerToolbar;

  /**
   * Same object as rootView, assigned by casting the root rather than found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout hostContainer;

  @NonNull
  public final NavigationView navigationDrawerContainer;

  @NonNull
  public final FrameLayout tabFour;

  @NonNull
  public final FrameLayout tabOne;

  @NonNull
  public final FrameLayout tabThree;

  @NonNull
  public final FrameLayout tabTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow field order, so the tabs come as four, one, three, two. All four are
   * FrameLayout, so swapping two arguments still compiles but stores the wrong view in a tab
   * field.
   */
  private HostActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AnimatedBottomNavigationView bottomNavigationLinearLayout,
      @NonNull ComposeView composeAppbar, @NonNull ComposeView composeSpotlight,
      @NonNull AppBarLayout containerToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout hostContainer, @NonNull NavigationView navigationDrawerContainer,
      @NonNull FrameLayout tabFour, @NonNull FrameLayout tabOne, @NonNull FrameLayout tabThree,
      @NonNull FrameLayout tabTwo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigationLinearLayout = bottomNavigationLinearLayout;
    this.composeAppbar = composeAppbar;
    this.composeSpotlight = composeSpotlight;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.hostContainer = hostContainer;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.tabFour = tabFour;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. With attachToParent true, it must
   * be non-null, and the root is added before bind, so the root stays attached even if binding
   * then throws.
   */
  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.bottom_navigation_linear_layout;
      AnimatedBottomNavigationView bottomNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLinearLayout == null) {
        break missingId;
      }

      id = R.id.compose_appbar;
      ComposeView composeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (composeAppbar == null) {
        break missingId;
      }

      id = R.id.compose_spotlight;
      ComposeView composeSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (composeSpotlight == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      AppBarLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so this step cannot break out of the block.
      // It throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.host_container;
      FrameLayout hostContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_container;
      NavigationView navigationDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerContainer == null) {
        break missingId;
      }

      id = R.id.tab_four;
      FrameLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.tab_one;
      FrameLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_three;
      FrameLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tab_two;
      FrameLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HostActivityBinding((DrawerLayout) rootView, bottomNavigationLinearLayout,
          composeAppbar, composeSpotlight, containerToolbar, drawerLayout, hostContainer,
          navigationDrawerContainer, tabFour, tabOne, tabThree, tabTwo, toolbar);
    }
    // If only tab_two is missing, every earlier lookup succeeds and id is set to R.id.tab_two just
    // before the break. The message therefore names tab_two's resource, not any earlier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
