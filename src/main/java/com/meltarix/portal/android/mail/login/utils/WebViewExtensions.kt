/*
 * Registers a ChimeraJsInterface on the WebView under the JavaScript name ChimeraAndroid, passing
 * the listener both directly and inside ChimeraInterfaceArgs.
 */
package com.meltarix.portal.android.mail.login.utils

import android.webkit.WebView

import com.meltarix.portal.chimera.ChimeraJsInterface

fun WebView.attachChimeraInterface(
    listener: ChimeraJsInterface.JSInterfaceListener,
    tag: String = "ChimeraJsInterface"
) {
    addJavascriptInterface(
        ChimeraJsInterface(listener, ChimeraInterfaceArgs(tag, listener)),
        "ChimeraAndroid"
    )
}
