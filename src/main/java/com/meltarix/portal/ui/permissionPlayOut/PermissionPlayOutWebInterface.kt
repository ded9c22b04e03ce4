/*
 * Bridge that a WebView exposes to page JavaScript. Show and close calls go to the listener,
 * optionally after raw tracking data is stored in the WebView's tag. The settings are returned as
 * JSON, and a readiness call starts a timer. Data-change JSON is handled in a coroutine on the
 * fragment's lifecycle scope. WebView calls these methods on a background thread, not the main
 * thread.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.JavascriptInterface

import androidx.lifecycle.lifecycleScope

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A reusable implementation of the javascript interface
 */
class PermissionPlayOutWebInterface(
        private val pppSettings: PPPSettings,
        private val listener: WebInterfaceListener
) {

    /**
     * The Kotlin module lets Jackson map Kotlin classes, such as their constructor parameters.
     */
    private val objectMapper = ObjectMapper().registerModule(kotlinModule())

    @JavascriptInterface
    fun showWebView() {
        Timber.v("showWebView")
        listener.showWebViewActions()
    }

    @JavascriptInterface
    fun closeWebView() {
        Timber.v("closeWebView")
        listener.closeWebViewActions()
    }

    @JavascriptInterface
    fun closeWebView(layerTrackingData: String) {
        Timber.v("closeWebView $layerTrackingData")
        // An input of "abc" gives the tag "layerTrackingData=abc". The tag is set before the
        // listener callback, so that callback can already read it.
        listener.fragment.webView.tag = "layerTrackingData=$layerTrackingData"
        listener.closeWebViewActions()
    }

    @JavascriptInterface
    fun showWebView(layerTrackingData: String) {
        Timber.v("showWebView $layerTrackingData")
        listener.fragment.webView.tag = "layerTrackingData=$layerTrackingData"
        listener.showWebViewActions()
    }

    @JavascriptInterface
    fun getSettings(): String {
        // Serialized again on each call, so the page gets the settings as they are at that moment.
        return objectMapper.writeValueAsString(pppSettings)
    }

    @JavascriptInterface
    fun permissionClientReady() {
        Timber.v("PermissionClientReady")
        // Starts the "durationsinceready" measurement on the fragment's time tracker.
        listener.fragment.timeTracker.trackStart("durationsinceready")
    }

    @JavascriptInterface
    fun onDataChanged(propertyAsJson: String) {
        Timber.v("onDataChanged $propertyAsJson")
        with(listener.fragment) {
            // lifecycleScope runs the handler on the main dispatcher instead of the bridge thread,
            // and cancels it when the fragment's lifecycle is destroyed. this@with passes the
            // fragment.
            lifecycleScope.launch { handleDataChanged(this@with, propertyAsJson) }
        }
    }
}
