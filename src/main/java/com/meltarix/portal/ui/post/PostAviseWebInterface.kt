package com.meltarix.portal.ui.post

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object that the post-avise page's script calls. The page calls on a background thread, so
 * the listener is called on the main thread.
 */
class PostAviseWebInterface(private val listener: PostAviseInterfaceListener) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onReady() {
        mainHandler.post { listener.onReady() }
    }

    @JavascriptInterface
    fun closeWebApp() {
        mainHandler.post { listener.closeWebApp() }
    }

    interface PostAviseInterfaceListener {
        fun onReady()
        fun closeWebApp()
    }
}
