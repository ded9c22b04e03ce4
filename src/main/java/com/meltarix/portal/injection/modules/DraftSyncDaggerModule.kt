/*
 * Dagger module without bindings whose companion holds static helpers. indexSegment and the three
 * array functions work on a flat Any? array in which a key sits at some index and its value at the
 * next. Each array edit writes into a new array and leaves the input untouched. The two mappers
 * copy a BasicMailListEntity field by field into a MailEntity or a MailListEntity.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity

import dagger.Module

@Module
class DraftSyncDaggerModule {

    /**
     * Example for indexSegment: 357 is 101100101 in binary, so shift 0 gives 5 and shift 5 gives
     * 11. The mask keeps every result in 0..31, even for a negative index, because shr keeps the
     * sign.
     */
    companion object {
        /** Returns the 5-bit segment of [index] that starts at bit [shift]. */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        /** Returns a copy of [array] with the key/value pair inserted at [index]. */
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Allocates two extra slots for the new pair. The index must lie in 0..array.size,
            // otherwise copyInto throws IndexOutOfBoundsException.
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, endIndex = index)
            // Shifts the tail right by two. For example, [a,b,c,d] with index 2 becomes
            // [a,b,_,_,c,d], and writing the pair then gives [a,b,k,v,c,d].
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /** Returns a copy of [array] without the key/value pair at [index]. */
        @JvmStatic
        fun removeEntryAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            // Requires index + 2 <= array.size. An array shorter than two makes the size negative
            // and throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, endIndex = index)
            // Pulls the tail left over the removed pair, so [a,b,k,v,c,d] with index 2 gives
            // [a,b,c,d]. Nothing here checks that the index is even.
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /** Returns a copy of [array] without the single element at [index]. */
        @JvmStatic
        fun removeNodeAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            // Single-slot version of the same copy: [a,b,c] with index 1 gives [a,c].
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun toMailEntity(entity: BasicMailListEntity): MailEntity {
            // The unnamed arguments bind by position and must follow MailEntity's constructor
            // order. The named ones after entity.id may appear in any order.
            return MailEntity(
                "", entity.remoteMailUid, entity.folderId, entity.accountUid, entity.accountId, entity.subject,
                entity.sender, entity.from, entity.replyTo, entity.to, entity.cc, entity.bcc, entity.date,
                entity.priority, entity.bodyUri, entity.preview, entity.syncStatus, entity.isHidden,
                entity.bodyDownloaded, entity.previewDownloaded, entity.mailBodyUri, entity.pgpType,
                entity.mailType, entity.id,
                internalDate = entity.internalDate,
                dispositionNotificationExpected = entity.dispositionNotificationExpected,
                hasAttachments = entity.hasAttachments,
                hasNonInlineAttachments = entity.hasNonInlineAttachments,
                isUnread = entity.isUnread,
                isForwarded = entity.isForwarded,
                isAnswered = entity.isAnswered,
                isStarred = entity.isStarred,
                isVisible = entity.isVisible,
                sealUri = entity.sealUri,
                isTrusted = entity.isTrusted,
                trustedLogoId = entity.trustedLogoId,
                trustedCheckId = entity.trustedCheckId,
                shouldShowPictures = entity.shouldShowPictures,
                hasImages = entity.hasImages,
                hasHtmlDisplayPart = entity.hasHtmlDisplayPart,
                hasDisplayParts = entity.hasDisplayParts,
                isOneClickNewsletterUnsubscription = entity.isOneClickNewsletterUnsubscription,
                newsletterUnsubscribeUri = entity.newsletterUnsubscribeUri,
                folderName = entity.folderName,
                folderType = entity.folderType,
                isNew = entity.isNew,
                brandAvatarUri = entity.brandAvatarUri,
            )
        }

        @JvmStatic
        fun toMailListEntity(entity: BasicMailListEntity): MailListEntity {
            // Every argument here is positional, including the literal null after entity.id and
            // the trailing false. If MailListEntity's parameters of the same type were reordered,
            // this would still compile but pass values into the wrong fields.
            return MailListEntity(
                entity.remoteMailUid, entity.folderId, entity.accountUid, entity.accountId, entity.subject,
                entity.sender, entity.from, entity.replyTo, entity.to, entity.cc, entity.bcc, entity.date,
                entity.priority, entity.bodyUri, entity.preview, entity.syncStatus, entity.isHidden,
                entity.bodyDownloaded, entity.previewDownloaded, entity.mailBodyUri, entity.pgpType,
                entity.mailType, entity.id, null, entity.internalDate, entity.dispositionNotificationExpected,
                entity.hasAttachments, entity.hasNonInlineAttachments, entity.isUnread, entity.isForwarded,
                entity.isAnswered, entity.isStarred, entity.isSynced, entity.isVisible, entity.sealUri,
                entity.isTrusted, entity.trustedLogoId, entity.trustedCheckId, entity.shouldShowPictures,
                entity.hasImages, entity.hasHtmlDisplayPart, entity.hasDisplayParts,
                entity.isOneClickNewsletterUnsubscription, entity.newsletterUnsubscribeUri, entity.folderName,
                entity.folderType, entity.isNew, entity.brandAvatarUri, false,
            )
        }
    }
}
