package com.meltarix.portal.ui.hostactivity

import android.content.Intent

import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.AndroidUri
import com.meltarix.portal.android.mail.ana.uri.AnaUriType
import com.meltarix.portal.android.mail.ana.uri.TargetUri

/**
 * Result of resolving an [Intent].
 */
sealed interface IntentResolution {

    /**
     * Set when the intent was already flagged as processed and should not be handled again.
     */
    data class AlreadyHandled(val sourceIntent: Intent) : IntentResolution

    data class AnaAction(
        val sourceIntent: Intent,
        val resolution: Resolution
    ) : IntentResolution

    data class AppRoute(
        val sourceIntent: Intent,
        val appRoute: com.meltarix.portal.android.mail.ana.route.AppRoute
    ) : IntentResolution

    /**
     * A plain class, so two instances are never equal. DefaultFactory never returns it.
     */
    class DeveloperLogin : IntentResolution

    /**
     * Set when we are going to navigate but it isn't an ANA action or app route.
     */
    data class NonAnaNavigation(val sourceIntent: Intent) : IntentResolution

    /**
     * Creates [IntentResolution]s.
     */
    interface Factory {

        /**
         * Resolves the given intent.
         */
        suspend fun create(intent: Intent): IntentResolution
    }

    /**
     * Default [Factory] implementation.
     */
    class DefaultFactory(
        private val anaGeneralResolver: AnaGeneralResolver
    ) : Factory {
        /**
         * Order matters: the processed flag overrides everything, and an intent that maps to an
         * app route never reaches the ANA resolver.
         */
        override suspend fun create(intent: Intent): IntentResolution {
            // skip intents that are flagged as already processed
            if (intent.getBooleanExtra("processed", false)) {
                // The flag defaults to false, so intents without this extra are processed
                // normally.
                return AlreadyHandled(sourceIntent = intent)
            }
            val appRoute: com.meltarix.portal.android.mail.ana.route.AppRoute? = appRouteResolver(intent)
            if (appRoute != null) {
                return AppRoute(sourceIntent = intent, appRoute = appRoute)
            }

            // A null TargetUri falls through to NonAnaNavigation. That covers no data, a null
            // scheme or a scheme other than http or https.
            val uri = targetUriResolver(intent)
            if (uri != null && uri.isAnaType()) {
                val resolution = anaGeneralResolver.resolve(uri, emptyMap())
                return AnaAction(sourceIntent = intent, resolution = resolution)
            }
            return NonAnaNavigation(sourceIntent = intent)
        }

        /**
         * URIs of any other type are not resolved and end up as NonAnaNavigation.
         */
        private fun TargetUri.isAnaType(): Boolean {
            return this.type == AnaUriType.ACTION ||
                this.type == AnaUriType.UPDATE ||
                this.type == AnaUriType.PORTAL ||
                this.type == AnaUriType.EXTERNAL
        }

        private val appRouteResolver: (Intent) -> com.meltarix.portal.android.mail.ana.route.AppRoute? =
            com.meltarix.portal.android.mail.ana.route.AppRoute.Companion::from

        // Only http and https data URIs become a TargetUri; anything else yields null
        private val targetUriResolver: (Intent) -> TargetUri? = { intent: Intent ->
            intent.data?.let {
                // runCatching turns the require failure, the unsupported-scheme exception and any
                // AndroidUri construction failure into null.
                runCatching {
                    require(it.scheme != null) { "Scheme can't be null" }
                    when {
                        it.scheme.equals("https", ignoreCase = true) ||
                            it.scheme.equals("http", ignoreCase = true) -> AndroidUri(it)
                        else -> throw IllegalArgumentException("Unsupported scheme: ${it.scheme}")
                    }
                }.getOrNull()
            }
        }
    }
}
