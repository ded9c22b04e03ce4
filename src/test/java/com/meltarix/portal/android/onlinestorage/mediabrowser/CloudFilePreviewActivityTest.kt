package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** J19 The cloud's file preview: a file it cannot show, tapped, opens in another app. */
@RunWith(RobolectricTestRunner::class)
class CloudFilePreviewActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun unsupportedFileTappedOpensInAnotherApp() {
        val file = Resource(
            resourceId = cloud.url("/restfs/resource/7"), name = "notes.xyz", normalizedName = "notes.xyz",
            _mimeType = "application/x-notes", resourceType = ResourceType.FILE, eTag = "c7", size = 9, thumbnailUri = null,
            downloadUri = cloud.url("/download/7"), creationMillis = 0, parentResourceId = cloud.url("/restfs/resourceAlias/ROOT"),
            isShared = false, shareExpirationDateMillis = 0, hasSharePin = false, description = null, modificationMillis = 0,
            malware = null, isMomentsFolder = false
        )
        // Frames wait for the clock, so the bars' tooltips, which poll their place each frame, do not hold the looper.
        ShadowChoreographer.setPaused(true)
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        CloudFilePreviewActivity.startCloudFilePreviewActivity(list, 1920, listOf(file), file, false, FileOpenScreen.LIST)
        val preview = Robolectric.buildActivity(CloudFilePreviewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val model = ViewModelProvider(preview, preview.factoryCloudFilePreview)[CloudFilePreviewViewModel::class.java]
        cloud.until { model.state.value.unifiedPreviewState.items.single().content == PreviewContent.Unsupported }

        // The unsupported file's page hands a tap on to the screen's model as this action.
        model.onAction(CloudFilePreviewScreen.Action.Preview(UnifiedPreviewAction.OpenExternallyRequested(file.resourceId)))

        cloud.until { shadowOf(preview).peekNextStartedActivity() != null }
        val opened = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(file.resourceId, opened.data!!.getQueryParameter("resourceURI"))
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
