/*
 * Binds a MailViewItem to the mail view header. For items with a smart header, it may ask the view
 * model to show a smart inbox teaser on a background dispatcher. It also passes a newsletter's
 * sender id to onSmartHeaderAd. Sender, date, subject, recipients, priority icon, contact picture,
 * trusted seal and encryption icon are filled only while isInitialized is false. The attachment
 * button is refreshed on every call.
 */
package com.meltarix.portal.mailview.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mailview.viewitem.MailViewItem
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

internal fun MailViewFragment.bindMailViewItem(item: MailViewItem) {
    val accountUuid = item.accountId
    val smartHeaderType = item.smartHeaderType
    val contactPictureUri = item.contactPictureUri
    // NONE skips the teaser check. The tag contains the mail uid, so an existing teaser fragment
    // for this mail suppresses another request.
    if (smartHeaderType !== SmartHeaderType.NONE) {
        val smTf =
            "SMART_VIEW_FRAGMENT_TAG_" + item.mailUid
        val smartViewFragment = childFragmentManager.findFragmentByTag(smTf)
        if (smartViewFragment == null) {
            // A missing account leaves accountUid null. The check below then logs an error instead
            // of requesting a teaser.
            val account = preferences.getAccount(accountUuid)
            var accountUid: String? = null
            if (account != null) {
                accountUid = account.mUuid
            }
            val viewModel = mailViewModel
            val teaserAccountUid = accountUid
            if (!teaserAccountUid.isNullOrEmpty()) {
                val mailAccount = viewModel.getAccount()
                val smartInboxSupported = viewModel.moduleAdapter.isSmartInboxSupported()
                // Smart header types backed by a category need that category to be active
                val teaserSupported = when (smartHeaderType.ordinal) {
                    // Ordinals 1, 2 and 4 each need smart inbox support, an account and their
                    // category flag, and every other ordinal passes. For example, ordinal 2 with
                    // smart inbox supported but newsletters inactive gives false and only a debug
                    // log.
                    1 -> smartInboxSupported && mailAccount != null &&
                        (mailAccount as Account).isOrdersCategoryActive
                    2 -> smartInboxSupported && mailAccount != null &&
                        (mailAccount as Account).isSmartInboxNewsletterActive
                    4 -> smartInboxSupported && mailAccount != null &&
                        (mailAccount as Account).isSocialMediaCategoryActive
                    else -> true
                }
                if (teaserSupported) {
                    // safeLaunch runs the request on the background dispatcher, so binding does
                    // not wait for the teaser.
                    viewModel.safeLaunch(viewModel.backgroundDispatcher) {
                        viewModel.showSmartInboxTeaser(item, teaserAccountUid)
                    }
                } else {
                    Timber.d("SmartInbox teaser not supported. Don't showSmartInboxTeaser()")
                }
            } else {
                Timber.e(
                    "accountUid is ${if (teaserAccountUid == null) "null" else "empty"}. Don't showSmartInboxTeaser()"
                )
            }
        }
    }
    // This runs on every bind, independent of the teaser branch, and a null sender id skips it.
    if (smartHeaderType === SmartHeaderType.NEWSLETTER) {
        item.mailSenderId?.let { onSmartHeaderAd(it) }
    }

    // The flag is set before any field is bound, so later calls skip this whole block and only
    // update the attachment button.
    if (!isInitialized) {
        isInitialized = true
        val display = item.sender
        val address = item.from

        senderTextView.text = display
        labelTimestamp.text = item.formattedDate
        labelSubject.text = item.subject

        /*
         * Load contact image
         */
        val options = Bundle()

        // Only the first parsed address supplies the name and email. An empty or unparseable from
        // value leaves the bundle empty, so the badge receives a null email.
        if (!TextUtils.isEmpty(address)) {
            val addr = AddressWrapper.parseUnencoded(address)

            if (addr != null && addr.size > 0) {
                options.putString("name", addr[0].personal)
                options.putString("email", addr[0].address)
            }
        }

        contactPicture?.assignContactFromEmail(
            options.getString("email"), true, options
        )
        fromView.text = address

        // Each recipient row is only ever made visible here. A null value leaves the row in
        // whatever visibility it already had.
        val replyToString = item.replyTo.value
        if (replyToString != null) {
            replyToViewGroup.visibility = View.VISIBLE
            replyToView.text = replyToString
        }

        val ccString = item.cc.value
        if (ccString != null) {
            ccViewGroup.visibility = View.VISIBLE
            ccView.text = ccString
        }

        val bccString = item.bcc.value
        if (bccString != null) {
            bccViewGroup.visibility = View.VISIBLE
            bccView.text = bccString
        }

        val toString = item.to.value
        if (toString != null) {
            toViewGroup.visibility = View.VISIBLE
            toView.text = toString
        }

        val priorityIconValue = item.priorityIcon.value
        priorityIconValue?.let {
            priorityIcon.setImageResource(it)
            priorityIcon.visibility = View.VISIBLE
        }

        // The activity is told about the loaded mail only while the fragment is visible.
        if (fragmentVisible) {
            activityCallback.onMailLoaded(
                item.mailId,
                accountUuid
            )
        }

        // A photo already cached for this address in the badge helper wins. The item's contact
        // picture uri is used only when no photo is cached.
        val fromBefore = contactBadgeHelper.contactPhotoUriMap[address]
        val contactPhotoUri = AtomicReference(fromBefore)

        if (contactPhotoUri.get() == null) {
            contactPictureUri.value.let { pictureUri ->
                pictureUri?.let { contactPhotoUri.set(it) }
            }
        }
        displayContactImage(
            item.contactColor,
            contactPhotoUri.get(),
            display
        )

        val trustedConfiguration = item.trustedConfiguration
        // On a failed load the seal view is hidden again. Returning false from both callbacks
        // leaves Glide's default handling in place, so a loaded seal is set into the view.
        if (trustedConfiguration.shouldShowTrustedSeal) {
            val sealUrl = trustedConfiguration.trustedSealUrl

            trustedSealView.visibility = View.VISIBLE
            Glide.with(this)
                .load(Uri.decode(sealUrl))
                .placeholder(android.R.color.transparent)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            trustedSealView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean = false
                    })
                .into(trustedSealView)
        }
        senderTextView.text = display

        if (item.isEncrypted) {
            pgpIconView.visibility = View.VISIBLE
        }
    }
    val hasAttachment = item.hasAttachment
    val attachmentCount = item.attachmentCount
    // Both conditions are required, so hasAttachment with a count of 0 still hides the button.
    if (hasAttachment && attachmentCount > 0) {
        attachmentsButton.visibility = View.VISIBLE
        (attachmentsButton as TextView).text = attachmentCount.toString()
    } else {
        attachmentsButton.visibility = View.GONE
    }
}
