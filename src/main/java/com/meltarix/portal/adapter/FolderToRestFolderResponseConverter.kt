/*
 * Flattens a folder and all of its nested subfolders into one list of RestFolderResponse objects.
 * The conversion recurses depth-first: each folder's own response comes first, followed by the
 * flattened lists of its subfolders in their stored order, so the result is a pre-order walk of
 * the folder tree.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.network.responses.RestFolderResponse
import java.util.stream.Collectors

object FolderToRestFolderResponseConverter {

    @JvmStatic
    fun convertToRestFolderResponse(folders: Folders): ArrayList<RestFolderResponse> {
        val folderResponses = ArrayList<RestFolderResponse>()

        val newId = folders.folderIdentifier
        val totalMessages = folders.quota.totalMessages
        val unreadMessages = folders.quota.unreadMessages
        // Note the argument order: the unread count comes first, then the total.
        val folderQuota = RestFolderResponse.FolderQuota(unreadMessages, totalMessages)
        val folderType = folders.attribute.folderType
        val folderName = folders.attribute.folderName
        val folderFullname = folders.attribute.folderFullname
        val expireDays = folders.attribute.expireDays
        val isSystemFolder = folders.attribute.systemFolder
        val folderAttribute = RestFolderResponse.FolderAttribute(
            folderName,
            folderFullname,
            folderType,
            isSystemFolder,
            expireDays
        )
        val responseToAdd = RestFolderResponse(newId, folderQuota, folderAttribute)
        folderResponses.add(responseToAdd)

        // Null or empty subFolders ends the recursion, so a leaf folder yields a one-element list;
        // for example, a root with children A (holding A1) and B gives [root, A, A1, B].
        if (folders.subFolders?.isNotEmpty() == true) {
            val responseToAddList = folders.subFolders!!
                .stream()
                .map { folder: Folders ->
                    convertToRestFolderResponse(
                        folder
                    )
                }
                .flatMap { responses: List<RestFolderResponse> -> responses.stream() }
                .collect(Collectors.toList())
            folderResponses.addAll(responseToAddList)
        }
        return folderResponses
    }
}
