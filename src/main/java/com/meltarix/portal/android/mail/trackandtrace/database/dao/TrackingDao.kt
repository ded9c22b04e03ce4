package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.webkit.JavaScriptReplyProxy

@Suppress("ktlint", "detekt")
abstract class TrackingDao : JavaScriptReplyProxy() {

    /**
     * The list is star-projected, so the compiler does not check its element type.
     */
    abstract fun insertAndReplace(list: ArrayList<*>)
}
