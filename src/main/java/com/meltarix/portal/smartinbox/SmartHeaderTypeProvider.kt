/*
 * Picks one smart header type for a mail by gathering the folder types of every virtual folder
 * linked to it, through its group ids and through per-mail cross references, then testing them in
 * a fixed priority order.
 */
package com.meltarix.portal.smartinbox

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType

class SmartHeaderTypeProvider(
    val virtualFolderRepository: VirtualFolderRepository
) {
    suspend fun byMail(mail: Mail): SmartHeaderType {
        val virtualFolders = mutableSetOf<FolderType>()

        // Each group id gets the "v-" prefix to form a virtual folder id, so group 42 is looked up
        // as "v-42".
        virtualFolders.addAll(virtualFolderRepository.dao().getVirtualFolders(mail.groupIds.map { groupId ->
            "v-$groupId"
        }).map {
            it.virtualFolderType
        })

        // Cross-referenced folder ids with no stored folder are dropped by mapNotNull instead of
        // failing.
        virtualFolders.addAll(virtualFolderRepository.mailVirtualFolderXRefDao().getVirtualFoldersForMail(mail.id).mapNotNull {
            virtualFolderRepository.dao().getVirtualFolder(it)?.virtualFolderType
        })

        // The first match wins, so a mail in both General and Newsletter gets IMPORTANT, and a
        // mail in none of the five gets NONE.
        return when {
            FolderType.SmartFolder.General in virtualFolders -> SmartHeaderType.IMPORTANT
            FolderType.SmartFolder.Newsletter in virtualFolders -> SmartHeaderType.NEWSLETTER
            FolderType.SmartFolder.Orders in virtualFolders -> SmartHeaderType.TNT
            FolderType.SmartFolder.Social in virtualFolders -> SmartHeaderType.SOCIAL_MEDIA
            FolderType.SmartFolder.Contracts in virtualFolders -> SmartHeaderType.CONTRACT
            else -> SmartHeaderType.NONE
        }
    }
}
