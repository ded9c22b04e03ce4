package com.meltarix.portal.android.onlinestorage.pdfpreview

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment

/**
 * Asks the hosting activity to toggle immersive mode. Does nothing without an activity, and the
 * cast throws for one that is not ToolboxActions.
 */
internal fun PdfPreviewFragment.toggleImmersiveMode() {
    val toolboxActions = activity as MediaPreviewBaseFragment.ToolboxActions?
    toolboxActions?.toggleImmersiveMode()
}
