package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A custom contract for the Photo Picker that requests location metadata access on API 37+.
 *
 * It extends [ActivityResultContracts.PickMultipleVisualMedia] and injects the
 * `android.provider.extra.REQUEST_LOCATION_METADATA_ACCESS` extra, which allows users to opt-in
 * to sharing photo metadata (like GPS location) with the app.
 *
 * Usage:
 * ```
 * rememberLauncherForActivityResult(
 *     contract = PickMultipleVisualMediaWithLocationMetadataAccess(),
 *     onResult = { uris -> }
 * )
 * ```
 */
class PickMultipleVisualMediaWithLocationMetadataAccess :
    ActivityResultContracts.PickMultipleVisualMedia() {

    /**
     * Builds on the base intent, so everything super derives from the request is kept and at most
     * one extra is added.
     */
    override fun createIntent(
        context: Context,
        request: PickVisualMediaRequest,
    ): Intent {
        return super.createIntent(context, request).apply {
            // Added only on SDK 37 or later and only to an ACTION_PICK_IMAGES intent; any other
            // intent super returns passes through unchanged.
            if (Build.VERSION.SDK_INT >= 37 && this.action == MediaStore.ACTION_PICK_IMAGES) {
                putExtra(
                    "android.provider.extra.REQUEST_LOCATION_METADATA_ACCESS",
                    true,
                )
            }
        }
    }

}
