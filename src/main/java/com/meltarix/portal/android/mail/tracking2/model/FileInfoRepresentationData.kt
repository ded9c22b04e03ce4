/*
 * Holds an optional file type, name suffix, size and attachment type, and each of them defaults to
 * null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class FileInfoRepresentationData(
        val fileType:String? = null,
        val nameSuffix:String? = null,
        val xsize:Long? = null,
        val attachmentType:String? = null
)
