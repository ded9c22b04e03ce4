/*
 * Binds one mail row of the mail list RecyclerView. bind always refreshes the subject, preview,
 * answered and forwarded icons and star visibility. When a folder update is present,
 * decorateMessage adds the date, the sender or recipients, trusted logo and seal, encryption,
 * attachment and priority icons, read-state text styles, the contact badge and a folder or
 * category label. The contact badge is filled in two asynchronous stages: a generated character
 * drawable first, then a contact picture through Glide. badgeMail and badgeDrawable let late
 * results be dropped once the holder shows another mail. Row, star and badge gestures are
 * forwarded to MailListItemActions, and disposeResources clears pending Glide loads on the badge
 * and brand views.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItemNew
import com.meltarix.portal.mail.maillist.databinding.MailListItemNewBinding
import com.meltarix.portal.mail.maillist.helper.Address
import com.meltarix.portal.mail.maillist.helper.MailListLongPressGestureDetector
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * isOrderList changes the label rules in getCustomFolderNameOfCategoryMail and
 * getCategoryNameOfMail so that they apply regardless of folder type.
 */
open class MailListMailViewHolderNew(
    private val binding: MailListItemNewBinding,
    private val mailTimeFormatter: MailTimeFormatter,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val viewModelScope: CoroutineScope,
    private val isOrderList: Boolean,
    private val glideRequestManager: RequestManager
) : RecyclerView.ViewHolder(binding.root), DisposableViewHolder {

    /**
     * Read once per holder and used both as the size of the generated character drawable and as
     * the Glide override size, so placeholder and photo match.
     */
    private val contactBadgeSize = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    private val context = itemView.context

    /**
     * Cached from bind because decorateAttachmentStatus reads it later without a parameter.
     */
    private var showAttachmentsInMailList: Boolean = false

    /**
     * Identity token of the mail whose badge is being built; coroutines compare against it with
     * === and only touch views while it still matches.
     */
    private var badgeMail: MailListMailItemNew? = null
    /**
     * Stays null from the start of decorateContactBadge until the character drawable is installed
     * on the main thread, so picture loads scheduled before that point are skipped.
     */
    private var badgeDrawable: Drawable? = null

    init {
        // Registered once per holder rather than per bind, so the same detector serves every mail
        // this holder shows.
        setupLongClickGesture()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupLongClickGesture() {
        val detector = MailListLongPressGestureDetector(binding.root)
        val gestureDetectorCompat = GestureDetectorCompat(context, detector)

        // Returns false so the event still reaches the view's own click and long-click listeners;
        // the detector only observes the stream.
        binding.root.setOnTouchListener { _, event ->
            if (event != null) {
                gestureDetectorCompat.onTouchEvent(event)
            }
            false
        }
    }

    fun bind(
        mailListItem: MailListMailItemNew,
        folderUpdate: MailListAdapterFolderUpdate?,
        animationDetails: ContactBadgeAnimationDetails?,
        showAttachmentsInMailList: Boolean,
        isStarSupported: Boolean,
        isSelected: Boolean,
        smartInboxAccountPermissions: MailListAdapterNew.SmartInboxAccountPermissions
    ) {
        this.showAttachmentsInMailList = showAttachmentsInMailList
        // absoluteAdapterPosition is read when the click happens, not at bind time, so it reflects
        // moves made after binding.
        binding.root.setOnClickListener { mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition) }
        binding.root.setOnLongClickListener {
            mailListItemActions.itemLongPressed(mailListItem, absoluteAdapterPosition)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for the same gesture.
            true
        }
        bindSubject(binding, mailListItem)
        bindMessage(binding, mailListItem)
        binding.imgAnsweredIcon.isVisible = mailListItem.isAnswered
        binding.imgForwardedIcon.isVisible = mailListItem.isForwarded

        // Visibility depends only on the flag; the star image and its click listener are set only
        // in decorateMessage.
        if (isStarSupported) binding.imgStarredIcon.visibility = VISIBLE
        else binding.imgStarredIcon.visibility = GONE

        // Without a folder update, only the fields above are refreshed; date, sender, badge and
        // the other decorations keep whatever this holder showed before.
        if (folderUpdate != null) {
            decorateMailStatusIcon(folderUpdate, mailListItem)
            decorateMessage(
                mailListItem,
                folderUpdate.folderType,
                animationDetails,
                isSelected,
                smartInboxAccountPermissions
            )
        }
    }

    /**
     * Selection key is the id of the adapter item at the holder's current binding position,
     * resolved each time the selection library asks.
     */
    fun getItemDetails() = object : ItemDetailsLookup.ItemDetails<Long>() {
        override fun getPosition() = bindingAdapterPosition
        override fun getSelectionKey() = (bindingAdapter as MailListAdapterNew).currentList[bindingAdapterPosition].id
    }

    private fun bindMessage(binding: MailListItemNewBinding, mail: MailListMailItemNew) {
        // A non-empty preview always wins; otherwise previewDownloaded equal to 3 selects the
        // not-found text and any other value selects the not-downloaded text.
        when {
            !TextUtils.isEmpty(mail.preview) -> binding.txtMessage.text = mail.preview
            mail.previewDownloaded == 3 -> binding.txtMessage.setText(R.string.mail_view_preview_not_found)
            else -> binding.txtMessage.setText(R.string.mail_view_preview_not_downloaded)
        }
    }

    private fun bindSubject(binding: MailListItemNewBinding, mail: MailListMailItemNew) {
        val subject = mail.subject
        if (!TextUtils.isEmpty(subject)) {
            binding.txtSubject.text = subject
        } else {
            binding.txtSubject.setText(R.string.general_no_subject)
        }
    }

    private fun decorateMailStatusIcon(folderUpdate: MailListAdapterFolderUpdate, mail: MailListMailItemNew) {
        binding.apply {
            // Any positive syncStatus shows the icon. In folder type 4 it stays visible only when
            // syncStatus equals the SENDING ordinal, with the loading image; other positive states
            // hide it there. In any other folder type, syncStatus 2 leaves the icon visible with
            // its current image.
            if (mail.syncStatus > 0) {
                imgSyncFailed.visibility = VISIBLE
                if (folderUpdate.folderType == 4) {
                    if (mail.syncStatus == OutboxSyncState.SENDING.ordinal)
                        imgSyncFailed.setImageResource(R.drawable.mail_ic_mail_list_draft_loading)
                    else
                        imgSyncFailed.visibility = GONE
                }
            } else {
                imgSyncFailed.visibility = GONE
            }
        }
    }

    private fun decorateMessage(
        mail: MailListMailItemNew,
        folderType: Int,
        animationDetails: ContactBadgeAnimationDetails?,
        isActivated: Boolean,
        smartInboxAccountPermissions: MailListAdapterNew.SmartInboxAccountPermissions
    ) {
        val isStarred = mail.isStarred
        // Formatted against the clock at bind time, so the text does not change until the row is
        // bound again.
        binding.txtDate.text = mailTimeFormatter.format(mail.internalDate, System.currentTimeMillis())
        binding.imgNMAIcon.visibility = GONE
        val pgpMail = isMailEncrypted(mail.pgpType)
        val isUnreadMail = mail.isUnread
        // getSender picks between the sender and a recipients line based on folder type.
        decorateTrustedMail(getSender(mail, folderType), mail.trustedConfiguration)
        decorateEncryptedStatus(pgpMail)
        decorateAttachmentStatus(pgpMail, mail)
        decoratePriorityStatus(mail.priority)
        decorateReadUnreadStatus(isUnreadMail, pgpMail)
        binding.imgStarredIcon.setImageResource(
            if (isStarred) {
                R.drawable.ic_star_selected
            } else {
                R.drawable.ic_star_unselected
            }
        )
        setStarredClickListener(mail, isStarred)
        // Recomputed on every decorated bind, because the badge area depends on where txtMessage
        // ends up after layout.
        expandClickableTouchAreas()
        binding.contentOfMailitem.isActivated = isActivated
        decorateContactBadge(mail, folderType)
        // Made visible before the flip call so decideFlip acts on a shown view.
        binding.contactBadge.visibility = VISIBLE
        // Only when animation details are passed does the badge flip to match the selection state.
        animationDetails?.run {
            binding.contactBadge.decideFlip(isActivated, isShowingRear, shouldAnimate)
        }
        setCheckboxClickListener(mail)
        val customFolderOfCategoryMailName = getCustomFolderNameOfCategoryMail(mail, folderType)
        val mailCategoryName = getCategoryNameOfMail(mail, folderType, smartInboxAccountPermissions)
        // The folder name takes precedence over the category name; the label is hidden only when
        // both are empty.
        if (customFolderOfCategoryMailName.isEmpty() && mailCategoryName.isEmpty()) {
            binding.customFolderNameOfCategoryMailTextView.visibility = GONE
        } else {
            binding.customFolderNameOfCategoryMailTextView.text = customFolderOfCategoryMailName.ifEmpty {
                mailCategoryName
            }
            binding.customFolderNameOfCategoryMailTextView.visibility = VISIBLE
        }
    }

    private fun decorateTrustedMail(sender: String?, trustedConfiguration: TrustedConfiguration) {
        binding.apply {
            // The logo replaces the sender name. txtFrom is INVISIBLE rather than GONE, so it
            // keeps its layout space while hidden.
            if (trustedConfiguration.shouldShowTrustedSenderNameLogo()) {
                txtFrom.visibility = INVISIBLE
                trustedBrand.visibility = VISIBLE
                // The stored URL is passed through Uri.decode before Glide loads it.
                glideRequestManager
                    .load(Uri.decode(trustedConfiguration.trustedSenderNameLogoUrl))
                    .fitCenter()
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Fall back to the plain sender name when the logo can't be loaded
                            trustedBrand.visibility = GONE
                            txtFrom.visibility = VISIBLE
                            txtFrom.text = sender
                            // Returning false lets Glide continue its normal failure handling on
                            // the target after the fallback above.
                            return false
                        }

                        // Returning false lets Glide place the loaded drawable into trustedBrand
                        // itself.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                    .into(trustedBrand)
            } else {
                trustedBrand.visibility = GONE
                txtFrom.visibility = VISIBLE
                txtFrom.text = sender
            }

            // The seal is handled independently of the logo, so a mail can show the seal next to
            // either the logo or the plain name.
            if (trustedConfiguration.shouldShowTrustedSeal) {
                trustedSeal.visibility = VISIBLE
                glideRequestManager
                    .load(Uri.decode(trustedConfiguration.trustedSealUrl))
                    .fitCenter()
                    .dontAnimate()
                    .into(trustedSeal)
            } else {
                trustedSeal.visibility = GONE
            }
        }
    }

    /**
     * Substring match: for example, "pgp/mime" gives true, while null or an empty string gives
     * false.
     */
    private fun isMailEncrypted(pgpType: String?) =
        pgpType != null && ("pgp/inline" in pgpType || "pgp/mime" in pgpType)

    private fun decorateEncryptedStatus(isEncrypted: Boolean) {
        binding.pgpIcon.visibility = if (isEncrypted) VISIBLE else GONE
    }

    /**
     * Encrypted mails hide both attachment views. For plain mails, the inline attachment list is
     * shown when the setting is on and the list is non-empty; when the setting is off, the single
     * icon follows hasAttachments.
     */
    private fun decorateAttachmentStatus(isEncrypted: Boolean, mail: MailListMailItemNew) {
        binding.apply {
            if (isEncrypted) {
                imgAttachmentIcon.visibility = GONE
                inlineAttachmentsView.visibility = GONE
            } else {
                if (showAttachmentsInMailList) {
                    val attachments = mail.attachments
                    val hasAttachmentItems = attachments.isNotEmpty()
                    imgAttachmentIcon.visibility = GONE
                    if (hasAttachmentItems) {
                        inlineAttachmentsView.visibility = VISIBLE
                        inlineAttachmentsView.setAttachments(attachments, mail.id, mailListItemActions)
                    } else {
                        inlineAttachmentsView.visibility = GONE
                    }
                } else {
                    imgAttachmentIcon.visibility = if (mail.hasAttachments.not()) GONE else VISIBLE
                    inlineAttachmentsView.visibility = GONE
                }
            }
        }
    }

    /**
     * Any priority other than the HIGH and LOW priorityInt values, including a normal priority,
     * hides the icon.
     */
    private fun decoratePriorityStatus(priority: Int) {
        binding.apply {
            when (priority) {
                DraftPriority.HIGH.priorityInt -> {
                    imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_important)
                    imgPriorityIcon.visibility = VISIBLE
                }

                DraftPriority.LOW.priorityInt -> {
                    imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_unimportant)
                    imgPriorityIcon.visibility = VISIBLE
                }

                else -> {
                    imgPriorityIcon.visibility = GONE
                }
            }
        }
    }

    /**
     * Sender, subject and date take read or unread styles. The preview style also depends on
     * encryption, giving four combinations in decoratePreviewText.
     */
    private fun decorateReadUnreadStatus(isUnreadMail: Boolean, isEncrypted: Boolean) {
        binding.apply {
            if (isUnreadMail) {
                txtFrom.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread
                )
                txtSubject.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread
                )
                txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
            } else {
                txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                txtSubject.setTextAppearance(
                    R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read
                )
                txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
            }

            decoratePreviewText(isUnreadMail, isEncrypted)
        }
    }

    private fun decoratePreviewText(isUnreadMail: Boolean, isEncrypted: Boolean) {
        binding.apply {
            if (isEncrypted) {
                if (isUnreadMail) {
                    txtMessage.setTextAppearance(
                        R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted
                    )
                } else {
                    txtMessage.setTextAppearance(
                        R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted
                    )
                }
            } else {
                if (isUnreadMail) {
                    txtMessage.setTextAppearance(
                        R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread
                    )
                } else {
                    txtMessage.setTextAppearance(
                        R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read
                    )
                }
            }
        }
    }

    private fun decorateContactBadge(mail: MailListMailItemNew, folderType: Int) {
        // For folder types 1 and 2, mail.to is the source of both the badge letters and the
        // picture identifier; other folders use the sender.
        val isRecipientImportant = folderType == 2 || folderType == 1
        val sender = if (isRecipientImportant) mail.to else mail.sender
        // Set before the coroutine starts, so any still-running work for the previously bound mail
        // fails its identity check.
        badgeMail = mail
        badgeDrawable = null

        // Theme lookup and drawable generation run on the IO dispatcher; every view change is
        // moved to the main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val colorSurfaceAttr = context.theme.obtainStyledAttributes(
                intArrayOf(R.attr.colorSurface)
            )
            // Falls back to white when the theme does not define colorSurface.
            val defaultColor = colorSurfaceAttr.getColor(0, Color.WHITE)
            colorSurfaceAttr.recycle()
            val characterDrawable = contactBadgeHelper.generateCharacterDrawable(
                sender,
                mail.contactColor,
                defaultColor,
                contactBadgeSize
            )

            // A child coroutine on the main dispatcher installs the drawable, while the picture
            // lookup below continues on IO.
            launch(Dispatchers.Main) {
                // If the holder was rebound meanwhile, badgeMail refers to another mail and this
                // drawable is discarded.
                if (badgeMail === mail) {
                    badgeDrawable = characterDrawable
                    binding.contactBadge.getFrontImage().setImageDrawable(characterDrawable)
                }
            }

            val identifier = contactBadgeHelper.extractBadgeIdentifier(mail, isRecipientImportant)
            // The picture step checks badgeDrawable against this same drawable, so it loads only
            // if the character step above was applied and no rebind happened since.
            findBadgePictureUri(identifier, mail.trustedConfiguration, characterDrawable)
        }
    }

    private fun findBadgePictureUri(
        identifier: String,
        trustedConfiguration: TrustedConfiguration,
        fallbackDrawable: Drawable
    ) {
        // The cached picture URI is tried first, then createContactPicture. If both give null, the
        // badge keeps the character drawable.
        val photoUri = contactBadgeHelper.findCachedContactPictureUri(identifier)
        if (photoUri == null) {
            val pictureUri = contactBadgeHelper.createContactPicture(identifier, trustedConfiguration)
            if (pictureUri != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    // Same identity check as in the cached branch: skip the load if the holder
                    // moved on or the character drawable is not installed.
                    if (badgeDrawable === fallbackDrawable) loadPictureToCheckbox(pictureUri, fallbackDrawable)
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                if (badgeDrawable === fallbackDrawable) loadPictureToCheckbox(photoUri, fallbackDrawable)
            }
        }
    }

    /**
     * Clears pending Glide loads on the badge and brand views, so a recycled view does not receive
     * a late image from its previous mail.
     */
    override fun disposeResources() {
        binding.apply {
            glideRequestManager.clear(contactBadge.getFrontImage())
            glideRequestManager.clear(trustedBrand)
        }
    }

    /**
     * The character drawable serves as both placeholder and error image, so the badge shows it
     * while loading and after a failed load. The image is decoded at badge size and cropped to a
     * circle.
     */
    private fun loadPictureToCheckbox(pictureUri: Uri, fallbackDrawable: Drawable) {
        glideRequestManager
            .load(pictureUri)
            .circleCrop()
            .dontAnimate()
            .placeholder(fallbackDrawable)
            .error(fallbackDrawable)
            .override(contactBadgeSize, contactBadgeSize)
            .into(binding.contactBadge.getFrontImage())
    }

    /**
     * Folder types 1, 2 and 4 show a recipients line built by computeSender; all others show
     * mail.sender unchanged.
     */
    private fun getSender(mail: MailListMailItemNew, folderType: Int): String? {
        return if (folderType == 1 ||
            folderType == 2 ||
            folderType == 4
        ) {
            computeSender(mail.to, mail.cc, mail.bcc)
        } else {
            mail.sender
        }
    }

    /**
     * Example: with to and bcc set and cc empty, the result is the to label, a space, the to
     * names, a comma, then the bcc names. With all three empty, it is the label alone.
     */
    private fun computeSender(to: String?, cc: String?, bcc: String?): String {
        var sender = context.getString(R.string.message_view_to)
        var wroteSomething = false

        if (TextUtils.isEmpty(to).not()) {
            sender += DIVIDER + Address.getNames(Address.unpack(to))
            wroteSomething = true
        }

        if (TextUtils.isEmpty(cc).not()) {
            val divider = if (wroteSomething) COMMA_DIVIDER else DIVIDER
            sender += divider + Address.getNames(Address.unpack(cc))
            wroteSomething = true
        }

        if (TextUtils.isEmpty(bcc).not()) {
            val divider = if (wroteSomething) COMMA_DIVIDER else DIVIDER
            sender += divider + Address.getNames(Address.unpack(bcc))
        }

        return sender
    }

    private fun setStarredClickListener(
        mail: MailListMailItemNew,
        isStarred: Boolean
    ) {
        // isStarred is captured at bind time, so a tap always requests the opposite of the bound
        // state; the icon only changes after the row is bound again.
        binding.imgStarredIcon.setOnClickListener {
            mailListItemActions.itemStarredClicked(mail, !isStarred)
        }
    }

    private fun setCheckboxClickListener(mail: MailListMailItemNew) {
        // Both a click and a long click on the badge toggle the checked state; the long click is
        // consumed so the row's own long-press action is not triggered.
        binding.contactBadge.setOnClickListener {
            mailListItemActions.itemChecked(mail)
        }
        binding.contactBadge.setOnLongClickListener {
            mailListItemActions.itemChecked(mail)
            true
        }
    }

    private fun getCustomFolderNameOfCategoryMail(
        mail: MailListMailItemNew,
        folderType: Int
    ): String {
        val specialCategoryFolder = listOf(14, 10)
        val customFolderName = mail.mailFolderName ?: ""
        // True for an order list, or when the current folder type is 14 or 10.
        val isSpecialInbox = isOrderList || specialCategoryFolder.contains(folderType)

        // A label is produced only when the mail has a folder name, a mailFolderType that converts
        // to 7, and the list qualifies as isSpecialInbox.
        if (!StringUtils.isEmpty(customFolderName) && !StringUtils.isEmpty(mail.mailFolderType) &&
            mail.mailFolderType?.toInt() == 7 && isSpecialInbox
        ) {
            // Example: "Projects2024" has 12 characters, more than 7, so it becomes "Project...".
            // A 7-character name is returned unchanged.
            return if (customFolderName.length > MAX_CUSTOM_FOLDER_LENGTH) {
                customFolderName.take(
                    MAX_CUSTOM_FOLDER_LENGTH
                ) + "..."
            } else {
                customFolderName
            }
        }

        return ""
    }

    private fun getCategoryNameOfMail(
        mail: MailListMailItemNew,
        folderType: Int,
        smartInboxAccountPermissions: MailListAdapterNew.SmartInboxAccountPermissions
    ): String {
        val specialCategoryFolder = listOf(14, 10, 9)
        val mailCategoryName = getCategoryName(mail, smartInboxAccountPermissions)
        val isSocialAccount = isOrderList || specialCategoryFolder.contains(folderType)

        // For an order list or folder types 14, 10 and 9, the category is hidden, except when
        // folderType is 12 and the mail is important. That exception can only apply through
        // isOrderList; in every other folder the category name is returned.
        if (isSocialAccount && (folderType != 12 || !mail.isImportant)) {
            return ""
        }

        return mailCategoryName
    }

    private fun getCategoryName(
        mail: MailListMailItemNew,
        smartInboxAccountPermissions: MailListAdapterNew.SmartInboxAccountPermissions
    ): String {
        // The first matching branch wins in this order, and each requires its account permission.
        // For example, a mail marked both newsletter and shopping, with only shopping permission,
        // gets the shopping text.
        return when {
            mail.isNewsletter && smartInboxAccountPermissions.isAccountNewsletterPermission ->
                context.getString(R.string.newsletter_category_text)
            mail.isShopping && smartInboxAccountPermissions.isAccountShoppingPermission ->
                context.getString(R.string.shopping_category_text)
            (mail.isSocialMedia || mail.isDating) && smartInboxAccountPermissions.isAccountSocialMediaPermission ->
                context.getString(R.string.social_media_category_text)
            else -> ""
        }
    }

    private fun expandClickableTouchAreas() {
        binding.apply {
            // doOnLayout runs immediately if the view is already laid out, otherwise after the
            // next layout, so the left and height values used below are real.
            contentOfMailitem.doOnLayout {
                val touchDelegate = createTouchDelegateForCheckboxArea(
                    bigView = contentOfMailitem,
                    smallView = contactBadge,
                    rightLimitView = txtMessage
                )

                setTouchDelegate(contentOfMailitem, touchDelegate)
            }
        }
    }

    private fun createTouchDelegateForCheckboxArea(bigView: View, smallView: View, rightLimitView: View): TouchDelegate {
        val rect = Rect()
        // The rectangle spans from the left edge to txtMessage's left edge, over the full height
        // of the row content; touches there are routed to the contact badge.
        rect.set(0, 0, rightLimitView.left, bigView.height)

        return TouchDelegate(rect, smallView)
    }

    private fun setTouchDelegate(bigView: View, touchDelegate: TouchDelegate) {
        // Posted so the delegate is assigned on a later main-loop turn; each bind replaces the
        // previous delegate.
        bigView.post { bigView.touchDelegate = touchDelegate }
    }

    companion object {
        /**
         * Separates the to label from the first name group; COMMA_DIVIDER separates later groups.
         */
        private const val DIVIDER = " "
        private const val COMMA_DIVIDER = ", "
        /**
         * Folder names longer than this many characters are cut to this length and followed by
         * "...".
         */
        private const val MAX_CUSTOM_FOLDER_LENGTH = 7
    }
}
