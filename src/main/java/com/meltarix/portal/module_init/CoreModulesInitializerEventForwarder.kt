/*
 * Adapts the initializer into a one-argument function that forwards each app monitoring event to
 * its Monitoring instance.
 */
package com.meltarix.portal.module_init

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent

import kotlin.Unit

class CoreModulesInitializerEventForwarder(val initializer: CoreModulesInitializer): Function1<AppMonEvent, Unit> {

    override fun invoke(event: AppMonEvent) {
        initializer.monitoring.sendEvent(event)
    }
}
