/*
 * Immutable value for one attachment: file name, icon resource value, both ids and content type.
 */
package com.meltarix.portal.android.mail.trackandtrace

data class Attachment(val fileName: String,
                      val iconAttrRes: Int,
                      val id: Long,
                      val mailId: Long,
                      val contentType: String)
