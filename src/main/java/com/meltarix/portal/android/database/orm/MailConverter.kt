/*
 * Maps mail query rows to Mail objects. parseRoomToSingleRow reads the cursor's current row, and
 * parseToList advances the cursor and calls it once per remaining row. Compared with
 * ExtendedMailConverter, this mapping also reads the account id, contentTrusted, mail_sender_id
 * and preview_downloaded columns. It keeps sender and mailType nullable and passes isHidden as the
 * raw integer instead of a boolean.
 */
package com.meltarix.portal.android.database.orm

import android.database.Cursor
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.entity.EntityConverterHelper

object MailConverter {

    /**
     * Reads only the row the cursor currently points at and never moves the cursor. The caller
     * must have positioned it on a valid row first, as parseToList does after moveToNext.
     */
    @JvmStatic
    fun parseRoomToSingleRow(cursor: Cursor): Mail {

        // priority, syncStatus and bodyDownloaded are read with readBoxedInt, while isHidden and
        // preview_downloaded are read with readInt. Changing one of these Mail fields means
        // choosing the matching reader here. textBodyDownloaded comes from the preview_downloaded
        // column and localBodyUri from body.
        return Mail(
          id = EntityConverterHelper.readLong(cursor, "_id"),
          uid = EntityConverterHelper.readStringNonNull(cursor, "remote_mail_uid"),
          folderId = EntityConverterHelper.readLong(cursor, "folderId"),
          accountId = EntityConverterHelper.readLong(cursor, "account_id"),
          subject = EntityConverterHelper.readString(cursor, "subject"),
          sender = EntityConverterHelper.readString(cursor, "sender"),
          from = EntityConverterHelper.readString(cursor, "email_from"),
          replyTo = EntityConverterHelper.readString(cursor, "replyTo"),
          to = EntityConverterHelper.readString(cursor, "email_to"),
          cc = EntityConverterHelper.readString(cursor, "cc"),
          bcc = EntityConverterHelper.readString(cursor, "bcc"),
          date = readDateColumn(cursor),
          internalDate = EntityConverterHelper.readLong(cursor, "internalDate"),
          priority = EntityConverterHelper.readBoxedInt(cursor, "priority"),
          dispositionNotificationExpected = EntityConverterHelper.readBoolean(cursor, "dispositionNotificationExpected"),
          localBodyUri = EntityConverterHelper.readString(cursor, "body"),
          preview = EntityConverterHelper.readString(cursor, "preview"),
          hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments"),
          hasNonInlineAttachments = EntityConverterHelper.readBoolean(cursor, "hasNonInlineAttachments"),
          isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread"),
          isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded"),
          isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered"),
          isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred"),
          syncStatus = EntityConverterHelper.readBoxedInt(cursor, "syncStatus"),
          isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible"),
          isHidden = EntityConverterHelper.readInt(cursor, "isHidden"),
          sealUri = EntityConverterHelper.readString(cursor, "sealUri"),
          isTrusted = EntityConverterHelper.readBoolean(cursor, "trusted"),
          trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId"),
          trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId"),
          shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures"),
          bodyDownloaded = EntityConverterHelper.readBoxedInt(cursor, "bodyDownloaded"),
          mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI"),
          pgpType = EntityConverterHelper.readString(cursor, "pgpType"),
          hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages"),
          hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart"),
          hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts"),
          mailType = EntityConverterHelper.readString(cursor, "mailType"),
          newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri"),
          isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription"),
          textBodyDownloaded = EntityConverterHelper.readInt(cursor, "preview_downloaded"),
          brandAvatarUri = EntityConverterHelper.readString(cursor, "brandAvatarUri"),
          contentTrusted = EntityConverterHelper.readBoolean(cursor, "contentTrusted"),
          mailSenderId = EntityConverterHelper.readString(cursor, "mail_sender_id")
        )
    }

    @JvmStatic
    fun parseToList(cursor: Cursor): ArrayList<Mail> {
        val result = ArrayList<Mail>()
        // Each pass moves one row forward and then parses it. Starting from the default position
        // before the first row, every row is read exactly once, and an empty cursor returns an
        // empty list.
        while (cursor.moveToNext()) {
            val mail = parseRoomToSingleRow(cursor)
            result.add(mail)
        }
        return result
    }

    /**
     * Returns null when the cursor has no date column (index -1) or the cell is SQL NULL, so a
     * missing date stays distinct from 0.
     */
    private fun readDateColumn(cursor: Cursor): Long? {
        val index = cursor.getColumnIndex("date")
        return if (0 <= index && !cursor.isNull(index)) {
            cursor.getLong(index)
        } else null
    }
}
