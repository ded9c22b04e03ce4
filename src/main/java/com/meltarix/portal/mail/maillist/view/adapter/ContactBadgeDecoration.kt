/*
 * Builds the contact badge for one mail row. It first draws a character drawable from the mail's
 * contact color and the sender text and posts it to the holder on the main dispatcher as a
 * fallback. It then picks an address and either loads a cached picture URI or asks the helper to
 * create a picture. Either load is launched in the holder's lifecycle scope and gets the same
 * fallback drawable.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContactBadgeDecoration(
        private val holder: MailListMailViewHolder,
        private val sender: String,
        private val mail: MailListMailItem,
        private val isRecipientImportant: Boolean
) {

    fun run(scope: CoroutineScope) {
        val lifecycleScope = holder.lifecycleScope
        val contactBadgeHelper: ContactBadgeHelper = holder.contactBadgeHelper
        val textColorOnAvatar = contactBadgeHelper.obtainThemeColor(R.attr.colorOnAvatar)
        val color = mail.contactColor
        val size = holder.contactBadgeSize
        val fallbackDrawable = contactBadgeHelper.generateCharacterDrawable(color, sender, textColorOnAvatar, size)
        // The fallback goes through the caller's scope, while the picture loads below use the
        // holder's lifecycle scope.
        scope.launch(Dispatchers.Main) {
            holder.updateFallbackDrawable(fallbackDrawable)
        }

        val senderToCheck = if (isRecipientImportant) {
            mail.to
        } else {
            mail.from
        }
        // A trusted logo id takes precedence, so the to or from address is used only when it is
        // empty.
        var address = mail.trustedLogoId
        if (StringUtils.isEmpty(address)) {
            address = senderToCheck
        }
        val trustedConfiguration = mail.trustedConfiguration
        // Reuse a cached picture URI for this address if one is known
        val pictureUri = contactBadgeHelper.contactPhotoUriMap[address]
        if (pictureUri == null) {
            // When the helper returns null, no load is launched and the row keeps the fallback
            // drawable.
            contactBadgeHelper.createContactPicture(address, trustedConfiguration)?.let {
                LoadBadgePictureToCheckbox(holder, it, fallbackDrawable).launch(lifecycleScope, Dispatchers.Main)
            }
        } else {
            LoadBadgePictureFromUri(holder, pictureUri, fallbackDrawable).launchIn(lifecycleScope, Dispatchers.Main)
        }
    }
}
