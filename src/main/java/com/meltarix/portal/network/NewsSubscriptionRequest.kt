/*
 * Builds the Retrofit call that either subscribes to or unsubscribes from one news subscription
 * type, as chosen by the subscribe flag given at construction. Both branches look up the same news
 * service interface and send the application id from NewsPreferenceManager as the source id. Each
 * branch stores its result in call. If a branch leaves call null, control falls through to the
 * missing-service report.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.NewsServiceRestInterface
import com.meltarix.portal.news.push.SubscriptionType

import retrofit2.Call

internal class NewsSubscriptionRequest(private val subscribe: Boolean, private val communicator: MailCommunicator, private val type: SubscriptionType) : NetworkCallable<Any> {

    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(accountType: String): Call<out Any> {
        // A new preference manager is created on each doRequest, so the application id is read at
        // request time, before the branch is chosen.
        val preferenceManager = NewsPreferenceManager()
        val sourceId = preferenceManager.applicationId

        var call: Call<*>? = null

        val services = communicator.services

        if (subscribe) {
            val newsSubscribeInterfaceServiceContainer = services.get(NewsServiceRestInterface::class.java)
            if (newsSubscribeInterfaceServiceContainer != null) {
                val newsRestInterface = newsSubscribeInterfaceServiceContainer.instance

                if (newsRestInterface != null) {
                    // The constant 2 is passed the same way in both branches, along with the
                    // type's stringType.
                    call = newsRestInterface.subscribeForNews(accountType, sourceId, type.stringType, 2)
                }
            }

            if (call != null) {
                return call
            }

        } else {
            val newsSubscribeInterfaceServiceContainer = services.get(NewsServiceRestInterface::class.java)
            if (newsSubscribeInterfaceServiceContainer != null) {
                val newsRestInterface = newsSubscribeInterfaceServiceContainer.instance

                if (newsRestInterface != null) {
                    call = newsRestInterface.unsubscribeFromNews(accountType, sourceId, type.stringType, 2)
                }
            }

            if (call != null) {
                return call
            }

        }


        reportMissingService(NewsServiceRestInterface::class.java)
    }


}
