// J33 News: with the news module dormant, the subscription worker that each config download schedules takes back a news-badge push subscription.
package com.meltarix.portal.worker

import androidx.work.ListenableWorker
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.push.FirebasePushPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsPushSubscriptionUpdateWorkerTest {

    private fun newsServer(answer: MockResponse) = ContextServer({ url ->
        """"NewsPush":{"baseURI":"${url}push/","at-hint":"svc"},"News":{"baseURI":"${url}news/","at-hint":"svc"}"""
    }) { request -> answer.takeIf { request.method == "DELETE" }.also { newsRequests += request.path!! } }

    private val newsRequests = mutableListOf<String>()

    @Test
    fun newsBadgeSubscriptionIsTakenBack() {
        newsServer(MockResponse()).use {
            FirebasePushPreferences().storePushToken("token-1")
            val news = NewsPreferenceManager()
            news.setBreakingNewsSubscriptionType(SubscriptionType.NEWS_BADGE)
            val appId = news.applicationId

            assertEquals(ListenableWorker.Result.success(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))

            assertEquals(listOf("/push/registrations/$appId/urn:fcm:token-1", "/news/subscriptions/$appId?type=NEWS_BADGE&version=2"), newsRequests)
            assertEquals(SubscriptionType.NOT_SUBSCRIBED, news.subscriptionType)
        }
    }

    @Test
    fun alwaysSubscribedStaysOffAndAFailedTakeBackIsRetried() {
        newsServer(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)).use {
            FirebasePushPreferences().storePushToken("token-1")
            val app = RuntimeEnvironment.getApplication()
            FeaturesConfigBlock { app.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", 0) }
                .persistConfiguration(ConfigDocument(features = FeaturesJson(highlightModule = true, breakingNewsAlwaysSubscribed = true)))
            val news = NewsPreferenceManager()

            // The brand's feature list holds no always-subscribed breaking news, so nothing is registered.
            assertEquals(ListenableWorker.Result.success(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))
            assertEquals(emptyList<String>(), newsRequests)

            news.setBreakingNewsSubscriptionType(SubscriptionType.NEWS_BADGE)
            assertEquals(ListenableWorker.Result.retry(), runWorker(NewsPushSubscriptionUpdateWorker::class.java))
            assertEquals(SubscriptionType.NEWS_BADGE, news.subscriptionType)
        }
    }
}
