package com.meltarix.portal

import android.content.res.Resources
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Test helper: the app's server base-URL strings as a build made for a local test server holds them. Each string
 * named in [paths] points at that path of [server]; every other string keeps its value. A test class takes it with
 * `@Config(shadows = [ServerResources::class])`, so the application reads these values from its start.
 */
@Implements(Resources::class)
class ServerResources : ShadowResources() {
    @RealObject
    private lateinit var resources: Resources

    @Implementation
    protected fun getString(id: Int): String {
        val path = if (id ushr 24 == 0x7f) paths[resources.getResourceEntryName(id)] else null
        return if (path != null) server.url(path).toString() else reflector(Direct::class.java, resources).getString(id)
    }

    @ForType(Resources::class)
    private interface Direct {
        @org.robolectric.util.reflector.Direct
        fun getString(id: Int): String
    }

    companion object {
        val server: MockWebServer by lazy { MockWebServer().apply { start() } }

        /** String resource name: path on [server]. */
        val paths = mapOf(
            "confix_service_base_url" to "/confix/",
            "appmon_base_url" to "/appmon/",
        )
    }
}
