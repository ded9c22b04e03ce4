package com.meltarix.portal.android.mail.uppnative.data.models

/**
 * Where the content is shown; [value] is the canvas name in the content response, matching the
 * upp_canvas_customtab capability that the request announces.
 */
enum class UppNativeCanvas(val value: String) {
    CustomTab("customtab"),
    Unsupported("unsupported");

    companion object {
        /** The canvas when the response names none. */
        val DEFAULT = CustomTab
    }
}
