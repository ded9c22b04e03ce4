/*
 * Binds the header shown above an empty folder. It chooses an icon, a folder name and whether the
 * empty button shows from the folder type. It then builds a message from the folder's expiry days
 * and appends the settings label. That label becomes a clickable EmptyFolderHeaderEditDaysSpan.
 * The click listener is attached once when the holder is created, and bind runs on each folder
 * update.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderEditDaysSpan
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import timber.log.Timber
import com.meltarix.portal.android.mail.mailutils.R as MailUtilsR

class MailListEmptyFolderViewHolder(
    val emptyFolderHeaderView: EmptyFolderHeaderView,
    onEmptyFolderCLickListener: EmptyFolderHeaderView.OnEmptyFolderCLickListener
) : RecyclerView.ViewHolder(emptyFolderHeaderView) {
    /**
     * Set once per holder; bind never replaces it.
     */
    init {
        emptyFolderHeaderView.setOnEmptyFolderCLickListener(onEmptyFolderCLickListener)
    }

    /**
     * Each call sets the button visibility, text, movement method and image, so a recycled holder
     * keeps no state from the previous folder.
     */
    fun bind(update: MailListAdapterFolderUpdate, isCurrentUserMailAddressABAdministrator: Boolean) {
        val folderType = update.folderType
        val folderExpiryDays = update.folderExpiryDays
        val binding = emptyFolderHeaderView.binding
        val resources = emptyFolderHeaderView.context.resources

        @StringRes
        var emptyFolderString = 0

        @DrawableRes
        var drawableInt = 0

        if (folderType == ImapFolder.Spam) {
            emptyFolderString = R.string.special_mailbox_name_spam_fmt
            drawableInt = R.drawable.ic_empty_spam
            // Spam and Trash are the only types whose empty button can become visible, and even
            // then only when the administrator flag is false.
            binding.emptyFolderButton.visibility =
                if (isCurrentUserMailAddressABAdministrator) View.GONE else View.VISIBLE
        } else if (folderType == ImapFolder.Trash) {
            emptyFolderString = R.string.special_mailbox_name_trash_fmt
            drawableInt = R.drawable.ic_empty_folder
            binding.emptyFolderButton.visibility =
                if (isCurrentUserMailAddressABAdministrator) View.GONE else View.VISIBLE
        } else if (folderType == ImapFolder.Unknown) {
            emptyFolderString = R.string.special_mailbox_name_unknown_webde
            drawableInt = R.drawable.ic_empty_unknown
            binding.emptyFolderButton.visibility = View.GONE
        } else {
            // Any other type still gets an icon and a message, but with an empty folder name and
            // no button.
            Timber.w("Unexpected folder type, using fallback but this shouldn't happen")
            drawableInt = R.drawable.ic_empty_folder
            emptyFolderString = 0
            binding.emptyFolderButton.visibility = View.GONE
        }
        // A zero id means the fallback branch ran, so the lookup is skipped; passing resource id 0
        // to getString would throw.
        val folderName = if (emptyFolderString == 0) "" else resources.getString(emptyFolderString)
        val emptyFolderText = binding.emptyFolderText

        val clickableSpannable = EmptyFolderHeaderEditDaysSpan(emptyFolderHeaderView)
        val editSettings = resources.getString(R.string.settings)

        // Only these exact day counts have their own strings, and 92, 184 and 365 are worded as 3,
        // 6 and 12 months.
        val emptyFolderMessage: String = when (folderExpiryDays) {
            0 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_not, folderName)
            1 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_1_day, folderName)
            3 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_3_days, folderName)
            7 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_7_days, folderName)
            14 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_14_days, folderName)
            21 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_21_days, folderName)
            30 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_30_days, folderName)
            92 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_3_months, folderName)
            184 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_6_months, folderName)
            365 -> emptyFolderHeaderView.context.getString(MailUtilsR.string.message_empty_folder_12_months, folderName)
            else -> {
                // Any other count, for example 60, uses the fallback string, which receives both
                // the folder name and the raw number.
                Timber.w("Unexpected value received from server: %d. If this number is not the folder expire days, the text displayed is wrong!",folderExpiryDays)
                emptyFolderHeaderView.context.getString(
                    MailUtilsR.string.message_empty_folder_fallback,
                    folderName,
                    folderExpiryDays
                )
            }
        }

        val fullText = emptyFolderMessage + " " + editSettings
        // The clickable part is the settings label appended after the message
        val clickableStart = fullText.length - editSettings.length
        // This equals fullText.length. For example, a 20-character message, a space and an
        // 8-character label give a length of 29, with the span running from 21 to 29.
        val clickableEnd = (fullText.length - editSettings.length)+ editSettings.length
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            clickableSpannable,
            clickableStart,
            clickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        emptyFolderText.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        binding.emptyFolderText.movementMethod = LinkMovementMethod.getInstance()
        binding.emptyFolderImage.setImageResource(drawableInt)
    }
}
