/*
 * Takes the download-address result on the main thread and applies it to the fragment it was built
 * with. A success with a non-empty address puts a new VideoPlayerFragment, carrying the address
 * under "uri", into exo_container with the tag the fragment looks up later; an error hides the
 * spinner and lets the fragment's exceptionHelper report it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import io.reactivex.functions.Consumer

/**
 * target is typed Any but cast to VideoPreviewFragment on each call, so it must be one.
 */
class VideoPreviewResultHandler(private val target: Any) : Consumer<Result<Uri, Exception>> {
    override fun accept(calendarResourceResult: Result<Uri, Exception>) {
        val target = target as VideoPreviewFragment
        when (calendarResourceResult) {
            is Result.Success -> {
                val uri = calendarResourceResult.data
                // A null or empty address does nothing here, so the spinner stays visible.
                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                    // activity may already be destroyed if result arrive too late
                    if (target.activity != null && !target.activity!!.isFinishing) {
                        //TODO check if attached/added
                        target.childFragmentManager.beginTransaction()
                            .replace(R.id.exo_container, VideoPlayerFragment().apply {
                                // replace drops any earlier player in exo_container, and the
                                // state-loss commit lets the swap go through even after state was
                                // saved.
                                arguments = Bundle().apply {
                                    putParcelable("uri", uri)
                                }
                            }, "VideoPlayerFragment")
                            .commitAllowingStateLoss()
                    }
                }
            }
            is Result.Error -> {
                val exception = calendarResourceResult.error
                // The spinner is hidden in every error case, but the error is shown only while the
                // fragment is added, since requireActivity and requireView throw otherwise.
                target.progressBar.visibility = View.GONE
                if (target.isAdded) {
                    target.exceptionHelper.handleException(
                        target.requireActivity(),
                        target.requireView(),
                        exception,
                        target.childFragmentManager
                    )
                }
            }
        }
    }
}
