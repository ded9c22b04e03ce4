/*
 * Builds the URI that opens the Canvas for an account and wraps it in an UppNativeStatus. The
 * incoming post-message URI goes through four steps in order. First tracking parameters are added,
 * then the content parameters are appended as Base64 JSON. Next a success callback URI carrying a
 * fresh random id is appended, and the result is passed to the shared login enricher. A successful
 * login result becomes OpenCanvas with that callback URI and id, so the caller can later match the
 * Canvas reply against the same id; a login error becomes UppNativeError.
 */
package com.meltarix.portal.android.mail.uppnative.enrichers

import android.net.Uri

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.tracking.enrichers.TrackingEnricher
import com.meltarix.portal.android.mail.uppnative.data.models.Portal
import com.meltarix.portal.android.mail.uppnative.data.models.UppSharedLoginResult
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeStatus

import java.util.Base64
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

import timber.log.Timber

class UppNativeUriEnrichers @Inject constructor(
    private val trackingEnricher: TrackingEnricher,
    private val contentParamsEnricher: ContentParamsEnricher,
    private val successUriEnricher: SuccessUriEnricher,
    private val sharedLoginEnricher: SharedLoginEnricher,
) {

    /**
     * isComplete plays no part in building the URI; it is only carried through into OpenCanvas.
     */
    suspend fun enrich(
        account: Account2,
        postMessage: Uri,
        forcedLayerName: String?,
        isComplete: Boolean,
    ): UppNativeStatus? {
        val trackableUri = trackingEnricher.enrich(postMessage, account)
        Timber.tag(TAG).d("generated trackableUri $trackableUri")

        val contentParams = getContentParams(account, forcedLayerName)
        // content parameters are sent as Base64 encoded JSON
        val contentParamsJson = contentParamsEnricher.objectMapper.writeValueAsString(contentParams)
        // The standard Java encoder emits '+', '/' and '=' padding; appendQueryParameter
        // percent-encodes these characters when the URI is built.
        val encodedContentParams = Base64.getEncoder().encodeToString(contentParamsJson.toByteArray(Charsets.UTF_8))
        val contentParamsUri = trackableUri.buildUpon()
            .appendQueryParameter("upp:contentParameters", encodedContentParams)
            .build()
        Timber.tag(TAG).d("generated contentParamsUri $contentParamsUri")

        // A new random id is made on each call; it is put into the success URI and also returned
        // with OpenCanvas, so a later reply can be tied to this request.
        val callbackId = UUID.randomUUID().toString()
        val successUri = Uri.Builder()
            .scheme(successUriEnricher.successUriScheme)
            .authority(successUriEnricher.successUriHost)
            .appendPath(successUriEnricher.successUriPath)
            .appendQueryParameter("id", callbackId)
            .build()
        Timber.tag(TAG).d("generated successUri $successUri")

        // The whole success URI is nested as a single query parameter value, so its own query
        // string is encoded inside it.
        val callbackReadyUri = contentParamsUri.buildUpon()
            .appendQueryParameter("upp:successURI", successUri.toString())
            .build()
        Timber.tag(TAG).d("callbackReadyUri is $callbackReadyUri")
        val sharedLoginUriResult = sharedLoginEnricher.enrich(callbackReadyUri, account.accountId)
        Timber.tag(TAG).d("generated shared login uri with result $sharedLoginUriResult")

        return when (sharedLoginUriResult) {
            is UppSharedLoginResult.Success -> UppNativeStatus.OpenCanvas(
                sharedLoginUriResult.uri,
                successUri,
                callbackId,
                isComplete,
            )
            is UppSharedLoginResult.Error -> UppNativeStatus.UppNativeError(sharedLoginUriResult.cause)
        }
    }

    @Suppress("detekt.MagicNumber")
    private fun getContentParams(account: Account2, forcedLayerName: String?): ContentParamsEnricher.ContentParameters {
        // A missing country code is passed as an empty string rather than null.
        val portal = Portal.fromBrand(account.brand.intValue, account.accountInterfaceJava.countryCodeIso.orEmpty())
        val version = if ("release".lowercase(Locale.ROOT).contains("qa")) "qa" else "live"
        return ContentParamsEnricher.ContentParameters(
            portal.label,
            version,
            "mail",
            "app_and/permission",
            forcedLayerName,
        )
    }

    private companion object {
        private const val TAG = "UppNative"
    }
}
