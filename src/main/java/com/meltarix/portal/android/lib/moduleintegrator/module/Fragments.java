package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The screens that a module gives the host.
 */
public interface Fragments {
    ModuleFragmentApi getMainFragment(Bundle extras);

    Fragment getNavigationDrawerFragment(Bundle extras);

    String getNavigationDrawerFragmentTag();
}
