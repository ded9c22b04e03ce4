/*
 * Groups the upload target key, URI text and file name used by Preparing.
 */
package com.meltarix.portal.android.maildrop

data class UploadResource(
    val finalResourceKey: String,
    val uploadUri: String,
    val fileName: String,
)
