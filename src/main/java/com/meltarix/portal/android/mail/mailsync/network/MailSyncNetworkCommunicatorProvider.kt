/*
 * Hands out one network communicator per user and module type, built on first use from the user's
 * NetworkCommunicator. Both getters keep their instances in one concurrent map. Creation takes no
 * lock: racing threads may each build an instance, but only the first one stored is returned.
 */
package com.meltarix.portal.android.mail.mailsync.network

import android.content.Context

import com.meltarix.portal.android.mail.mailsync.network.mailcollector.MailCollectorNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.network.mailcollector.MailCollectorNetworkCommunicatorImpl
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class MailSyncNetworkCommunicatorProvider(
    private val applicationContext: Context,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val okHttpClient: OkHttpClient
) {

    private val cache = ConcurrentHashMap<String, ModuleNetworkCommunicator>()

    fun getMailSyncNetworkCommunicator(
        userName: String
    ): MailSyncNetworkCommunicatorImpl {
        // The key joins the user name and the interface's full class name, so a user's mail sync
        // and mail collector communicators never share an entry.
        val key = userName + MailSyncNetworkCommunicator::class.java.name
        var moduleNetworkCommunicator = cache[key]
        if (moduleNetworkCommunicator == null) {
            val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(userName)
            moduleNetworkCommunicator = MailSyncNetworkCommunicatorImpl(
                applicationContext, networkCommunicator, okHttpClient
            )
            // putIfAbsent returns an entry that another thread has already stored, and that entry
            // then replaces the instance just built.
            val inMap = cache.putIfAbsent(key, moduleNetworkCommunicator)
            if (inMap != null) {
                moduleNetworkCommunicator = inMap
            }
        }

        // The cast holds because only this method stores entries under this key suffix.
        return moduleNetworkCommunicator as MailSyncNetworkCommunicatorImpl
    }

    fun getMailCollectorNetworkCommunicator(
        userName: String
    ): MailCollectorNetworkCommunicator {
        val key = userName + MailCollectorNetworkCommunicator::class.java.name
        var moduleNetworkCommunicator = cache[key]
        if (moduleNetworkCommunicator == null) {
            val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(userName)
            moduleNetworkCommunicator = MailCollectorNetworkCommunicatorImpl(
                applicationContext,
                networkCommunicator,
                okHttpClient
            )
            val inMap = cache.putIfAbsent(key, moduleNetworkCommunicator)
            if (inMap != null) {
                moduleNetworkCommunicator = inMap
            }
        }
        // Follows the same check-then-put steps as above, under the mail collector key.
        return moduleNetworkCommunicator as MailCollectorNetworkCommunicator
    }
}
