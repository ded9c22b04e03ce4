@file:JvmName("AnalyticsListContextKt")

package com.meltarix.portal.android.mail.tracking2.model

// Marks the list info as shown in a virtual folder.
fun CloudListInfo.withListContext(): CloudListInfo {
    // Returns a new instance with the same folderType and listLayout; the receiver is unchanged.
    return CloudListInfo(folderType, listLayout, "virtualfolder")
}
