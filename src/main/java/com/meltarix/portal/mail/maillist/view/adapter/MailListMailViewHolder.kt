/*
 * Binds one mail row of the list and turns its touches into calls on MailListItemActions, each
 * made by a small listener class that holds this holder and the bound item. The contact badge
 * first shows a drawn initial, then a coroutine looks up the contact's picture and, if one is
 * found, Coil loads it into the same image view. The picture job and the Coil disposables are
 * shared state that disposeResources tears down. A rebound or recycled row then cannot receive a
 * picture meant for an earlier mail.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.net.Uri
import android.view.GestureDetector
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.svg.SvgDecoder
import coil3.transform.CircleCropTransformation
import com.bumptech.glide.RequestManager
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder
import com.meltarix.portal.looks.R as LooksR
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.MailListLongPressGestureDetector
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable
import com.meltarix.portal.model.Address
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MailListMailViewHolder(
    val binding: MailListItemBinding,
    val mailTimeFormatter: MailTimeFormatter,
    val mailListItemActions: MailListItemActions,
    internal val contactBadgeHelper: ContactBadgeHelper,
    internal val lifecycleScope: CoroutineScope,
    val glideRequestManager: RequestManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    val convertToPunycode: (String) -> String?,
    val addressParser: AddressParser,
) : RecyclerView.ViewHolder(binding.rootView), DisposableViewHolder {
    var showAttachmentsInMailList = false
    var lastDraggedRowHeightViewHolder = -1;

    /**
     * Pixel size used both for the initials drawable and for the Coil request, so the loaded
     * picture matches its placeholder.
     */
    internal val contactBadgeSize = binding.rootView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    val context = binding.rootView.context
    val loadedImages = AtomicInteger(0)
    val isImageLoadingFailed = AtomicBoolean(false)

    val highlightHelper = FTSHighlightHelper(context.getColor(LooksR.color.B1_L75))

    /**
     * Filled by each loadPictureToCheckbox call and only emptied by disposeResources, so requests
     * from several binds can pile up until then.
     */
    private val imageLoadDisposables = mutableListOf<Disposable>()

    /**
     * Holds at most one picture lookup, because decorateContactBadge cancels the previous job
     * before it starts a new one.
     */
    private var contactPictureJob: Job? = null

    val startAccessibilityMenuHandlerImpl = StarAccessibilityMenuHandler()

    init {
        val itemLongClickDetector = GestureDetector(
            context,
            MailListLongPressGestureDetector(binding.rootView),
        )

        // Feed touches to the long-press detector without consuming them
        itemView.setOnTouchListener { _, event ->
            event?.let {
                itemLongClickDetector.onTouchEvent(event)
            }
            // Returning false leaves the event to the row's normal click and long-click handling
            // as well.
            false
        }
    }

    /**
     * The badge image can hold a Glide request or a Coil request, so both are cleared here, along
     * with the pending lookup that might start a new Coil load.
     */
    override fun disposeResources() {
        glideRequestManager.clear(binding.contactBadge.frontImage)
        contactPictureJob?.cancel()
        contactPictureJob = null

        imageLoadDisposables.forEach(Disposable::dispose)
        imageLoadDisposables.clear()
    }

    class ItemClickListener(
        val holder: MailListMailViewHolder,
        val item: MailListMailItem,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.absoluteAdapterPosition
            holder.mailListItemActions.itemClicked(item)
        }
    }

    class ItemLongClickListener(
        val holder: MailListMailViewHolder,
        val item: MailListMailItem,
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            holder.absoluteAdapterPosition
            holder.mailListItemActions.itemLongPressed(item)
            // Returning true consumes the long press, so no click is sent after it.
            return true
        }
    }

    class CheckClickListener(val holder: MailListMailViewHolder, val item: MailListMailItem) :
        View.OnClickListener {
        override fun onClick(v: View) {
            holder.mailListItemActions.itemChecked(item)
        }
    }

    /**
     * A long press on the check area toggles selection the same way a plain click does.
     */
    class LongPressCheckListener(private val holder: MailListMailViewHolder, val item: MailListMailItem) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            holder.mailListItemActions.itemChecked(item)
            return true
        }
    }

    class SwipeAccessibilityCommand(val holder: MailListMailViewHolder) : AccessibilityViewCommand {
        /**
         * Reports the accessibility command as handled and swipes by the row's current layout
         * position, not by a bound item.
         */
        override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = true.also {
            holder.mailListItemActions.itemSwiped(holder.layoutPosition)
        }
    }

    class AddressDisplayName : (Address) -> String {
        override fun invoke(address: Address): String {
            val displayName = if (address.personal.isNullOrEmpty()) {
                address.address
            } else {
                address.personal
            }
            return displayName.toString()
        }
    }

    class StarToggleAction(val holder: MailListMailViewHolder, private val item: MailListMailItem) : () -> Unit {
        override fun invoke() {
            // Reads isStarred when invoked, so the toggle follows the item's state at that moment.
            holder.mailListItemActions.itemStarredClicked(item, !item.isStarred)
        }
    }

    class StarClickListener(val holder: MailListMailViewHolder, val item: MailListMailItem, val currentlyStarred: Boolean) : View.OnClickListener {
        override fun onClick(v: View) {
            // Uses the flag captured when the listener was made; with currentlyStarred true it
            // always requests false.
            holder.mailListItemActions.itemStarredClicked(item, !currentlyStarred)
        }
    }

    /**
     * Loads the picture into the badge through Coil, with a circle crop, an SVG decoder and a
     * fixed badge size. The initials drawable serves as both the placeholder and the error image,
     * so a failed load still shows the initial.
     */
    fun loadPictureToCheckbox(data: Uri, drawable: TextDrawable) {
        binding.contactBadge.frontImage.also {
            val loader = SingletonImageLoader.get(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(data)
                .target(it)
                .transformations(CircleCropTransformation())
                .error { drawable.asImage() }
                .placeholder(drawable)
                .size(contactBadgeSize, contactBadgeSize)
                .decoderFactory(SvgDecoder.Factory()).build()

            // Enqueueing returns at once, and the disposable is kept so disposeResources can stop
            // the load if the row is reused first.
            val disposable = loader.enqueue(request)
            imageLoadDisposables.add(disposable)
        }
    }

    /**
     * Shows the contact's initial at once and loads the contact's picture over it when one is
     * found. Sent mails and drafts show the recipient, whose trusted avatar is never shown.
     */
    fun decorateContactBadge(contactAddress: String?, item: MailListMailItem, isSentOrDraft: Boolean) {
        // A null address is drawn from an empty string.
        val characterDrawable = contactBadgeHelper.generateCharacterDrawable(
            item.contactColor,
            contactAddress.orEmpty(),
            contactBadgeHelper.generateOnContactColor(),
            contactBadgeSize
        )
        // Set before the lookup starts, so the row never keeps a previous mail's picture while the
        // new one loads.
        binding.contactBadge.frontImage.setImageDrawable(characterDrawable)
        val trustedConfiguration = if (isSentOrDraft) TrustedConfiguration() else item.trustedConfiguration
        // Stops an older, slower lookup from placing another contact's picture on this row.
        contactPictureJob?.cancel()
        // Runs on the background dispatcher. A null URI leaves the initial in place; otherwise the
        // holder, the URI and the initial are handed on, with this coroutine's scope and the main
        // dispatcher.
        contactPictureJob = lifecycleScope.launch(backgroundDispatcher) {
            contactBadgeHelper.createContactPicture(contactAddress, trustedConfiguration)?.let { uri ->
                LoadBadgePictureToCheckbox(this@MailListMailViewHolder, uri, characterDrawable)
                    .launch(this, Dispatchers.Main)
            }
        }
    }

    /**
     * Compose content for the row that shows the item's discount offers.
     */
    class MailListItemContent(
        private val item: MailListMailItem,
    ) {
        @Composable
        fun Content() {
            LooksTheme {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With no offers, the row is filled but empty.
                    if (item.discountOffers.isNotEmpty()) {
                        MailListDiscountOffer(item)
                    }
                }
            }
        }
    }
}
