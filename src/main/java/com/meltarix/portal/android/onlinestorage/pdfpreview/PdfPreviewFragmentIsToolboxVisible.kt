package com.meltarix.portal.android.onlinestorage.pdfpreview

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment

/**
 * Returns whether the hosting activity shows its toolbox. Returns false when there is no activity,
 * and the cast throws for an activity that is not ToolboxActions.
 */
internal fun PdfPreviewFragment.isToolboxVisible(): Boolean {
    val toolboxActions = activity as MediaPreviewBaseFragment.ToolboxActions?
    return toolboxActions != null && toolboxActions.isToolboxVisible()
}
