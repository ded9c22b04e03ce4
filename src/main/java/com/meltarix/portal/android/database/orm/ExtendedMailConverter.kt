/*
 * Turns every remaining row of a mail query cursor into an ExtendedMail, reading each column by
 * name through EntityConverterHelper. The cursor moves forward from its current position, so the
 * caller must pass it positioned before the first wanted row, and rows already passed are skipped.
 * Date and priority go through local readers that give null when the column is absent or SQL NULL.
 * The other columns rely on EntityConverterHelper's own handling. The cursor is neither reset nor
 * closed here.
 */
package com.meltarix.portal.android.database.orm

import android.database.Cursor
import com.meltarix.portal.entity.EntityConverterHelper

object ExtendedMailConverter {
    /**
     * Makes parseToList a static method, so Java callers can reach it without the INSTANCE
     * reference.
     */
    @JvmStatic
    fun parseToList(cursor: Cursor): ArrayList<ExtendedMail> {
        val result = ArrayList<ExtendedMail>()
        // moveToNext returns false once the cursor is past the last row, so an empty cursor yields
        // an empty list.
        while (cursor.moveToNext()) {
            // Column names differ from property names in several places: email_from becomes from,
            // body becomes bodyUri, trusted becomes isTrusted and textbody becomes textBody.
            // Renaming a column must be matched here. isHidden is true only for the stored integer
            // 1, so 2 or -1 reads as false.
            val mail = ExtendedMail(
              id = EntityConverterHelper.readLong(cursor, "_id"),
              uid = EntityConverterHelper.readStringNonNull(cursor, "remote_mail_uid"),
              folderId = EntityConverterHelper.readLong(cursor, "folderId"),
              subject = EntityConverterHelper.readString(cursor, "subject"),
              sender = EntityConverterHelper.readStringNonNull(cursor, "sender"),
              from = EntityConverterHelper.readString(cursor, "email_from"),
              replyTo = EntityConverterHelper.readString(cursor, "replyTo"),
              to = EntityConverterHelper.readString(cursor, "email_to"),
              cc = EntityConverterHelper.readString(cursor, "cc"),
              bcc = EntityConverterHelper.readString(cursor, "bcc"),
              date = readDateColumn(
                cursor
              ),
              internalDate = EntityConverterHelper.readLong(cursor, "internalDate"),
              priority = readPriorityColumn(
                cursor
              ),
              dispositionNotificationExpected = EntityConverterHelper.readBoolean(
                cursor,
                "dispositionNotificationExpected"
              ),
              bodyUri = EntityConverterHelper.readString(cursor, "body"),
              preview = EntityConverterHelper.readString(cursor, "preview"),
              hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments"),
              hasNonInlineAttachments = EntityConverterHelper.readBoolean(
                cursor,
                "hasNonInlineAttachments"
              ),
              isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread"),
              isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded"),
              isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered"),
              isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred"),
              syncStatus = EntityConverterHelper.readInt(cursor, "syncStatus"),
              isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible"),
              isHidden = EntityConverterHelper.readInt(cursor, "isHidden") == 1,
              sealUri = EntityConverterHelper.readString(cursor, "sealUri"),
              isTrusted = EntityConverterHelper.readBoolean(
                cursor,
                "trusted"
              ),
              trustedLogoId = EntityConverterHelper.readString(
                cursor,
                "trustedLogoId"
              ),
              trustedCheckId = EntityConverterHelper.readString(
                cursor,
                "trustedCheckId"
              ),
              shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures"),
              bodyDownloaded = EntityConverterHelper.readInt(
                cursor,
                "bodyDownloaded"
              ),
              mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI"),
              pgpType = EntityConverterHelper.readString(cursor, "pgpType"),
              hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages"),
              hasHtmlDisplayPart = EntityConverterHelper.readBoolean(
                cursor,
                "hasHtmlDisplayPart"
              ),
              hasDisplayParts = EntityConverterHelper.readBoolean(
                cursor,
                "hasDisplayParts"
              ),
              mailType = EntityConverterHelper.readStringNonNull(cursor, "mailType"),
              newsletterUnsubscribeUri = EntityConverterHelper.readString(
                cursor,
                "newsletterUnsubscribeUri"
              ),
              isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(
                cursor,
                "isOneClickNewsletterUnsubscription"
              ),
              folderPath = EntityConverterHelper.readStringNonNull(cursor, "folderPath"),
              folderType = EntityConverterHelper.readInt(cursor, "folderType"),
              isSyncEnabled = EntityConverterHelper.readBoolean(cursor, "isSyncEnabled"),
              textBody = EntityConverterHelper.readString(cursor, "textbody"),
              brandAvatarUri = EntityConverterHelper.readString(cursor, "brandAvatarUri")
            )
            result.add(mail)
        }
        // The list is a new ArrayList created on each call and handed to the caller.
        return result
    }

    /**
     * Looks up priority by name and returns null when the cursor lacks the column (index -1) or
     * the cell is SQL NULL. This keeps a missing priority distinct from 0.
     */
    private fun readPriorityColumn(cursor: Cursor): Int? {
        val index = cursor.getColumnIndex("priority")
        return if (0 <= index && !cursor.isNull(index)) {
            cursor.getInt(index)
        } else {
            null
        }
    }

    /**
     * Uses the same pattern for the nullable date, so a row with no date gives null instead of 0.
     * internalDate, by contrast, is read as a non-null long.
     */
    private fun readDateColumn(cursor: Cursor): Long? {
        val index = cursor.getColumnIndex("date")
        return if (0 <= index && !cursor.isNull(index)) {
            cursor.getLong(index)
        } else {
            null
        }
    }
}
