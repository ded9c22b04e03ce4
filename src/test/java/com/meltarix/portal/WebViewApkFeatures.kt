package com.meltarix.portal

import androidx.webkit.WebViewFeature
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test shadow: the feature check of androidx.webkit as Robolectric's WebView answers it. On SDK 33 and later the
 * library counts a feature such as ALGORITHMIC_DARKENING as supported from the SDK level alone, yet sets it only
 * through a WebView APK, which Robolectric's WebView does not have; it supports none of them. StartProgram and a test
 * that shows a web page name this shadow with `instrumentedPackages = ["androidx.webkit"]`.
 */
@Implements(WebViewFeature::class)
class WebViewApkFeatures {
    companion object {
        @JvmStatic
        @Implementation
        fun isFeatureSupported(feature: String): Boolean = false
    }
}
