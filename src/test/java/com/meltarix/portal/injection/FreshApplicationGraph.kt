package com.meltarix.portal.injection

import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test helper (a Robolectric plugin): each test's application starts as in a new process, with no whole-app graph
 * and no mail module graph (MailModule builds its graph once, on the whole-app graph of its time).
 * ComponentProvider keeps the graph of the first application for the process, and the tests of one JVM would
 * otherwise all run on it (its context, preferences and accounts).
 */
class FreshApplicationGraph : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ComponentProvider.applicationComponent = null
        MailHostApiComponentProvider.mailHostApiComponent = null
    }
}
