/*
 * Reports any error thrown while fetching a video's download address as a handled crash with one
 * fixed message, instead of letting it go unhandled.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import io.reactivex.functions.Consumer

class DownloadErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        CrashInfo.submitHandledCrash(
            "Unexpected exception in getDownloadUriForResource()",
            throwable
        )
    }
}
