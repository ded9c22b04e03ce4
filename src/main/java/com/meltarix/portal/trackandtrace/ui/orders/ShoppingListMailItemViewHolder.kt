/*
 * Binds one mail of the shopping list to its row views and tracks the asynchronous work started
 * for that row. The constructor looks up every child view once. loadPictureToCheckbox queues
 * contact badge image requests and keeps their handles. disposeResources cancels those handles,
 * the trusted image requests and the contact URI subscription, so pending work for the row stops
 * when it is released or rebound. starAction reports a favourite toggle through itemClickCallback
 * and flips the star icon at once.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable
import com.meltarix.portal.mail.maillist.view.adapter.StarAccessibilityMenuHandler
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.ArrayList

internal class ShoppingListMailItemViewHolder(
    itemView: View,
    val contactBadgeHelper: ContactBadgeHelper,
    private val trustedLogoImageLoader: ImageLoader,
    internal val showAttachmentInMailList: Boolean,
    internal val attachmentClickListener: MailListAttachmentView.ClickListener,
    val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    internal val mailTimeFormatter: MailTimeFormatter,
) : RecyclerView.ViewHolder(itemView), DisposableViewHolder {

    /**
     * Badge size in pixels, read from resources; contact images are requested at this size.
     */
    internal val contactBadgeSize = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    /**
     * Handles of the requests queued by loadPictureToCheckbox; only disposeResources empties this
     * list.
     */
    private val imageLoadDisposables = ArrayList<Disposable>()
    /**
     * Not filled in this class, but disposed and cleared together with the contact image handles.
     */
    internal val trustedImageLoadDisposables = ArrayList<Disposable>()
    /**
     * Pending contact URI subscription, if any; the isDisposed check in disposeResources keeps it
     * from being disposed twice.
     */
    internal var contactUriDisposable: ConsumerSingleObserver<Optional<Uri?>>? = null
    internal val subjectTextView: TextView = itemView.findViewById(R.id.txtSubject)
    internal val fromTextView: TextView = itemView.findViewById(R.id.txtFrom)
    internal val previewTextView: TextView = itemView.findViewById(R.id.txtMessage)
    internal val answeredIconView: ImageView = itemView.findViewById(R.id.imgAnsweredIcon)
    internal val forwardedIconView: ImageView = itemView.findViewById(R.id.imgForwardedIcon)
    internal val statusIconView: ImageView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.imgSyncFailed)
    internal val dateTextView: TextView = itemView.findViewById(R.id.txtDate)
    internal val priorityIconView: ImageView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.imgPriorityIcon)
    internal val starredIconView: ImageView = itemView.findViewById(R.id.imgStarredIcon)
    internal val trustedSealIconView: ImageView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.trustedSeal)
    internal val contactBadgeView: ContactBadge = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.contactBadge)
    internal val isEncryptedIconView: ImageView = itemView.findViewById(R.id.pgpIcon)
    internal val attachmentIconView: ImageView = itemView.findViewById(R.id.imgAttachmentIcon)
    internal val inlineAttachmentsView: MailListAttachmentView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.inlineAttachmentsView)
    internal val fourthRowLinearLayout : LinearLayout = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.fourthRowLinearLayout)
    internal val discountOfferLayout : ComposeView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.discountOfferLayout)
    internal val trustedImagesRowLinearLayout: LinearLayout = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.trustedImagesRowLinearLayout)
    internal val customFolderNameOfCategory : TextView = itemView.findViewById(com.meltarix.portal.mail.maillist.R.id.customFolderNameOfCategoryMailTextView)
    internal val startAccessibilityMenuHandlerImpl = StarAccessibilityMenuHandler()

    /**
     * Cancels all asynchronous work for this row. The lists are cleared afterwards so that spent
     * handles are neither kept nor disposed again on the next call.
     */
    override fun disposeResources() {
        contactUriDisposable?.takeIf { !it.isDisposed }?.dispose()
        imageLoadDisposables.forEach { it.dispose() }
        imageLoadDisposables.clear()
        trustedImageLoadDisposables.forEach { it.dispose() }
        trustedImageLoadDisposables.clear()
    }

    /**
     * photoUrl may be null. The text drawable is shown while the image loads and also if loading
     * fails, and the result is circle-cropped to the badge size.
     */
    fun loadPictureToCheckbox(photoUrl: Uri?, drawable: TextDrawable, useTrustedLogoImageLoader: Boolean) {
        // The trusted loader is the separate instance given to the constructor; otherwise the
        // app-wide Coil singleton for this context is used.
        val imageLoader = if (useTrustedLogoImageLoader) trustedLogoImageLoader else SingletonImageLoader.get(itemView.context)
        val request = ImageRequest.Builder(contactBadgeView.frontImage.context).apply {
            data(photoUrl)
            target(contactBadgeView.frontImage)
            transformations(CircleCropTransformation())
            error(drawable)
            placeholder(drawable)
            size(contactBadgeSize)
        }.build()
        // Keeps the request handle so that disposeResources can cancel it when the row is rebound.
        imageLoadDisposables.add(imageLoader.enqueue(request))
    }

    fun starAction(representation: MailRepresentation) {
        // Sends the inverse of the current star state, using -1L when the mail id is null; for
        // example, an unstarred mail reports true.
        itemClickCallback(
            ShoppingListItemClickType.SingleMailItemFavoriteClick(
                representation.mailId ?: -1L,
                !representation.isStarred
            )
        )
        // The icon shows the new state at once, derived from the old isStarred value: a starred
        // mail now shows the unselected star.
        if (representation.isStarred) {
            starredIconView.setImageResource(R.drawable.ic_star_unselected)
        } else {
            starredIconView.setImageResource(R.drawable.ic_star_selected)
        }
    }

}
