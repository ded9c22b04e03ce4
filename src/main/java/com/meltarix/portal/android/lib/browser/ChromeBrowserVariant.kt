package com.meltarix.portal.android.lib.browser

/**
 * The Chrome builds that a partial custom tab may open in, in order of preference.
 */
enum class ChromeBrowserVariant(val packageName: String) {
    STABLE("com.android.chrome"),
    BETA("com.chrome.beta"),
    DEV("com.chrome.dev"),
    CANARY("com.chrome.canary"),
}
