/*
 * Which method is valid depends on what target is. onPhotoTap casts it to
 * AttachmentPreviewFragment and value casts it to VEventInstantData, so calling the other method
 * throws ClassCastException.
 */
package com.meltarix.portal.ui.attachment.preview

import biweekly.io.TimezoneInfo
import biweekly.property.ICalProperty
import biweekly.property.RecurrenceDates

import android.widget.ImageView
import io.getstream.photoview.OnPhotoTapListener
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData

import org.dmfs.jems.function.Function

import timber.log.Timber

/**
 * Serves two lambdas: a photo tap listener for an [AttachmentPreviewFragment] and a timezone lookup
 * for the first recurrence date of a [VEventInstantData].
 */
internal class PhotoTapOrTimezoneListener(private val target: Any) : OnPhotoTapListener, Function<Any?, Any?> {

    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val previewFragment = target as AttachmentPreviewFragment

        val photoView = previewFragment.attachmentImageView!!
        val scale = photoView.scale
        val interactionEnabler = previewFragment.activity as? ViewPagerUserInteractionCallback
        // The tap is forwarded with the image view's current scale. If the host activity does not
        // implement ViewPagerUserInteractionCallback, the tap is only logged as an error.
        interactionEnabler?.onPhotoTapped(scale) ?: Timber.e(
            "Ensure that the host of the AttachmentPreviewFragment "
                    + "implements the ViewPagerUserInteractionEnabler"
        )
    }

    override fun value(t: Any?): Any {
        val data = target as VEventInstantData
        // The argument must be a TimezoneInfo, and the result is the timezone it assigns to the
        // event's first RecurrenceDates property.
        val zoneInfo = t as TimezoneInfo
        return zoneInfo.getTimezone(
            data.event.ICalPropertyList(
                RecurrenceDates::class.java
            ).get(0) as ICalProperty
        )
    }
}
