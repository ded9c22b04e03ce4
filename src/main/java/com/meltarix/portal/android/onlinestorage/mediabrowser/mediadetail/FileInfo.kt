/*
 * Holds integer width and height plus optional size, name and parent-resource strings.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

data class FileInfo(
    val width: Int,
    val height: Int,
    val calculatedPixelSize: String?,
    val fileSize: String?,
    val fileName: String?,
    val parentResourceId: String?
)
