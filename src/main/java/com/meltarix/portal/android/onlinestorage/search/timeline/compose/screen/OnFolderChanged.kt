/*
 * Reloads the photo timeline each time an operation-finished event for a folder is delivered.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent

private fun TimelineScreenViewModel.onFolderChanged(event: OperationFinishedEvent) {
    reloadPhotoTimeline()
}
