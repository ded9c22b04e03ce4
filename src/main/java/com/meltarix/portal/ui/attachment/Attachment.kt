package com.meltarix.portal.ui.attachment

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A mail attachment as the screens and commands see it: its stored row plus the account it belongs
 * to. [attachmentLocalPathUri], [status] and [action] change while it is downloaded or handled.
 */
@Parcelize
data class Attachment(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val attachmentUri: String?,
    @JvmField val temporaryUriFactoryUri: String?,
    @JvmField var attachmentLocalPathUri: Uri?,
    @JvmField val size: Long,
    @JvmField val attachmentId: Long,
    @JvmField val accountId: Long,
    @JvmField var status: Int,
    @JvmField var action: Int,
    @JvmField val androidStoreData: String?,
    @JvmField val mailId: Long,
    @JvmField val contentType: String,
    @JvmField val cid: String?,
    @JvmField val inline: Boolean,
) : Parcelable
