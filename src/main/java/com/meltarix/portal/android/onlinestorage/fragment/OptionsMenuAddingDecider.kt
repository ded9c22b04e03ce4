package com.meltarix.portal.android.onlinestorage.fragment

/**
 * A parent fragment that decides whether its children may add their options menus (see
 * [OptionsMenuGuardian]).
 */
interface OptionsMenuAddingDecider {
    fun isAllowedToAddOptionsMenu(): Boolean
}
