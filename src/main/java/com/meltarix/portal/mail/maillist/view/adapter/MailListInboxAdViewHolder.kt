/*
 * Binds one inbox advertisement item into a mail list row: sender, subject, preview, read or
 * unread styling, a news or advertisement label, an optional trusted seal, a contact badge, and
 * zero, one or several ad images. bind is the entry point. It stores the item in currentItem, sets
 * the row click, then calls decorateNMAMessage and loadPGAImages, which decide which views are
 * visible. The opt-out icon's click listener is installed later by a posted runnable that reads
 * currentItem, so a click reports whichever item was bound most recently. getItemDetails exposes
 * position and key for selection tracking.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.size.Scale

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.DibaPGAView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType

import kotlin.math.max
import kotlin.math.min

class MailListInboxAdViewHolder(
    private val binding: MailListInboxItemBinding,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val itemClickCallback: ((ShoppingListItemClickType) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind. It is read at click time by the listener that
     * TouchAreaDelegatorRunnable installs.
     */
    private var currentItem: MailListInboxAdItem? = null
    private val context = itemView.context

    private val contactBadgeSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    /**
     * maxWidth is the smaller of the fixed cap and the space left beside the badge. For example,
     * on a 1080px screen with start margin 48, badge 120, padding 32 and end margin 48, the space
     * is 832, so a 900 cap gives 832.
     */
    private val pgaDisplaySettings = PGAOptions.DisplaySettings(
        minHeight = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_min_height),
        maxHeight = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_max_height),
        maxWidth = min(
            itemView.resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_max_width_sum),
            itemView.resources.displayMetrics.widthPixels -
                    itemView.resources.getDimensionPixelSize(R.dimen.mail_list_item_margin_start) -
                    itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size) -
                    itemView.resources.getDimensionPixelSize(R.dimen.mail_list_item_default_padding) -
                    itemView.resources.getDimensionPixelSize(R.dimen.mail_list_item_margin_end),
        ),
        paddingPx = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_diba_pga_padding),
    )

    /**
     * The fallback drawable shows while the avatar loads and again if loading fails. Crossfade is
     * off, so the image appears without a fade.
     */
    private fun loadPictureToContactBadge(uri: String?, fallbackDrawable: Drawable) {
        val iv: ImageView = binding.contactBadge.frontImage
        iv.context.imageLoader.enqueue(
            ImageRequest.Builder(iv.context)
                .data(uri)
                .target(iv)
                .apply {
                    size(width = contactBadgeSize, height = contactBadgeSize)
                    placeholder(fallbackDrawable)
                    error(fallbackDrawable)
                    crossfade(false)
                }
                .build(),
        )
    }

    /**
     * The item is cast unchecked, so any MailListItem other than MailListInboxAdItem throws
     * ClassCastException here.
     */
    fun bind(mailListItem: MailListItem, animationDetails: ContactBadgeAnimationDetails?) = with(binding) {
        val mail = mailListItem as MailListInboxAdItem
        val iconUri = mail.iconUri
        currentItem = mail

        itemView.setOnClickListener {
            // Email-ad items shown by an adapter other than MailListAdapter go to the shopping
            // callback, and nothing happens if that callback is null. Every other case goes to
            // itemClicked with the position read at click time.
            if (mail.mailType == MessageType.EMAIL_AD.text && bindingAdapter !is MailListAdapter) {
                itemClickCallback?.invoke(ShoppingListItemClickType.OrderInboxAdClick(mailListItem))
            } else {
                mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition)
            }
        }

        txtSubject.text = mail.subject
        txtMessage.text = mail.previewText
        // GONE rather than INVISIBLE, so an empty preview takes no space in the row.
        txtMessage.visibility = if (mail.previewText.isNotEmpty()) View.VISIBLE else View.GONE

        // These resets are needed because holders are recycled. decorateNMAMessage turns
        // clickability back on only when an opt-out uri exists.
        iconNMAImageView.isClickable = false
        contactBadge.setOnClickListener(null)

        decorateNMAMessage(mail, animationDetails)

        // The seal shows only when there is an icon uri and no avatar uri. When an avatar exists,
        // decorateContactBadge shows it in the badge instead. The icon uri is URL-decoded before
        // loading.
        if (!TextUtils.isEmpty(iconUri) && TextUtils.isEmpty(mail.avatarIconUri)) {
            trustedSeal.visibility = View.VISIBLE
            trustedSeal.load(Uri.decode(iconUri)) {
                crossfade(false)
                scale(Scale.FIT)
            }
        } else {
            trustedSeal.visibility = View.GONE
        }

        loadPGAImages(mail)
    }

    private fun decorateNMAMessage(mailListItem: MailListInboxAdItem, animationDetails: ContactBadgeAnimationDetails?) = with(binding) {
        val isUnreadEmail = !mailListItem.isRead()
        decorateReadUnreadStatus(isUnreadEmail)

        txtFrom.visibility = View.VISIBLE
        txtFrom.text = mailListItem.sender
        // Called on every bind, so rebinding the same item reports it as displayed again.
        mailListItemActions.inboxAdDisplayed(mailListItem)

        if (MessageType.isNews(mailListItem.mailType)) {
            txtDate.setText(R.string.news_label)
        } else {
            txtDate.setText(R.string.advertisement_label)
        }

        if (mailListItem.optOutUri.isNullOrEmpty()) {
            iconNMAImageView.visibility = View.GONE
        } else {
            iconNMAImageView.visibility = View.VISIBLE
            iconNMAImageView.isClickable = true
            expandTrustedBrandTouchArea()
        }

        decorateContactBadge(mailListItem)
        contactBadge.visibility = View.VISIBLE

        // Without animation details, the badge keeps whichever face an earlier bind left it
        // showing.
        animationDetails?.let {
            contactBadge.decideFlip(
                isInit = false,
                isFlipped = animationDetails.isShowingRear,
                isAnimate = animationDetails.shouldAnimate,
            )
        }
    }

    /**
     * Both branches set all four text views, so a recycled row never keeps the previous item's
     * style.
     */
    private fun decorateReadUnreadStatus(isUnreadEmail: Boolean) = with(binding) {
        if (isUnreadEmail) {
            txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
            txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
        } else {
            txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
            txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
        }
    }

    /**
     * Expands the touch area of the trusted brand image by installing a [TouchDelegate]
     * on its parent view.
     */
    private fun expandTrustedBrandTouchArea() {
        // The parent is only a ViewParent, and only a View can hold a TouchDelegate. Posting
        // defers the hit-rect read until after the current pass, so the icon's bounds come from
        // layout rather than from mid-bind state.
        val view = binding.iconNMAImageView.parent
        if (view is View) {
            view.post(TouchAreaDelegatorRunnable(context, view))
        }
    }

    private inner class TouchAreaDelegatorRunnable(private val context: Context, private val parentView: View) : Runnable {

        /**
         * The hit rect is in parent coordinates. Its top is pinned to 0, and its left, right and
         * bottom grow by 20dp. At 2x density that is 40px, so (100,30,148,78) becomes
         * (60,0,188,118). The new delegate replaces any delegate the parent already had.
         */
        override fun run() {
            val rect = Rect()
            binding.iconNMAImageView.getHitRect(rect)

            val outsideTouchArea = DeviceUtils.dpToPx(context, 20f)
            rect.top = 0
            rect.right += outsideTouchArea
            rect.left -= outsideTouchArea
            rect.bottom += outsideTouchArea

            val touchDelegate = TouchDelegate(rect, binding.iconNMAImageView)
            parentView.touchDelegate = touchDelegate

            // The listener reads currentItem at click time rather than capturing an item. The
            // non-null assertion holds because bind sets currentItem before this runnable is
            // posted.
            binding.iconNMAImageView.setOnClickListener {
                mailListItemActions.inboxAdTrustedBrandClicked(currentItem!!)
            }
        }
    }

    private fun decorateContactBadge(mail: MailListInboxAdItem) {
        val iconUri = mail.avatarIconUri
        // The theme's colorSurface, or black if it is unset, becomes the letter color of the
        // fallback drawable. The TypedArray must be recycled only after the color has been read.
        val ta = context.theme.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorSurface))
        val textColor = ta.getColor(0, Color.BLACK)
        ta.recycle()

        loadPictureToContactBadge(
            uri = iconUri,
            fallbackDrawable = contactBadgeHelper.generateCharacterDrawable(
                mail.sender,
                mail.contactColor,
                textColor,
                contactBadgeSize,
            ),
        )
    }

    private fun loadPGAImages(mailListItem: MailListInboxAdItem) = with(binding) {
        val pgaOptions = PGAOptions.fromImageList(mailListItem.images, pgaDisplaySettings)

        // The template comes from the image list and the display settings. TextOnly hides both
        // image areas, SquareImage uses only the first image, and MultiImage fills the container.
        when (pgaOptions.template) {
            PGAOptions.Template.TextOnly -> {
                squarePgaImage.visibility = View.GONE
                pgaContainer.visibility = View.GONE
            }
            PGAOptions.Template.SquareImage -> {
                squarePgaImage.visibility = View.VISIBLE
                loadToView(
                    image = pgaOptions.images.first(),
                    view = squarePgaImage,
                    pos = 0,
                    mailListItem = mailListItem,
                )
                pgaContainer.visibility = View.GONE
            }
            PGAOptions.Template.MultiImage -> {
                squarePgaImage.visibility = View.GONE
                pgaContainer.visibility = View.VISIBLE
                updatePGAImages(pgaContainer, pgaOptions, mailListItem)
            }
        }
    }

    /**
     * Reuses existing children, creates any that are missing and removes any surplus, so the
     * container ends with exactly one child per image. For example, with 2 images and 4 children,
     * indices 0 and 1 are reloaded, and removeViewAt(2) runs twice.
     */
    private fun updatePGAImages(
        container: LinearLayout,
        pgaOptions: PGAOptions,
        mailListItem: MailListInboxAdItem,
    ) {
        val childCount = max(pgaOptions.images.size, container.childCount)
        for (i in 0 until childCount) {
            if (i < pgaOptions.images.size) {
                val view = if (i < container.childCount) {
                    container[i] as DibaPGAView
                } else {
                    DibaPGAView(container.context).also { dibaPGAView ->
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The margin goes only between images, never before the first. A reused
                        // child keeps the margin it got at creation, and that margin stays correct
                        // because its index does not change.
                        layoutParams.marginStart = if (i == 0) 0 else pgaDisplaySettings.paddingPx
                        dibaPGAView.layoutParams = layoutParams
                        container.addView(dibaPGAView)
                    }
                }
                loadToView(pgaOptions.images[i], view, i, mailListItem)
            } else {
                // Surplus views shift down after each removal, so always remove the first one past the images
                container.removeViewAt(pgaOptions.images.size)
            }
        }
    }

    /**
     * Loads the image at its scaled pixel size. The view is clickable only when clickUrl is
     * non-empty. Otherwise both the listener and clickability are cleared, so a recycled view
     * cannot fire a click for an earlier ad. pos is passed through as the image index.
     */
    private fun loadToView(
        image: PGAOptions.ScaledInboxAdImage,
        view: DibaPGAView,
        pos: Int,
        mailListItem: MailListItem,
    ) {
        view.loadImage(image.image.url, image.size.widthPx, image.size.heightPx)
        if (image.image.clickUrl.isNotEmpty()) {
            view.setOnClickListener {
                mailListItemActions.onAdImageClicked(mailListItem, image.image, pos)
            }
        } else {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    /**
     * Position is layoutPosition. The key is the id of the item at that position in
     * MailListAdapter's current list, or -1 when the holder has no adapter.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
        return object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = layoutPosition
            override fun getSelectionKey(): Long = if (bindingAdapter != null) (bindingAdapter as MailListAdapter).currentList[layoutPosition].id else -1L
        }
    }
}
