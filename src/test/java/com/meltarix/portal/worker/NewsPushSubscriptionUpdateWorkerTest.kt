// J33 News: the news tab loads the news page with the account's magazine token beside its category drawer; with the news module dormant, the subscription worker that each config download schedules takes back a news-badge push subscription.
package com.meltarix.portal.worker

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.work.ListenableWorker
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.news.NewsFragment
import com.meltarix.portal.news.NewsModuleFragmentsProvider
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.push.FirebasePushPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NewsPushSubscriptionUpdateWorkerTest {

    /**
     * Builds a server whose directory sends both NewsPush and News to it. The handler records the
     * path of every request, whatever its method. It answers only DELETE requests with the given
     * response, and null leaves the others to the server's defaults.
     */
    private fun newsServer(answer: MockResponse) = ContextServer({ url ->
        """"NewsPush":{"baseURI":"${url}push/","at-hint":"svc"},"News":{"baseURI":"${url}news/","at-hint":"svc"}"""
    }) { request -> answer.takeIf { request.method == "DELETE" }.also { newsRequests += request.path!! } }

    /**
     * This is filled only while a server handles requests inside a test body. JUnit makes a new
     * instance for each test, so each test starts with an empty list.
     */
    private val newsRequests = mutableListOf<String>()

    @Test
    fun newsTabLoadsTheNewsWithTheAccountsToken() {
        // Only a Magazine entry is served, and the handler answers nothing itself.
        ContextServer({ url -> """"Magazine":{"baseURI":"${url}magazine/","at-hint":"svc"}""" }) { null }.use {
            // A device's network has a type name, which the news page's headers tell; Robolectric's default one has none.
            val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            // newInstance leaves the type name unset, so it is written into the field directly by
            // reflection.
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
            val fragments = NewsModuleFragmentsProvider.getFragments()
            val news = fragments.getMainFragment(null).getFragment() as NewsFragment
            val drawer = fragments.getNavigationDrawerFragment(null)
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // commitNow adds both fragments synchronously, so the drawer's view exists and is
            // attached before the assertion.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, news).add(android.R.id.content, drawer).commitNow()
            assertEquals(true, drawer.view?.isAttachedToWindow)

            news.onItemSelected()
            val page = shadowOf(news.requireView().findViewById<WebView>(R.id.news_webview))
            val deadline = System.currentTimeMillis() + 10_000
            // Idles the main looper until the web view has loaded a URL, or 10 s of wall time
            // pass. The assertion below fails on a timeout.
            while (page.lastLoadedUrl == null && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
            assertEquals(host.getString(R.string.news_base_url), page.lastLoadedUrl)
            // The news page is loaded with an Authorization header that carries a bearer access
            // token.
            assertEquals("Bearer at-svc", page.lastAdditionalHttpHeaders["Authorization"])
        }
    }

    @Test
    fun newsTabShowsItsMenuWithoutAnAccountOfTheBrand() {
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        val news = NewsModuleFragmentsProvider.getFragments().getMainFragment(null).getFragment() as NewsFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The toolbar becomes the support action bar, so the fragment's options menu items land in
        // toolbar.menu.
        val toolbar = Toolbar(host).also { host.setContentView(it); host.setSupportActionBar(it) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        news.onItemSelected()
        shadowOf(Looper.getMainLooper()).idle()
        // No account of the brand is saved in this test, yet the refresh item must still be in the
        // menu.
        assertNotNull(toolbar.menu.findItem(R.id.news_menu_refresh))
    }

    @Test
    fun newsBadgeSubscriptionIsTakenBack() {
        newsServer(MockResponse()).use {
            // The stored push token forms the last part of the registration path that is taken
            // back, as "urn:fcm:" plus the token.
            FirebasePushPreferences().storePushToken("token-1")
            val news = NewsPreferenceManager()
            news.setBreakingNewsSubscriptionType(SubscriptionType.NEWS_BADGE)
            val appId = news.applicationId

            assertEquals(ListenableWorker.Result.success(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))

            // The order matters. First the push registration is deleted under the application id
            // and token, then the news subscription with type NEWS_BADGE and version 2.
            assertEquals(listOf("/push/registrations/$appId/urn:fcm:token-1", "/news/subscriptions/$appId?type=NEWS_BADGE&version=2"), newsRequests)
            // Once both calls succeed, the stored subscription type is reset.
            assertEquals(SubscriptionType.NOT_SUBSCRIBED, news.subscriptionType)
        }
    }

    @Test
    fun alwaysSubscribedStaysOffAndAFailedTakeBackIsRetried() {
        // Every DELETE gets its connection dropped after the server has read it, so the client
        // sees the call fail.
        newsServer(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)).use {
            FirebasePushPreferences().storePushToken("token-1")
            val app = RuntimeEnvironment.getApplication()
            // Persists a config whose features turn on the highlight module and always-subscribed
            // breaking news, under the shared preferences file named here.
            FeaturesConfigBlock { app.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", 0) }
                .persistConfiguration(ConfigDocument(features = FeaturesJson(highlightModule = true, breakingNewsAlwaysSubscribed = true)))
            val news = NewsPreferenceManager()

            // The brand's feature list holds no always-subscribed breaking news, so nothing is registered.
            assertEquals(ListenableWorker.Result.success(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))
            // No request at all reached the server in this run.
            assertEquals(emptyList<String>(), newsRequests)

            news.setBreakingNewsSubscriptionType(SubscriptionType.NEWS_BADGE)
            // With a badge subscription stored, the failed DELETE makes the worker ask for a retry
            // and keep NEWS_BADGE, so a later run can take it back again.
            assertEquals(ListenableWorker.Result.retry(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))
            assertEquals(SubscriptionType.NEWS_BADGE, news.subscriptionType)
        }
    }
}
