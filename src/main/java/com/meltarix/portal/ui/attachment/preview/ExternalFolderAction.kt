package com.meltarix.portal.ui.attachment.preview

internal class ExternalFolderAction(private val fragment: AttachmentPreviewFragment) : (String?) -> Unit {

    override fun invoke(path: String?) {
        // A download without a known path has no folder to open.
        if (path == null) return
        // Tracking happens before the launch, so it is recorded even if launching fails.
        fragment.trackOpenLocalFolder()
        fragment.launchExternalFolder(path)
    }
}
