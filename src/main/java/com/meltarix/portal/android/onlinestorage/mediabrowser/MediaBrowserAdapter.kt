/*
 * Supplies a ViewPager with one preview fragment per entry in the public resources list, choosing
 * the fragment type from each item's MIME type. Callers change the list contents and then notify
 * the adapter. Because getItemPosition returns POSITION_NONE, every notify rebuilds all pages
 * through getItem instead of reusing fragments. Each fragment gets its item, the account id and,
 * for video and image pages, the cached preview size through argument keys. These are the same
 * keys MediaPreviewBaseFragment reads in onAttach.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource

/**
 * BEHAVIOR_SET_USER_VISIBLE_HINT keeps the pager's older behavior of calling setUserVisibleHint on
 * pages instead of capping off-screen fragments at STARTED.
 */
class MediaBrowserAdapter(
    fragmentManager: FragmentManager,
    private val accountId: AccountId,
    private val cachedPreviewSize: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Backing data for getCount and getItem. Edits made here reach the pager only after
     * notifyDataSetChanged is called on this adapter.
     */
    val resources: ArrayList<ResourceBasic> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Converts the lightweight entry into a full Resource, which is what is parcelled into the
        // fragment arguments.
        val resource = resources[position].toResource()
        val mimeType = resource.mimeType

        val isVideo = MimeUtils.isVideo(mimeType)
        val isAudio = MimeUtils.isAudio(mimeType)
        val isImage = MimeUtils.isImage(mimeType)

        // Order decides the page type: audio also goes to the video fragment. Any type MimeUtils
        // classifies as none of video, audio or image falls through to the PDF fragment, whatever
        // its real format.
        return when {
            isVideo || isAudio -> prepareVideoPreviewFragment(resource)
            isImage -> prepareImagePreviewFragment(resource)
            else -> preparePdfPreviewFragment(resource)
        }
    }

    override fun getCount(): Int = resources.size

    /**
     * Reporting every page as gone forces a fresh fragment for each position after a data change,
     * so a replaced list never shows stale pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    private fun prepareVideoPreviewFragment(resource: Resource): VideoPreviewFragment {
        val fragment = VideoPreviewFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("KEY_ITEM", resource)
            putInt("KEY_CACHED_PREVIEW_SIZE", cachedPreviewSize)
            putParcelable("KEY_USER_ID", accountId)
        }
        return fragment
    }

    private fun prepareImagePreviewFragment(resource: Resource): ImagePreviewFragment {
        val fragment = ImagePreviewFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("KEY_ITEM", resource)
            putInt("KEY_CACHED_PREVIEW_SIZE", cachedPreviewSize)
            putParcelable("KEY_USER_ID", accountId)
        }
        return fragment
    }

    /**
     * Unlike the other two builders, this one sets no KEY_CACHED_PREVIEW_SIZE, so reading that key
     * with getInt yields 0.
     */
    private fun preparePdfPreviewFragment(resource: Resource): PdfPreviewFragment {
        val fragment = PdfPreviewFragment()
        fragment.arguments = bundleOf(
            "KEY_USER_ID" to accountId,
            "KEY_ITEM" to resource
        )
        return fragment
    }
}
