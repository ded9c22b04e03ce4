/*
 * Serves as the base for preview pages. Arguments are read in onAttach, and Glide and the header
 * provider are set up in onCreate. The description view is found in onViewCreated and has its
 * margins re-inset after each configuration change. The info menu item opens MediaDetailActivity
 * for the current item. loadNetworkThumbnail first shows a small cached preview, then replaces it
 * with a 1920px image. Subclasses must call super in the @CallSuper overrides, because
 * loadNetworkThumbnail uses the lateinit fields set in onCreate.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils

abstract class MediaPreviewBaseFragment : Fragment() {

    protected var accountId: AccountId? = null
    var item: Resource? = null
    /**
     * Stays 0 when the arguments lack the key, since getInt falls back to 0.
     */
    protected var cachedPreviewSize: Int = 0
    protected lateinit var glideRequestManager: RequestManager
    private lateinit var headerProvider: HeaderProvider
    var mediaDescription: TextView? = null

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reading here puts the values in place before onCreate and view creation. item and
        // accountId stay null when their keys are absent.
        requireArguments().let {
            item = it.getParcelable("KEY_ITEM")
            accountId = it.getParcelable("KEY_USER_ID")
            cachedPreviewSize = it.getInt("KEY_CACHED_PREVIEW_SIZE")
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        glideRequestManager = Glide.with(requireActivity())
        headerProvider = HeaderProvider(requireContext())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mediaDescription = view.findViewById(R.id.media_description)
        insetMediaDescription()
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        insetMediaDescription()
    }

    fun insetMediaDescription() {
        // Returns early before onViewCreated or when the layout has no media_description, so
        // onConfigurationChanged then does nothing.
        val desc = mediaDescription ?: return
        val topInset = DeviceUtils.dpToPx(requireContext(), 70f)
        // Keeps the description clear of the window insets, with an extra top offset
        desc.setMarginInsetUpdateListener(647, 16, Rect(0, topInset, 0, 0))
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_info) {
            val activity = requireActivity()
            val intent = Intent(activity, MediaDetailActivity::class.java)
            intent.putExtra("resource", this.item)
            // Started from the activity, so the result is delivered to the activity's
            // onActivityResult, not to this fragment's.
            activity.startActivityForResult(intent, 9657)
        }
        // Passes the event to the base implementation even after handling the info item, so the
        // return value is whatever the base returns.
        return super.onOptionsItemSelected(item)
    }

    fun loadNetworkThumbnail(targetView: ImageView, @DrawableRes errorDrawableId: Int) {
        // Url for the media item in the cached preview size
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(item, cachedPreviewSize, cachedPreviewSize)
        // Url for the media item in 1920px size, shown once loaded
        val fullSizeUrl = ThumbnailUtils.buildThumbnailUrl(item, 1920, 1920)
        // A null thumbnailUrl still reaches the second let, so Glide is given a null model,
        // reports a failed load and shows the error drawable in the thumbnail slot.
        val thumbnailRequestBuilder = thumbnailUrl?.let { CachingGlideUrl(headerProvider, it, cachedPreviewSize) }.let { cachingUrl ->
            glideRequestManager.load(cachingUrl)
                .error(errorDrawableId)
                .centerInside()
        }

        // Skips the disk cache but allows the memory cache for the large image. The thumbnail
        // request fills the view until this one finishes. SIZE_ORIGINAL with dontTransform decodes
        // at source dimensions without scaling, and a null fullSizeUrl also ends in the error
        // drawable.
        fullSizeUrl?.let { CachingGlideUrl(headerProvider, it, 1920) }.let { cachingUrl ->
            glideRequestManager.load(cachingUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .thumbnail(thumbnailRequestBuilder)
                .error(errorDrawableId)
                .override(Target.SIZE_ORIGINAL)
                .dontTransform()
                .into(targetView)
        }
    }

    /**
     * Implemented by whatever hosts these pages. It lets a page ask whether the toolbox is shown
     * and either set or flip immersive mode.
     */
    interface ToolboxActions {
        fun isToolboxVisible(): Boolean
        fun onRequestImmersiveMode(immersive: Boolean)
        fun toggleImmersiveMode()
    }
}
