/*
 * Sends one-shot timeline screen events to a single TimelineEventCollector. That collector is
 * given everything it needs to act on them: the activity, fragment manager, context and grid
 * scroll state, plus the launchers for purchases, media picking, camera permission, photo capture
 * and moment creation.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveTabDependencyHolder
import kotlinx.coroutines.flow.SharedFlow

/**
 * Suspends for as long as the calling coroutine lives, because collecting a SharedFlow never
 * completes normally, so cancelling that coroutine is the only way this returns; activity may be
 * null and is passed through unchecked.
 */
suspend fun collectTimelineEvents(
    events: SharedFlow<TimelineScreen.Event>,
    activity: Activity?,
    dependencyHolder: SmartDriveTabDependencyHolder,
    iapLauncher: ManagedActivityResultLauncher<Intent, InAppPurchaseActivityResult?>,
    fragmentManager: FragmentManager,
    isShareV2Enabled: Boolean,
    pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    context: Context,
    createMomentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    gridState: LazyGridState
) {
    // One collector is built per call and receives every event emitted after collection starts.
    events.collect(
        TimelineEventCollector(
            activity,
            dependencyHolder,
            iapLauncher,
            fragmentManager,
            isShareV2Enabled,
            pickMediaLauncher,
            cameraPermissionLauncher,
            takePhotoLauncher,
            context,
            createMomentLauncher,
            gridState
        )
    )
}
