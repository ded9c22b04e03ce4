/*
 * Turns a link into a Resolution: an Ignore, a Fallback paired with its handler, or an in-app
 * Action. Query keys that start with "_" and contain ":" are read as directives first. The checks
 * then run in order: the platform block, fallbacks by URI type, and finally a lookup of an action
 * resolver by a "domain/action" key. Links that match no resolver go through resolveOpenIn, which
 * may swap in a fallback URI and, for portal URLs, asks for an authenticated jump URL. The string
 * overload parses the link first and turns parse failures into an Ignore.
 */
package com.meltarix.portal.android.mail.ana.resolver

import com.meltarix.portal.android.mail.ana.action.FallbackAction
import com.meltarix.portal.android.mail.ana.channel.Action
import com.meltarix.portal.android.mail.ana.channel.AnaNavigator
import com.meltarix.portal.android.mail.ana.channel.Fallback
import com.meltarix.portal.android.mail.ana.channel.Ignore
import com.meltarix.portal.android.mail.ana.channel.IgnoreReason
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.debug.AnaActivityNameGuard
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler
import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider
import com.meltarix.portal.android.mail.ana.uri.AnaDirective
import com.meltarix.portal.android.mail.ana.uri.AnaUriParser
import com.meltarix.portal.android.mail.ana.uri.AnaUriType
import com.meltarix.portal.android.mail.ana.uri.TargetUri
import com.meltarix.portal.android.mail.ana.uri.action
import com.meltarix.portal.android.mail.ana.uri.businessDomain
import java.net.URI
import java.util.Locale

/**
 * The resolvers set is searched in iteration order, so if two resolvers support the same action
 * key, the first one met wins.
 */
