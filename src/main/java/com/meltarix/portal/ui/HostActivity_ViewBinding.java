/*
 * Connects the views of a HostActivity layout to its fields and clears them again. The constructor
 * looks up each field by id under a root view and casts it to the expected type. unbind() sets
 * every one of those fields back to null and can run only once per binding.
 */
package com.meltarix.portal.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;

public class HostActivity_ViewBinding implements Unbinder {
  private HostActivity target;

  public HostActivity_ViewBinding(HostActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which contains the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public HostActivity_ViewBinding(HostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or has another type; the quoted text
    // names the field in that error.
    target.navigationDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'navigationDrawer'", DrawerLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.container_toolbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayoutTabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'frameLayoutTabOne'", FrameLayout.class);
    target.frameLayoutTabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'frameLayoutTabTwo'", FrameLayout.class);
    target.frameLayoutTabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'frameLayoutTabThree'", FrameLayout.class);
    target.frameLayoutTabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'frameLayoutTabFour'", FrameLayout.class);
    target.animatedBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_linear_layout, "field 'animatedBottomNavigationView'", AnimatedBottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HostActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.navigationDrawer = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.frameLayoutTabOne = null;
    target.frameLayoutTabTwo = null;
    target.frameLayoutTabThree = null;
    target.frameLayoutTabFour = null;
    target.animatedBottomNavigationView = null;
  }
}
