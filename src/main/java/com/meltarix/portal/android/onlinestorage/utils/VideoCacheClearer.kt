/*
 * Deletes the provider's video cache directory with everything in it, and does nothing when the
 * directory does not exist.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider

object VideoCacheClearer : Function1<VideoCacheProvider, Unit> {
    override fun invoke(videoCacheProvider: VideoCacheProvider) {
        val cacheDir = videoCacheProvider.videoCacheDir
        if (cacheDir.exists()) {
            val files = cacheDir.listFiles()
            // listFiles gives null when the path is not a readable directory, so a plain delete is
            // tried; otherwise the tree is deleted recursively.
            if (files == null) {
                cacheDir.delete()
            } else {
                Util.recursiveDelete(cacheDir)
            }
        }
    }
}
