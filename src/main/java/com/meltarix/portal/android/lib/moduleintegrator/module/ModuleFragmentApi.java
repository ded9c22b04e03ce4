package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * The main screen that a module shows in the host activity.
 */
public interface ModuleFragmentApi {
    Fragment getFragment();

    TopLevelNavigation getNavigation();

    AccountUiEvents getAccountEventListener();

    /**
     * @return true when the screen handled the back press itself
     */
    boolean onBackPressed();

    ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout,
            Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes);

    /**
     * @return true when the screen handled the intent
     */
    boolean handleIntent(Activity activity, Intent intent);

    default boolean isAllowedToAddOptionsMenu() {
        return true;
    }

    default void onNavigationBarShown() {
    }

    default void onNavigationBarHidden() {
    }

    default void onAttentionMessageCallToActionClicked() {
    }
}
