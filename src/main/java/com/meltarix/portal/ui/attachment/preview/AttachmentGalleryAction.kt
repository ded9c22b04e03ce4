/*
 * One-shot actions the gallery view model emits for its observer.
 */
package com.meltarix.portal.ui.attachment.preview

sealed interface AttachmentGalleryAction {

    data object LaunchAustriaLevyExitUpsell : AttachmentGalleryAction

    data object SaveCurrentAttachmentToCloud : AttachmentGalleryAction
}
