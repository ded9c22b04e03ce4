/*
 * Shows one video item in a pager: a thumbnail first, then a player child fragment once the item
 * becomes the selected page. A sticky PreviewFragmentSelectedEvent for this item hides the
 * thumbnail, shows the spinner and fetches the download address on an IO thread;
 * VideoPreviewResultHandler then adds a VideoPlayerFragment or passes an error to exceptionHelper.
 * An event for another item releases and removes that child and shows the thumbnail again.
 * EventBus registration spans onViewCreated to onDestroyView, and a fetch cut off by onPause is
 * restarted in onResume.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerControlView
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.PreviewFragmentSelectedEvent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class VideoPreviewFragment: MediaPreviewBaseFragment(), PlayerControlView.VisibilityListener {

    private lateinit var imagePreview: ImageView

    private lateinit var videoFrame: FrameLayout
    lateinit var progressBar: ProgressBar
    lateinit var exceptionHelper: ExceptionHelper

    /**
     * Holds the pending address fetch; onPause clears it so a late result does not reach a paused
     * fragment.
     */
    private val startVideoDisposable = CompositeDisposable()
    private lateinit var downloadUrlRepository: DownloadUrlRepository
    /**
     * Set in onPause when a fetch was cut off before the player existed; read and reset once in
     * onResume.
     */
    private var restartFetchOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        val applicationComponent = ComponentProvider.getApplicationComponent()
        downloadUrlRepository = applicationComponent.downloadUrlRepositoryProvider.get()
        val manager = applicationComponent.onlineStorageAccountManager
        exceptionHelper = applicationComponent.exceptionHelper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_fragment_video_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imagePreview = view.findViewById(R.id.image_preview)
        videoFrame = view.findViewById(R.id.exo_container)
        progressBar = view.findViewById(R.id.loading_spinner)

        // A tap toggles immersive mode and, only when the item has a description, flips its view
        // between GONE and VISIBLE; other visibility states are left as they are.
        imagePreview.setOnClickListener {
            (activity as MediaPreviewBaseFragment.ToolboxActions?)?.toggleImmersiveMode()
            if (!StringUtils.isEmpty(item?.description)) {
                if (mediaDescription?.visibility == View.GONE) {
                    mediaDescription?.visibility = View.VISIBLE
                } else if (mediaDescription?.visibility == View.VISIBLE) {
                    mediaDescription?.visibility = View.GONE
                }
            }
        }

        mediaDescription?.text = item?.description

        if (!StringUtils.isEmpty(item?.description)) {
            mediaDescription?.visibility = View.VISIBLE
        } else {
            mediaDescription?.visibility = View.GONE
        }
        loadNetworkThumbnail(imagePreview, R.drawable.cloud_ic_thumb_video)
        // Registering delivers the last sticky selection event at once, so a page created while
        // already selected starts its fetch without waiting for a new event.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A fetch still waiting for its address (spinner shown, no player yet) starts again on resume.
        restartFetchOnResume = progressBar.visibility == View.VISIBLE &&
            childFragmentManager.findFragmentByTag("VideoPlayerFragment") == null
        // clear() keeps the container usable for later subscriptions
        startVideoDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset first, so each pause leads to at most one restart.
        if (restartFetchOnResume) {
            restartFetchOnResume = false
            // Replays the last selection event; onEvent compares resource ids, so only the
            // selected page starts a new fetch.
            EventBus.getDefault().getStickyEvent(PreviewFragmentSelectedEvent::class.java)?.let { onEvent(it) }
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(previewFragmentSelectedEvent: PreviewFragmentSelectedEvent) {
        // Every page receives the selection: a matching resource id starts playback, any other id
        // tears down a player this page may hold.
        if (item?.resourceId == previewFragmentSelectedEvent.selectedResource.resourceId) {
            displayPreviewImage(false)
            EventBus.getDefault().post(VideoPlaybackStartedEvent())

            val resultHandler = VideoPreviewResultHandler(this)
            // fromCallable defers the repository call until subscription, so it runs on the IO
            // scheduler set below.
            val downloadIntent = Single.fromCallable {
                downloadUrlRepository.getDownloadUriForResource(item!!)
            }

            // Results come back on the main thread, where the handler touches views; a
            // Result.Error goes to the result handler, and only a thrown exception goes to
            // DownloadErrorHandler.
            val handleDownloadUriDisposable = downloadIntent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultHandler, DownloadErrorHandler())
            startVideoDisposable.add(handleDownloadUriDisposable)
        } else {
            val fragment = childFragmentManager.findFragmentByTag("VideoPlayerFragment")
            fragment?.let { videoPlayerFragment ->
                if (videoPlayerFragment is VideoPlayerFragment) {
                    // The player is released before its fragment is removed; then the thumbnail
                    // returns and the frame and spinner are hidden.
                    videoPlayerFragment.exoPlayerWrapper.releasePlayer()
                    childFragmentManager.beginTransaction()
                        .remove(videoPlayerFragment)
                        .commit()
                    displayPreviewImage(true)
                }
            }
        }
    }

    /**
     * GONE controls request immersive mode and any other state leaves it; a non-empty description
     * takes the same visibility as the controls.
     */
    override fun onVisibilityChange(visibility: Int) {
        (activity as MediaPreviewBaseFragment.ToolboxActions?)?.onRequestImmersiveMode(visibility == View.GONE)
        if (!StringUtils.isEmpty(item?.description)) {
            mediaDescription?.visibility = visibility
        }
    }

    @Subscribe
    fun onEvent(swipeEvent: ViewPagerSwipeEvent) {
        // Only the start of a drag pauses, by clearing playWhenReady, which keeps the player
        // prepared; settling or idle states leave it alone.
        if (swipeEvent.state == ViewPager.SCROLL_STATE_DRAGGING) {
            val fragment = childFragmentManager.findFragmentByTag("VideoPlayerFragment")
            fragment?.let { videoPlayerFragment ->
                if (videoPlayerFragment is VideoPlayerFragment) {
                    videoPlayerFragment.exoPlayerWrapper?.player?.playWhenReady = false
                }
            }
        }
    }

    /**
     * true shows only the thumbnail; false shows the video frame together with the spinner until a
     * player is in place.
     */
    private fun displayPreviewImage(show: Boolean) {
        videoFrame.visibility = if (show) View.GONE else View.VISIBLE
        imagePreview.visibility = if (show) View.VISIBLE else View.GONE
        progressBar.visibility = if (show) View.GONE else View.VISIBLE
    }
}
