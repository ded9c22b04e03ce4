package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

/**
 * Plays the video at the "uri" argument, which VideoPreviewResultHandler sets, in a PlayerView. The
 * player is built while the fragment is started and released when it stops.
 */
class VideoPlayerFragment : Fragment() {

    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = ComponentProvider.getApplicationComponent()
        val uri = requireArguments().getParcelable<Uri>("uri")!!
        exoPlayerWrapper = ExoPlayerWrapper(uri, requireContext(), component.okHttpClient, component.videoCacheProvider)
        return PlayerView(requireContext()).also { exoPlayerWrapper.simpleExoPlayerView = it }
    }

    override fun onStart() {
        super.onStart()
        exoPlayerWrapper.initializePlayer()
    }

    override fun onStop() {
        exoPlayerWrapper.releasePlayer()
        super.onStop()
    }
}
