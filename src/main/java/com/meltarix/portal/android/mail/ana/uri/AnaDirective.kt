package com.meltarix.portal.android.mail.ana.uri

/**
 * Instructions that a link carries in its "_group:name" query parameters.
 */
sealed interface AnaDirective {

    /** The platforms the link is meant for. */
    data class TargetPlatform(val platforms: Set<Platform>) : AnaDirective {
        enum class Platform { ANDROID, IOS, BROWSER, MOBILE }
    }

    /** Where a page is to be shown. */
    enum class TargetCanvas : AnaDirective { BROWSER, WEBVIEW, CUSTOM_TAB }

    /** The account the link is meant for. */
    data class AccountGuid(val guid: String) : AnaDirective

    /** No update prompt is to be shown for the link. */
    data object SkipUpdatePrompt : AnaDirective

    /** The link to open when the app can't resolve this one. */
    data class FallbackUri(val uri: String) : AnaDirective
}
