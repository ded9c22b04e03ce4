package com.meltarix.portal.ui.attachment.preview

/**
 * Produces the AttachmentPreviewFragment as view model owner
 */
internal class ViewModelOwnerProducer(private val fragment: AttachmentPreviewFragment) : () -> Any {
    /**
     * Returns the fragment itself, and the store-owner producer casts it to ViewModelStoreOwner.
     */
    override operator fun invoke(): Any = fragment
}
