/*
 * Builds one Glide RequestOptions for thumbnails at construction: center-crop plus rounded
 * corners, and RGB_565 decoding for bitmaps and GIFs on devices not judged high end. The three
 * thumbnail sizes come from dimension resources, rounded to whole pixels.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.onlinestorage.module.R
import kotlin.math.roundToInt

/**
 * Provider for RequestOptions for glide image loading and transcoding of thumbnails.
 *
 */
class ThumbnailFileProvider(val context: Context) {

    /**
     * getDimension returns pixels as a float; roundToInt turns 47.5 into 48.
     */
    val listThumbSize =
        context.resources.getDimension(R.dimen.cloud_file_thumb_size).roundToInt()
    val gridThumbSize =
        context.resources.getDimension(R.dimen.cloud_file_grid_thumb_size).roundToInt()

    val timelineThumbSize =
        context.resources.getDimension(R.dimen.cloud_timeline_grid_thumb_size).roundToInt()

    val requestOptions: RequestOptions

    init {
        val currentRuntime = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Weaker devices decode thumbnails with a reduced color format.
        val isHighEndDevice = if (currentRuntime.isLowRamDevice ||
            Runtime.getRuntime().availableProcessors() < PROCESSORS_COUNT_THRESHOLD_FOR_SPEED ||
            (currentRuntime.memoryClass < 64 * 3)
        ) {
            // Any one failing check is enough: the low-RAM flag, fewer than 4 cores, or a memory
            // class under 192 MB. getMemoryInfo is then skipped.
            false
        } else {
            val memoryInfo = ActivityManager.MemoryInfo()
            currentRuntime.getMemoryInfo(memoryInfo)
            // totalMem is in bytes and is divided by one million, not 1024², so 3,000,000,000
            // bytes gives 3000 and passes.
            val totalRAM = memoryInfo.totalMem / 1000000

            // Devices need at least 3 GB memory to count as high end.
            totalRAM >= 3000
        }

        // This is a resource ID; getDimensionPixelSize turns it into pixels below.
        val cornerRadius = R.dimen.cloud_listitem_grid_radius

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
        requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(),
                RoundedCorners(context.resources.getDimensionPixelSize(cornerRadius))))

        if (!isHighEndDevice) {
            // set changes this RequestOptions in place, which is why its return value can be
            // dropped.
            requestOptions.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
        }
    }
    companion object {
        /**
         * Below this processor count, a device is not treated as high end.
         */
        private const val PROCESSORS_COUNT_THRESHOLD_FOR_SPEED = 4
    }
}
