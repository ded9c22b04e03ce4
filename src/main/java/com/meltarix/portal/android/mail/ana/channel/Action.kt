package com.meltarix.portal.android.mail.ana.channel

import com.meltarix.portal.android.mail.ana.route.AppRoute

/**
 * Will redirect to the feature marked by the [AppRoute.target]
 * @param [appRoute] see [AppRoute]
 * @param [navigator]  the object contains an [TargetActivity] with data to start [MyApp.HostActivity] via an intent from
 *                     properly started context
 * @param [fallback] optional fallback, not set by default
 */
data class Action(val appRoute: AppRoute, val navigator: AnaNavigator, val fallback: Fallback<*>? = null) :
    Resolution
