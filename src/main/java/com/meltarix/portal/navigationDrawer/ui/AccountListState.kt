package com.meltarix.portal.navigationDrawer.ui

/**
 * Whether the drawer's account list is expanded or collapsed.
 */
enum class AccountListState {
    EXPANDED,
    COLLAPSED,
}
