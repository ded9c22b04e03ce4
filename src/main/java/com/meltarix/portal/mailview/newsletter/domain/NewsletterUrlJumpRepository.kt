/*
 * Decides whether a newsletter link in a mail may be opened through a one-time-token login, and
 * builds that login link. Every check reads a NewsletterJumpConfig fetched again from remote
 * config on each call. A typical path checks that the feature is enabled and the sender supported,
 * validates the source URL prefix, follows its redirects with getTargetLink, validates the
 * resulting prefix, and then passes the target to getOttLink, which asks the token provider for
 * the final URL.
 */
package com.meltarix.portal.mailview.newsletter.domain

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.NewsletterJumpConfig
import java.net.ProtocolException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class NewsletterUrlJumpRepository(
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val oneTimeTokenProvider: OneTimeTokenProvider,
    private val okHttpClient: OkHttpClient
) {
    private suspend fun getRemoteConfig(): NewsletterJumpConfig {
        return remoteConfigsRepository.getAppConfig(NewsletterJumpConfig::class)
    }

    suspend fun isNewsletterJumpEnabled() = getRemoteConfig().isNewsletterJumpEnabled

    private suspend fun isSenderInList(mail: Mail): Boolean {
        // The match is a substring test on the sender field, so a null sender or an empty trusted
        // list gives false.
        getRemoteConfig().trustedSenders.forEach {
            if (mail.from?.contains(it) == true)
                return true
        }
        return false
    }

    suspend fun isSenderSupported(mail: Mail): Boolean {
        // All three conditions must hold, and a null trust flag counts as false.
        return isSenderInList(mail) && mail.isTrusted == true && mail.contentTrusted == true
    }

    suspend fun getTargetLink(sourceUrl: String): String {
        val request = Request.Builder()
            .url(sourceUrl)
            .build()

        return try {
            /* synchronous call */
            val call = withContext(Dispatchers.IO) {
                okHttpClient.newCall(request).execute()
            }
            // The response's request is the last one after OkHttp followed redirects, so its URL
            // is where the chain ended, and use closes the response.
            call.use { it.request.url.toString() }
        } catch (e: ProtocolException) {
            Timber.e(e, "Too many redirects, using the original URL")
            sourceUrl
        }
    }

    suspend fun isSourceLinkValid(sourceUrl: String) = sourceUrl.startsWith(getRemoteConfig().sourceUrlStartWith)

    suspend fun isTargetLinkValid(targetUrl: String) = targetUrl.startsWith(getRemoteConfig().targetUrlStartWith)

    suspend fun extractUrlSuffix(targetUrl: String): String {
        val spfgoto = targetUrl
            .removePrefix(getRemoteConfig().targetUrlStartWith)
            .let { urlSuffix ->
                val endSlashIndex = urlSuffix.lastIndexOf("/")
                if (endSlashIndex == -1) urlSuffix else urlSuffix.substring(0, endSlashIndex)
            }

        return spfgoto
    }

    @Throws(OttAuthenticatorException::class, IllegalArgumentException::class)
    suspend fun getOttLink(
        accessTokenProvider: AccessTokenProvider,
        ottLoginUrl: String,
        targetUrl: String,
        brand: Int,
        loginName: String
    ): String {
        val ottAccessToken = try {
            accessTokenProvider.getOttAccessTokenAsync("ott_interceptions")
        } catch (e: OttAuthenticatorException) {
            Timber.e(e, "Failed to get OTT access token")
            // The exception is logged and then rethrown, so the caller still handles the failure.
            throw e
        }
        val serviceId = getRemoteConfig().serviceId
        val spfgoto = extractUrlSuffix(targetUrl)
        val urlFromWedBuilder =
            getRemoteConfig()
                .sharedLoginAuthorizedUrlTemplate
                .replace("{spfgoto}", spfgoto)
                .toHttpUrl()
                .toString()

        Timber.d("NewsletterJump : sourceUrl = $targetUrl")
        Timber.d("NewsletterJump : authenticatedUrlBuilder = $urlFromWedBuilder")

        val ottRequest = OttRequest(
            accessToken = ottAccessToken,
            serviceId = serviceId,
            loginUrl = ottLoginUrl,
            brand = brand,
            successUrl = urlFromWedBuilder,
            loginHint = loginName
        )

        val ottLink = oneTimeTokenProvider.provideOttUrlAsync(ottRequest)

        Timber.d("NewsletterJump : ottLink = $ottLink")

        return ottLink
    }
}
