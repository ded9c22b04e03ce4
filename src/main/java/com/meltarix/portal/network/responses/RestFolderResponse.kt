/*
 * Describes one mail folder, with unread and total message counts in a nested quota and its names,
 * type, system flag and expiry days in a nested attribute.
 */
package com.meltarix.portal.network.responses

data class RestFolderResponse(
    val folderIdentifier: String?,
    val quota: FolderQuota,
    val attribute: FolderAttribute
) {
    data class FolderQuota(
        val unreadMessages: Int,
        val totalMessages: Int
    )

    data class FolderAttribute(
        val folderName: String,
        val folderFullname: String?,
        val folderType: String,
        val isSystemFolder: Boolean,
        val expireDays: Int
    )
}
