package com.meltarix.portal.android.onlinestorage.glide

import android.graphics.drawable.Drawable

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils

/**
 * Builds the Glide requests of a list's thumbnails: square thumbnails of the given size, cropped,
 * with rounded corners and the placeholder shown while they load. Requests are tied to the
 * fragment's lifecycle.
 */
class ListGlideRequestBuilderProvider(
    fragment: Fragment,
    @DrawableRes val placeholderResId: Int,
    @DimenRes thumbnailSizeResId: Int,
    @DimenRes cornerRadiusResId: Int,
    private val isHighPerformingDevice: Boolean,
) {
    val requestManager: RequestManager = Glide.with(fragment)

    private val thumbnailSize = fragment.resources.getDimensionPixelSize(thumbnailSizeResId)

    private val cornerRadius = fragment.resources.getDimensionPixelSize(cornerRadiusResId)

    fun provideGlideRequestBuilder(resource: Resource): RequestBuilder<Drawable> =
        requestManager
            .load(ThumbnailUtils.buildThumbnailUrl(resource, thumbnailSize, thumbnailSize))
            .placeholder(placeholderResId)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))

    /**
     * With lowResFirst on a high-performing device, a quarter-size thumbnail shows until the full
     * one has loaded.
     */
    fun provideGlideRequestBuilderWithLowResThumbnail(resource: Resource, lowResFirst: Boolean): RequestBuilder<Drawable> {
        val builder = provideGlideRequestBuilder(resource)
        if (!lowResFirst || !isHighPerformingDevice) {
            return builder
        }
        val lowResSize = (thumbnailSize / 4).coerceAtLeast(1)
        return builder.thumbnail(
            requestManager
                .load(ThumbnailUtils.buildThumbnailUrl(resource, lowResSize, lowResSize))
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
        )
    }
}