class AnaGeneralResolver(
    private val resolvers: Set<@JvmSuppressWildcards AnaActionResolver>,
    openInBrowserHandler: FallbackActionHandler<in FallbackAction.OpenInBrowser>,
    openInSystemHandler: FallbackActionHandler<in FallbackAction.OpenInSystem>,
    handleUpdateHandler: FallbackActionHandler<in FallbackAction.HandleUpdate>,
    private val uriParser: AnaUriParser,
    private val sharedLoginUrlProvider: SharedLoginUrlProvider,
    guard: AnaActivityNameGuard
) {

    /**
     * Narrows each in-projected handler to its exact action type so it can be stored as the
     * handler of a Fallback that carries the matching action.
     */
    private val openInBrowserHandler = openInBrowserHandler as FallbackActionHandler<FallbackAction.OpenInBrowser>
    private val openInSystemHandler = openInSystemHandler as FallbackActionHandler<FallbackAction.OpenInSystem>
    private val handleUpdateHandler = handleUpdateHandler as FallbackActionHandler<FallbackAction.HandleUpdate>

    @Suppress("ThrowsCount")
    suspend fun resolve(uri: TargetUri, allParams: AnaParams): Resolution {
        // Unknown directive names, unknown values and keys without ":" all map to null and are
        // dropped, so a malformed directive is ignored rather than failing the resolution.
        val directives = uri.queryParameters.filterKeys {
            it.startsWith("_")
        }.mapNotNull { (key, value) ->
            val splitIndex = key.indexOf(':')
            if (splitIndex != -1) {
                val paramName = key.substring(splitIndex + 1)
                // For "_defaultResolve:targetPlatform" the colon sits at index 15, so the group is
                // substring(1, 15) = "defaultResolve" and paramName is "targetPlatform". Platform
                // and canvas names are matched case-insensitively, while skipUpdatePrompt needs
                // exactly "true".
                when (key.substring(1, splitIndex)) {
                    "defaultResolve" -> when (paramName) {
                        "targetPlatform" -> {
                            // A value of "ios, Mobile" trims and lowercases each entry and gives
                            // {IOS, MOBILE}. Unrecognised entries are dropped.
                            val platforms = value.split(",").mapNotNull {
                                when (it.trim().lowercase(Locale.ROOT)) {
                                    "android" -> AnaDirective.TargetPlatform.Platform.ANDROID
                                    "ios" -> AnaDirective.TargetPlatform.Platform.IOS
                                    "browser" -> AnaDirective.TargetPlatform.Platform.BROWSER
                                    "mobile" -> AnaDirective.TargetPlatform.Platform.MOBILE
                                    else -> null
                                }
                            }.toSet()
                            // If no entry is recognised, no TargetPlatform directive is produced,
                            // so the link is not blocked.
                            if (platforms.isEmpty()) null else AnaDirective.TargetPlatform(platforms)
                        }
                        "targetCanvas" -> when (value.lowercase(Locale.ROOT)) {
                            "browser" -> AnaDirective.TargetCanvas.BROWSER
                            "webview" -> AnaDirective.TargetCanvas.WEBVIEW
                            "customtab" -> AnaDirective.TargetCanvas.CUSTOM_TAB
                            else -> null
                        }
                        "accGUID" -> if (value.isBlank()) null else AnaDirective.AccountGuid(value)
                        "skipUpdatePrompt" -> if (value == "true") AnaDirective.SkipUpdatePrompt else null
                        else -> null
                    }
                    "deepLinkResolve" -> when (paramName) {
                        "fallbackURI" -> if (value.isBlank()) null else AnaDirective.FallbackUri(value)
                        else -> null
                    }
                    else -> null
                }
            } else {
                null
            }
        }

        // 1. Check if the resolution was explicitly blocked for mobile
        directives.filterIsInstance<AnaDirective.TargetPlatform>().firstOrNull()?.let {
            // Only the first TargetPlatform directive counts. A link with no such directive
            // passes, and one listing only IOS and BROWSER is ignored.
            if (!it.platforms.any { platform ->
                    platform == AnaDirective.TargetPlatform.Platform.ANDROID ||
                        platform == AnaDirective.TargetPlatform.Platform.MOBILE
                }
            ) {
                return Ignore(IgnoreReason.Message("Link not meant for Android"))
            }
        }

        // 2. Check what type of URI we have and fallback if we can.
        when (uri.type) {
            AnaUriType.BROWSER, AnaUriType.EXTERNAL -> {
                // BROWSER links are treated as portal URLs and may get an authenticated jump URL.
                // EXTERNAL links go to the system handler unless a fallback URI changes that.
                return resolveOpenIn(uri.toString(), uri.type == AnaUriType.BROWSER, directives)
            }
            AnaUriType.UPDATE -> return Fallback(
                action = FallbackAction.HandleUpdate(uri),
                handler = handleUpdateHandler
            )
            else -> {}
        }

        // 3. Extract actionKey.
        val domain = uri.businessDomain
        val action = uri.action
        // A domain of "mail" and an action of "compose" give the key "mail/compose", which must
        // match a key in a resolver's supportedActions exactly.
        val actionKey = "$domain/$action"

        // 4. Find an action resolver that handles this actionKey.
        val resolver = resolvers.firstOrNull {
            it.supportedActions.containsKey(actionKey)
        }

        // An action no resolver supports is opened as a portal URL, still honouring any
        // fallbackURI directive.
        if (resolver == null) {
            // We do not handle this. Let's try to resolve for OpenIn.
            return resolveOpenIn(uri.toString(), true, directives)
        }

        // The throw is reached only when the key is present but mapped to null.
        return resolver.supportedActions[actionKey]?.let {
            // Throws!
            val route = try {
                // Query parameters are added after allParams, so on a shared key the link's own
                // value wins. Any exception from building the route becomes an Ignore carrying the
                // error.
                it.buildAppRoute(LinkedHashMap(allParams + uri.queryParameters))
            } catch (e: Throwable) {
                return Ignore(IgnoreReason.Error(e))
            }
            // A null route means the builder lacked required parameters, and the whole resolution
            // is ignored.
            Action(
                appRoute = route ?: return Ignore(IgnoreReason.Message("Missing required params")),
                navigator = AnaNavigator(allParams, it.target)
            )
        } ?: throw IllegalArgumentException(
            "Make sure to verify action is in supportedActions map, before calling resolve(...)"
        )
    }

    private suspend fun resolveOpenIn(
        url: String,
        isPortalUrl: Boolean,
        directives: List<AnaDirective>
    ): Resolution {
        var urlToOpen = url
        var openInBrowser = isPortalUrl
        // Only the first fallback URI is used. It replaces the URL, and the browser choice is
        // recomputed from its host. An unparsable URI is treated as non-portal and opened by the
        // system.
        directives.filterIsInstance<AnaDirective.FallbackUri>().firstOrNull()?.uri?.let {
            urlToOpen = it
            openInBrowser = try {
                AnaUriType.from(URI(it).host ?: "") == AnaUriType.PORTAL
            } catch (t: Throwable) {
                // OK, we don't know what this is!
                false
            }
        }
        return if (!openInBrowser) {
            Fallback(
                action = FallbackAction.OpenInSystem(urlToOpen),
                handler = openInSystemHandler
            )
        } else {
            // Check if we can authenticate the link
            val uriWithPossibleAllowedToken = resolveUriToOpen(urlToOpen)
            Fallback(
                action = FallbackAction.OpenInBrowser(uriWithPossibleAllowedToken),
                handler = openInBrowserHandler
            )
        }
    }

    private suspend fun resolveUriToOpen(uri: String): String {
        // If no authenticated jump URL can be obtained, the original URL is opened unchanged.
        return sharedLoginUrlProvider.getAuthenticatedJumpUrlSafely(uri).getOrElse { uri }
    }

    @Deprecated("use resolve(TargetUri, AnaParams) instead", ReplaceWith("resolve(TargetUri, AnaParams)"))
    suspend fun resolve(uri: String, allParams: AnaParams): Resolution {
        // Parse exceptions become an Ignore with the error instead of propagating to the caller.
        return runCatching { uriParser.parse(uri) }.fold(
            onSuccess = { resolve(it, allParams) },
            onFailure = { Ignore(IgnoreReason.Error(it)) }
        )
    }
}
