package com.meltarix.portal.android.mail.alertcenter.ui

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * State holder for the navigation backstack, exposing a [NavBackStack].
 */
class AlertCenterNavigationState(
    val backStack: NavBackStack<NavKey>
)
