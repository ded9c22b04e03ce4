/*
 * Fills one mail-list row with an in-house inbox ad and wires its taps to an
 * InboxAdActionsListener. The companion create inflates the row, and bind then resets every view
 * from the given item, because RecyclerView recycles holders. bind sets text and read styles,
 * loads the avatar and seal images with Coil, and picks an image layout from
 * PGAOptions.fromImageList. bind also stores the ad in currentItem and posts a
 * TouchAreaDelegatorRunnable. That runnable later reads currentItem when the opt-out icon is
 * tapped, so bind must run first. currentItemId feeds itemDetails for selection tracking.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.load
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.size.Scale
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.databinding.MailListInhouseInboxItemBinding
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdImage
import com.meltarix.portal.android.mail.advertising.presentation.contract.InboxAdActionsListener
import com.meltarix.portal.android.mail.mailutils.inboxad.CharacterDrawableFactory
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import kotlin.math.max
import kotlin.math.min

/**
 * Holder for one ad row; clicks go to itemClickCallback or to inboxAdActionsListener, depending on
 * the ad's mailType.
 */
class MailListInboxAdViewHolder(
    private val binding: MailListInhouseInboxItemBinding,
    private val inboxAdActionsListener: InboxAdActionsListener,
    private val characterDrawableFactory: CharacterDrawableFactory,
    private val itemClickCallback: ((item: MailListItem) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by every bind and read by the opt-out icon listener, whose !! assumes a bind has already
     * happened.
     */
    private var currentItem: InHouseAd? = null
    /**
     * Stays RecyclerView.NO_ID until the first bind; after that it serves as the selection key.
     */
    var currentItemId: Long = RecyclerView.NO_ID

    private val context: Context = binding.root.context

    /**
     * Shared by the character drawable and the Coil size, so the avatar and its placeholder match.
     */
    private val contactBadgeSize: Int = context.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)

    /**
     * Computed once per holder from the screen width, so it does not follow later width changes.
     * For example, a width of 1080 px minus margins and a badge totalling 80 px leaves 1000 px,
     * and maxWidthPx becomes the smaller of the summed-width dimension and 1000.
     */
    private val pgaDisplaySettings: PGAOptions.DisplaySettings = context.resources.run {
        val marginStart = getDimensionPixelSize(R.dimen.mail_list_item_margin_start)
        val contactBadgeSize = getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
        val contentPadding = getDimensionPixelSize(R.dimen.inhouse_mail_list_item_default_padding)
        val marginEnd = getDimensionPixelSize(R.dimen.inhouse_mail_list_item_margin_end)

        val maxWidth = displayMetrics.widthPixels - marginStart - contactBadgeSize - contentPadding - marginEnd
        PGAOptions.DisplaySettings(
            minHeightPx = getDimensionPixelSize(R.dimen.inhouse_mail_list_diba_pga_min_height),
            maxHeightPx = getDimensionPixelSize(R.dimen.inhouse_mail_list_diba_pga_max_height),
            maxWidthPx = min(getDimensionPixelSize(R.dimen.inhouse_mail_list_diba_pga_max_width_sum), maxWidth),
            paddingPx = getDimensionPixelSize(R.dimen.inhouse_mail_list_diba_pga_padding),
        )
    }

    /**
     * Each read builds a fresh object; getPosition returns RecyclerView.NO_POSITION while the
     * holder is not bound to an adapter position.
     */
    val itemDetails: ItemDetailsLookup.ItemDetails<Long>
        get() = object : ItemDetailsLookup.ItemDetails<Long>() {

            override fun getPosition(): Int = bindingAdapterPosition

            override fun getSelectionKey(): Long = currentItemId
        }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    @Suppress("LongMethod", "CyclomaticComplexMethod", "LabeledExpression")
    fun bind(item: MailListItem, contactBadgeAnimationDetails: ContactBadgeAnimationDetails) {
        val container = binding.root

        val contactBadge: ContactBadge = binding.contactBadge
        val iconNMAImageView: ImageView = binding.iconNMAImageView
        val pgaContainer: LinearLayout = binding.pgaContainer
        val squarePgaImage: DibaPGAView = binding.squarePgaImage
        val txtAdLabel: TextView = binding.txtAdLabel
        val txtFrom: MaterialTextView = binding.txtFrom
        val ad = item as InHouseAd

        val trustedSealImageUrl = ad.iconUri
        currentItem = ad
        currentItemId = item.id

        // An "emailAd" item goes to itemClickCallback only when one was supplied; every other case
        // reports onAdClicked.
        container.setOnClickListener {
            if ((ad as MailListContentItem).mailType == "emailAd" && itemClickCallback != null) {
                itemClickCallback.invoke(item)
            } else {
                inboxAdActionsListener.onAdClicked(item as Ad)
            }
        }

        val txtSubject = binding.txtSubject
        val trustedSeal = binding.trustedSeal

        txtSubject.text = ad.subject

        val txtMessage = binding.txtMessage
        txtMessage.text = ad.previewText
        // Collapsing the empty preview keeps the row from reserving a blank line.
        txtMessage.visibility = if (ad.previewText.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Reset first, so a recycled row loses an earlier opt-out click state unless this ad
        // re-enables it below.
        iconNMAImageView.isClickable = false
        contactBadge.setOnClickListener(null)
        if (!ad.isRead) {
            txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
            txtAdLabel.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
        } else {
            txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
            txtAdLabel.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
        }
        txtFrom.visibility = View.VISIBLE
        txtFrom.text = ad.sender

        // Fires on every bind, so a row that scrolls back into view reports its display again.
        inboxAdActionsListener.onAdDisplayed(ad)

        val mailType = (ad as MailListContentItem).mailType
        if (mailType == "emailNews") {
            txtAdLabel.setText(R.string.inhouse_news_label)
        } else {
            txtAdLabel.setText(R.string.inhouse_advertisement_label)
        }

        // TextUtils.isEmpty is true for both null and "", so either value hides the icon.
        if (TextUtils.isEmpty(ad.optOutUri)) {
            iconNMAImageView.visibility = View.GONE
        } else {
            iconNMAImageView.visibility = View.VISIBLE
            iconNMAImageView.isClickable = true
            when (val parent = iconNMAImageView.parent) {
                is View -> {
                    // Posted to the parent so the icon's hit rect is read after layout has
                    // measured it.
                    parent.post(TouchAreaDelegatorRunnable(context, parent))
                }
                else -> Unit
            }
        }

        val avatarIconUri = ad.avatarIconUri

        // Used as both the placeholder and the error image, so the badge shows a character
        // drawable whenever the avatar is missing or fails to load.
        val animalDrawable = characterDrawableFactory.generateCharacterDrawable(
            ad.contactColor,
            ad.sender,
            characterDrawableFactory.generateOnContactColor(),
            contactBadgeSize,
        )
        contactBadge.frontImage.load(avatarIconUri) {
            placeholder(animalDrawable.asImage())
            error { animalDrawable.asImage() }
            crossfade(enable = false)
            size(contactBadgeSize)
        }
        contactBadge.isVisible = true

        contactBadge.decideFlip(
            false,
            contactBadgeAnimationDetails.isShowingRear,
            contactBadgeAnimationDetails.shouldAnimate,
        )

        // The seal shows only when an icon URI exists and there is no avatar; Uri.decode removes
        // percent-encoding before the URI is loaded.
        if (!TextUtils.isEmpty(trustedSealImageUrl) && TextUtils.isEmpty(ad.avatarIconUri)) {
            trustedSeal.visibility = View.VISIBLE
            val uri = Uri.decode(trustedSealImageUrl)
            val imageLoader = SingletonImageLoader.get(trustedSeal.context)
            val request = ImageRequest.Builder(trustedSeal.context).apply {
                data(uri)
                target(trustedSeal)
                crossfade(enable = false)
                scale(Scale.FIT)
            }.build()
            imageLoader.enqueue(request)
        } else {
            trustedSeal.visibility = View.GONE
        }

        val adImages: List<AdImage> = ad.images
        val paddingPx = pgaDisplaySettings.paddingPx

        // The template decides which of the three branches below runs and how each image is scaled
        // within pgaDisplaySettings.
        val template = PGAOptions.fromImageList(adImages, pgaDisplaySettings)

        val images = template.images
        val templateName = template.template

        when (templateName) {
            PGAOptions.Template.MultiImage -> {
                squarePgaImage.visibility = View.GONE
                pgaContainer.visibility = View.VISIBLE

                // Loops over whichever is larger, the image count or the existing child count, so
                // views are reused, added or removed in a single pass. For example, 2 images and 4
                // children reuse indices 0 and 1, then remove at index 2 twice, leaving 2
                // children.
                val viewCount = max(images.size, pgaContainer.childCount)
                for (index in 0 until viewCount) {
                    if (index < images.size) {
                        val pgaView = if (index < pgaContainer.childCount) {
                            pgaContainer[index] as DibaPGAView
                        } else {
                            DibaPGAView(pgaContainer.context).also {
                                it.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                ).also {
                                    // Only views after the first get a paddingPx gap. The margin
                                    // is set only when a view is created, so a reused view keeps
                                    // its earlier margin.
                                    it.marginStart = when (index) {
                                        0 -> 0
                                        else -> paddingPx
                                    }
                                }
                                pgaContainer.addView(it)
                            }
                        }
                        val scaledImageData = images[index]
                        // The arguments are passed in the order width, URL, height.
                        pgaView.loadImage(
                            scaledImageData.size.widthPx,
                            scaledImageData.image.url,
                            scaledImageData.size.heightPx,
                        )

                        // An image with a non-empty clickUrl reports onAdImageClicked; otherwise
                        // the tap counts as a click on the whole ad.
                        pgaView.setOnClickListener {
                            val clickUrl = scaledImageData.image.clickUrl
                            if (clickUrl.isNotEmpty()) {
                                inboxAdActionsListener.onAdImageClicked(item as Ad, scaledImageData.image)
                            } else {
                                inboxAdActionsListener.onAdClicked(item as Ad)
                            }
                        }
                    } else {
                        // Surplus views shift down after each removal, so the first surplus index is removed every time
                        pgaContainer.removeViewAt(images.size)
                    }
                }
            }
            PGAOptions.Template.SquareImage -> {
                squarePgaImage.visibility = View.VISIBLE
                // first() requires this template to carry at least one image; with an empty list
                // it throws NoSuchElementException.
                val scaledImage = images.first()
                squarePgaImage.loadImage(scaledImage.size.widthPx, scaledImage.image.url, scaledImage.size.heightPx)

                squarePgaImage.setOnClickListener {
                    val clickUrl = scaledImage.image.clickUrl
                    if (clickUrl.isNotEmpty()) {
                        inboxAdActionsListener.onAdImageClicked(item as Ad, scaledImage.image)
                    } else {
                        inboxAdActionsListener.onAdClicked(item as Ad)
                    }
                }

                // The container is hidden, but its children are kept for reuse by a later
                // MultiImage bind.
                pgaContainer.visibility = View.GONE
            }
            PGAOptions.Template.TextOnly -> {
                squarePgaImage.visibility = View.GONE
                pgaContainer.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        fun create(
            parent: ViewGroup,
            characterDrawableFactory: CharacterDrawableFactory,
            inboxAdActionsListener: InboxAdActionsListener,
            itemClickCallback: ((item: MailListItem) -> Unit)?,
        ): MailListInboxAdViewHolder = MailListInboxAdViewHolder(
            MailListInhouseInboxItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            inboxAdActionsListener,
            characterDrawableFactory,
            itemClickCallback,
        )
    }

    /**
     * Widens the tappable area of the opt-out icon through its parent and installs the icon's
     * click handler.
     */
    inner class TouchAreaDelegatorRunnable(
        private val context: Context,
        private val parentView: View,
    ) : Runnable {
        override fun run() {
            val binding = this@MailListInboxAdViewHolder.binding
            val clickAreaRect = Rect()
            val view = binding.iconNMAImageView
            view.getHitRect(clickAreaRect)
            // Grows the hit area by 20 dp on each side it extends.
            val increaseTouchAreaPx = DeviceUtils.dpToPx(context, 20f)
            // Setting top to 0 stretches the hit area up to the parent's top edge. For example, if
            // 20 dp comes to 60 px, the rect (100,30,140,70) becomes (40,0,200,130).
            clickAreaRect.top = 0
            clickAreaRect.right += increaseTouchAreaPx
            clickAreaRect.left -= increaseTouchAreaPx
            clickAreaRect.bottom += increaseTouchAreaPx

            // A view holds one TouchDelegate, so each bind replaces the parent's previous one.
            val touchDelegate = TouchDelegate(clickAreaRect, view)
            parentView.touchDelegate = touchDelegate

            // Installed only when the runnable runs, so icon taps are handled only after the post
            // has executed.
            view.setOnClickListener {
                inboxAdActionsListener.onInboxAdTrustedBrandClicked(currentItem!!)
            }
        }
    }
}
