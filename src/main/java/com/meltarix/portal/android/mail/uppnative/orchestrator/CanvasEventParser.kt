/*
 * Turns the URI the Canvas returns into the next UppNativeStatus. A reply is accepted only when
 * its id matches the callback id. If the reply has no target, it asks for another iteration.
 * Otherwise the target is parsed, checked against a per-account allow list and handed to the ANA
 * resolver, whose outcome becomes either FinishAndFollow or UppNativeError.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import android.net.Uri

import com.meltarix.portal.android.lib.util.isNullOrEmpty
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.ana.channel.Ignore
import com.meltarix.portal.android.mail.ana.channel.IgnoreReason
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.AnaUriType
import com.meltarix.portal.android.mail.ana.uri.action
import com.meltarix.portal.android.mail.ana.uri.businessDomain
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

class CanvasEventParser @Inject constructor(
    private val anaGeneralResolver: AnaGeneralResolver,
    private val featureConfig: UppNativeFeatureConfig,
    private val accountManager: AccountManager,
) {

    /**
     * Parses the URI returned by the Canvas. Returns null if its `id` query parameter
     * does not match the given callback id.
     */
    suspend fun parseDoneUri(returnedUri: Uri, callbackId: String?, isComplete: Boolean): UppNativeStatus? {
        Timber.tag(TAG).d("Parsing returnedUri $returnedUri")

        // Each query parameter is reduced to its first value, and a parameter present without a
        // value maps to an empty string.
        val queryParams = returnedUri.queryParameterNames.associateWith { key -> returnedUri.getQueryParameter(key) ?: "" }

        // With a null callbackId this matches only a URI that has no id parameter; an id given
        // without a value becomes an empty string and so does not match null.
        if (queryParams["id"] != callbackId) {
            return null
        }

        val targetUri = queryParams["targetURI"]?.let { Uri.parse(it) }

        if (targetUri.isNullOrEmpty()) {
            return UppNativeStatus.Iterate(isComplete)
        }

        Timber.tag(TAG).d("Resolving targetUri $targetUri")

        // The allow list is the first value of the config flow for the last entered account. If
        // that value is absent, the set is empty, so any parsed action target ends in the
        // not-allowed error.
        val allowedList = featureConfig.allowList(accountManager.getLastEnteredAccount()?.accountId).firstOrNull() ?: emptySet()
        val parsedTargetUri = try {
            targetUri.toTargetUri()
        } catch (e: Throwable) {
            val error = IllegalArgumentException("Parsing TargetUri $targetUri failed: ${e.message}")
            return UppNativeStatus.UppNativeError(error)
        }

        // Only ACTION targets pass, and only when "businessDomain/action" is listed; for domain
        // "a" and action "b", the allow list must contain the entry "a/b".
        if (parsedTargetUri.type == AnaUriType.ACTION &&
            "${parsedTargetUri.businessDomain}/${parsedTargetUri.action}" in allowedList
        ) {
            val resolution = anaGeneralResolver.resolve(parsedTargetUri, emptyMap())
            return handleResolution(resolution)
        } else {
            return UppNativeStatus.UppNativeError(IllegalArgumentException("TargetUri $targetUri not allowed"))
        }
    }

    private fun handleResolution(resolution: Resolution): UppNativeStatus? =
        when (resolution) {
            is Ignore -> {
                // A Message reason is replaced by a fixed error message, while an Error reason
                // keeps its own exception as the cause.
                val cause = when (val ignoreReason = resolution.ignoreReason) {
                    is IgnoreReason.Message -> IllegalArgumentException("ANA Resolver error: Not android target")
                    is IgnoreReason.Error -> ignoreReason.e
                }
                UppNativeStatus.UppNativeError(cause)
            }
            else -> UppNativeStatus.FinishAndFollow(resolution)
        }

    private companion object {
        private const val TAG = "UppNative"
    }
}
