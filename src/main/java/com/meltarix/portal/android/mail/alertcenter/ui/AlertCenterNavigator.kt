package com.meltarix.portal.android.mail.alertcenter.ui

/**
 * State holder for changing the backstack within the top level destination
 */
class AlertCenterNavigator(
    val state: AlertCenterNavigationState
)
