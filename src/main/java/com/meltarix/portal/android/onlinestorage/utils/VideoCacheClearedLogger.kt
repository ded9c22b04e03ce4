/*
 * Writes a fixed info log line once the video cache clear has completed, as ModuleDataCleaner's
 * success callback.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import timber.log.Timber

class VideoCacheClearedLogger : Function1<VideoCacheProvider, Unit> {
    override fun invoke(provider: VideoCacheProvider) {
        Timber.i("Cleared video cache")
    }
}
