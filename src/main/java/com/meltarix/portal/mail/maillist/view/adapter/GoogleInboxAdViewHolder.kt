/*
 * Shows a Google native ad as a row in the mail list, backed by a NativeAdView that is also the
 * RecyclerView item view. bind takes an ad item or a placeholder, collapses the row for a
 * placeholder, and asks the item's loader for a cached NativeAd by uuid. Only a loaded ad item
 * whose cached ad differs from currentAd fills in the headline, body, advertiser, icon and media.
 * That path then registers the ad with the NativeAdView, expands the row, caps its height and
 * reports the display. disposeResources destroys the NativeAdView when the owner releases the
 * holder.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import com.meltarix.portal.mail.maillist.view.utils.setMaxHeightOnPreDraw
import com.meltarix.portal.model.MessageType
import timber.log.Timber

class GoogleInboxAdViewHolder(
    private val nativeAdView: NativeAdView,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListItemActions: MailListItemActions
) : RecyclerView.ViewHolder(nativeAdView), DisposableInboxAd {

    /**
     * Root layout: its states set the image layout, and its height (0 or WRAP_CONTENT) hides or
     * shows the whole row.
     */
    private val motionLayout: MotionLayout = nativeAdView.findViewById(R.id.root_view)
    private val mediaViewLayout: MediaView = nativeAdView.findViewById(R.id.media_view)
    private val contactBadge: ContactBadge = nativeAdView.findViewById(R.id.contact_badge)
    /**
     * Assigned in init and used in pixels as the corner radius of the main image.
     */
    private val imageCornerRadius: Int

    init {
        // Registers the ad text views with the NativeAdView; bind and the handle methods later
        // cast these same views to TextView.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.txt_ad_subject)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.txt_ad_body)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.txt_ad_from)
        imageCornerRadius = nativeAdView.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
        motionLayout.jumpToState(R.id.rectangle_image)
    }

    /**
     * Ad last bound to this holder; bind compares the cached ad against it so the same ad is not
     * filled in again.
     */
    private var currentAd: NativeAd? = null
    private val mediaImageView = nativeAdView.findViewById<ImageView>(R.id.media_image)
    private val contactBadgeSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)

    /**
     * Builds a letter badge from the advertiser name, or "Google" when it is null, to use as the
     * icon placeholder and error image.
     */
    private fun handleIcon(nativeAd: NativeAd) {
        val backupIconName = nativeAd.advertiser ?: "Google"
        val typedArray = nativeAdView.context.theme.obtainStyledAttributes(
            intArrayOf(com.google.android.material.R.attr.colorSurface)
        )
        // Reads the theme's colorSurface, with red as the fallback, and passes it to the badge
        // drawable as its third argument.
        val colorError = typedArray.getColor(0, Color.RED)
        typedArray.recycle()
        val backupDrawable: Drawable =
            contactBadgeHelper.generateCharacterDrawable(
                backupIconName,
                contactBadgeHelper.generateContactColor(backupIconName),
                colorError,
                contactBadgeSize
            )

        // With an icon, the badge's front image is registered as iconView once and Coil loads the
        // icon uri, or the icon drawable if the uri is null. Without an icon, iconView is cleared
        // and the letter badge is shown directly.
        if (nativeAd.icon != null) {
            nativeAdView.iconView ?: run {
                nativeAdView.iconView = contactBadge.frontImage
            }
            (nativeAdView.iconView as ImageView).load(nativeAd.icon?.uri ?: nativeAd.icon?.drawable) {
                placeholder(backupDrawable)
                error(backupDrawable)
            }
        } else {
            nativeAdView.iconView = null
            contactBadge.setFrontImageDrawable(backupDrawable)
        }
    }

    private fun handleMediaContent(showVisuals: Boolean, unifiedNativeAd: NativeAd) {
        val mediaContent = unifiedNativeAd.mediaContent
        val mainImage = mediaContent?.mainImage
        // Portrait media (aspect ratio below 1) is not shown
        if (!showVisuals || (mainImage == null || mediaContent == null || mediaContent.aspectRatio < 1f)) {
            nativeAdView.mediaView = null
            motionLayout.jumpToState(R.id.no_image)
        } else {
            // The MediaView is registered, and its content set, only while no media view is set on
            // the NativeAdView.
            nativeAdView.mediaView ?: run {
                nativeAdView.mediaView = mediaViewLayout
                mediaViewLayout.setMediaContent(mediaContent)
            }

            motionLayout.jumpToState(
                if (mediaContent.aspectRatio == 1f) R.id.square_image else R.id.rectangle_image
            )

            // The main image goes into a separate ImageView with rounded corners and a placeholder
            // until Coil finishes loading.
            mediaImageView.load(mainImage) {
                transformations(RoundedCornersTransformation(imageCornerRadius))
                placeholder(R.drawable.smadi_image_placeholder)
            }
        }
    }

    fun bind(mail: MailListItem?) {
        Timber.d("Bind Google Ad")
        // A null item binds nothing. Any type other than the two ad item types throws
        // IllegalArgumentException.
        mail?.let {
            val adProperties = if (mail is MailListGoogleInboxAdItem) {
                PibaAdProperties(
                    mail.accountId,
                    mail.folderId,
                    MessageType.GOOGLE.text,
                    mail.id,
                    mail.uuid,
                    mail.adUnitId,
                    mail.showVisuals
                )
            } else if (mail is MailListGoogleInboxAdItemPlaceholder) {
                PibaAdProperties(
                    mail.accountId,
                    mail.folderId,
                    MessageType.GOOGLE.text,
                    mail.id,
                    mail.uuid,
                    mail.adUnitId,
                    mail.showVisuals
                )
            } else {
                throw IllegalArgumentException("The type of mail list time is incorrect")
            }

            // Placeholders stay collapsed until a loaded ad is bound
            if (mail is MailListGoogleInboxAdItemPlaceholder) {
                hideView()
            }

            val googleAdLoader = getGoogleInboxAdLoader(mail)

            // When no ad is cached for this uuid, nothing more happens, so a placeholder row stays
            // collapsed.
            val cachedAd = googleAdLoader.getCached(adProperties.uuid)

            if (cachedAd != null) {
                // A placeholder with a cached ad still is not filled in; only the loaded ad item
                // type expands the row.
                if (currentAd != cachedAd && mail is MailListGoogleInboxAdItem) {
                    currentAd = cachedAd
                    Timber.d("New Google Ad: $cachedAd")

                    nativeAdView.headlineView.let { textView ->
                        (textView as TextView).text = cachedAd.headline
                    }

                    handleBody(cachedAd)
                    handleAdvertiser(cachedAd)
                    handleIcon(cachedAd)
                    handleMediaContent(adProperties.showVisuals, cachedAd)

                    // Called after all asset views are filled, so the NativeAdView is handed the
                    // same ad whose content they show.
                    nativeAdView.setNativeAd(cachedAd)

                    showView()
                    // Expands first with WRAP_CONTENT, then limits the height to the dimen
                    // mail_list_item_piba_max_height once the layout is measured.
                    adjustViewMaxHeight()
                    mailListItemActions.inboxAdDisplayed(mail)
                } else {
                    Timber.d("Still showing Google placeholder")
                }
            }
        }
    }

    /**
     * Uses the same type dispatch as bind, so both throw for the same wrong types.
     */
    private fun getGoogleInboxAdLoader(item: MailListItem): GoogleInboxAdLoader {
        return if (item is MailListGoogleInboxAdItem) {
            item.googleInboxAdLoader
        } else if (item is MailListGoogleInboxAdItemPlaceholder) {
            item.googleInboxAdLoader
        } else {
            throw IllegalArgumentException("The type of mail list time is incorrect")
        }
    }

    private fun handleAdvertiser(unifiedNativeAd: NativeAd) {
        if (unifiedNativeAd.advertiser != null) {
            nativeAdView.advertiserView.let { adView ->
                (adView as TextView).text = unifiedNativeAd.advertiser
            }
            // INVISIBLE, not GONE, keeps the text's space in the layout when the advertiser is
            // missing.
            nativeAdView.advertiserView?.visibility = View.VISIBLE
        } else {
            nativeAdView.advertiserView?.visibility = View.INVISIBLE
        }
    }

    private fun handleBody(unifiedNativeAd: NativeAd) {
        if (unifiedNativeAd.body != null) {
            nativeAdView.bodyView.let { bodyView ->
                (bodyView as TextView).text = unifiedNativeAd.body
            }
            // As with the advertiser, a missing body is made INVISIBLE so the row layout keeps its
            // shape.
            nativeAdView.bodyView?.visibility = View.VISIBLE
        } else {
            nativeAdView.bodyView?.visibility = View.INVISIBLE
        }
    }

    private fun showView() {
        motionLayout.layoutParams = motionLayout.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun adjustViewMaxHeight() {
        motionLayout.setMaxHeightOnPreDraw(
            motionLayout.resources.getDimensionPixelSize(R.dimen.mail_list_item_piba_max_height)
        )
    }

    private fun hideView() {
        // A height of 0 keeps the row in the list but takes no space; only showView undoes this.
        motionLayout.layoutParams = motionLayout.layoutParams.apply {
            height = 0
        }
    }

    /**
     * Destroys the native ad view; the holder's owner decides when to call this.
     */
    override fun disposeResources() {
        nativeAdView.destroy()
    }
}
