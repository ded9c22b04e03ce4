package com.meltarix.portal

import android.content.res.Resources
import java.io.ByteArrayInputStream
import java.io.InputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Test helper: the app's server base-URL strings and raw settings as a build made for a local test server holds them.
 * Each string named in [paths] points at that path of [server], and so do the server URLs in the raw resources named in
 * [rawUrls]; every other resource keeps its value. `robolectric.properties` names it for all tests (a shadow that
 * only some tests took would clash with the resources that other tests' applications left behind), so the application
 * reads these values from its start; a test sets the dispatcher of [server], which otherwise answers 404.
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

    @Implementation
    protected fun openRawResource(id: Int): InputStream {
        val stream = reflector(Direct::class.java, resources).openRawResource(id)
        val urls = (if (id ushr 24 == 0x7f) rawUrls[resources.getResourceEntryName(id)] else null) ?: return stream
        var text = stream.use { it.readBytes().toString(Charsets.UTF_8) }
        urls.forEach { (url, path) -> text = text.replace(url, server.url(path).toString()) }
        return ByteArrayInputStream(text.toByteArray())
    }

    @ForType(Resources::class)
    private interface Direct {
        @org.robolectric.util.reflector.Direct
        fun getString(id: Int): String

        @org.robolectric.util.reflector.Direct
        fun openRawResource(id: Int): InputStream
    }

    companion object {
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
                }
                start()
            }
        }

        /** String resource name: path on [server]. */
        val paths = mapOf(
            "confix_service_base_url" to "/confix/",
            "appmon_base_url" to "/appmon/",
            "cocosLookUpURL" to "/cocos/",
        )

        /** Raw resource name: the server URLs in it and the paths on [server] that stand for them. */
        val rawUrls = mapOf(
            "authority_config" to mapOf("https://carddav.example.com/" to "/carddav/", "https://caldav.example.com/" to "/caldav/"),
        )
    }
}
