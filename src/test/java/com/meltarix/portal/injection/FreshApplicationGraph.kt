package com.meltarix.portal.injection

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowContentResolver

/**
 * Test helper (a Robolectric plugin): each test's application starts as in a new process, with no whole-app graph,
 * no mail module graph (MailModule builds its graph once, on the whole-app graph of its time), no database or
 * authentication component (until the application sets its own, an earlier test's work that reaches the new graph or
 * mail provider would tie them to the earlier test's database, or to its network communicators and accounts), and
 * without the content providers that such work created after its test was reset (they hold the earlier test's
 * database).
 * ComponentProvider keeps the graph of the first application for the process, and the tests of one JVM would
 * otherwise all run on it (its context, preferences and accounts).
 */
class FreshApplicationGraph : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ComponentProvider.applicationComponent = null
        MailHostApiComponentProvider.mailHostApiComponent = null
        DatabaseModule.roomDatabaseComponent = null
        AuthenticationModule::class.java.getDeclaredField("authenticationComponent").apply { isAccessible = true }.set(null, null)
        ShadowContentResolver.reset()
    }
}
