package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Thin subclass that exposes the toolbar-taking ActionBarDrawerToggle constructor to modules.
 */
public class ModuleActionBarDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Base constructor for the <code>ActionBarDrawerToggle</code>
     *
     * @param contextWrapper   the activity in which this drawer toggle has its home within the app
     * @param drawerLayout     the layout containing this drawer's UI
     * @param toolbar          the toolbar to use
     * @param openDrawerResId  the resource ID for "open drawer" to use as an accessibility service announcement
     * @param closeDrawerResId the resource ID for "close drawer" to use as an accessibility service announcement
     */
    public ModuleActionBarDrawerToggle(@NonNull AppCompatActivity contextWrapper,
                                       @NonNull DrawerLayout drawerLayout,
                                       @SuppressLint("UnknownNullness") Toolbar toolbar,
                                       @StringRes int openDrawerResId,
                                       @StringRes int closeDrawerResId) {
        // With a non-null toolbar, the toggle drives the toolbar's navigation icon and click
        // handling. A null toolbar falls back to the activity's action bar. The suppression only
        // silences the missing-nullness lint check.
        super(contextWrapper, drawerLayout, toolbar, openDrawerResId, closeDrawerResId);
    }
}
