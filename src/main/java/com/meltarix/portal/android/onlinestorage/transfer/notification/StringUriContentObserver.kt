package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/**
 * Hands each change on to onChange with the changed URI as a string (null when the platform gives
 * none). shouldNotify lets the owner skip the notification check for one change of the whole
 * queue.
 */
abstract class StringUriContentObserver(handler: Handler?) : ContentObserver(handler) {

    var shouldNotify = true

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        onChange(uri?.toString())
    }

    abstract fun onChange(uri: String?)
}
