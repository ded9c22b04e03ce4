package com.meltarix.portal.core

/**
 * The display name and size in bytes of an attachment, as the attachment provider reports them.
 */
class AttachmentInfo(@JvmField val name: String, @JvmField val size: Int)
