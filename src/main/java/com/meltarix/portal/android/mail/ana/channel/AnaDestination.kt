package com.meltarix.portal.android.mail.ana.channel

import com.meltarix.portal.android.mail.ana.route.AppRoute

/**
 * Must be implemented by Destinations managed by ANA
 */
interface AnaDestination {
    /**
     * Consumes a deep link coming from Ana.
     * @return [true] if the consumption started an action, [false] if the link was not reached
     */
    fun consume(appRoute: AppRoute): Boolean
}
