package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * Marks a fragment that a module shows as the content of the host's navigation drawer.
 */
interface NavigationDrawerFragmentApi
