/*
 * Runs one folder listing against the CloudServer rule's server, which answers the root alias with
 * HTTP 500, and checks what reaches EventBus subscribers. The rule supplies the server, the
 * account and its communicator. The nested Failures class collects every SmartDriveException
 * posted to the default bus. The test registers the collector before it executes the ListOperation
 * and unregisters it in a finally block, so a failing assertion does not leave it on the shared
 * default bus for later tests.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import java.io.File
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cloud file picker's client (J20): a folder list that the server refuses reaches the subscribers as a failure. */
@RunWith(RobolectricTestRunner::class)
class SlimRestFSClientImplTest {
    @get:Rule
    val cloud = CloudServer()

    class Failures {
        val received = mutableListOf<SmartDriveException>()

        @Subscribe
        fun onEvent(e: SmartDriveException) {
            received += e
        }
    }

    @Test
    fun aRefusedFolderListIsPostedAsAFailure() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") { MockResponse().setResponseCode(500) }
        val failures = Failures()
        EventBus.getDefault().register(failures)
        try {
            // As the picker's refresh lists its folder.
            val client = SlimRestFSClientImpl(cloud.account.smartDriveCommunicator)
            client.executeOperation(ListOperation(SmartDriveCommunicator.aliases.root, null, client.smartDriveCommunicator.accountId, File("")))
            // single() fails both when nothing was posted and when more than one failure was
            // posted, so this check also pins the count to exactly one.
            assertEquals(ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION, failures.received.single().type)
        } finally {
            EventBus.getDefault().unregister(failures)
        }
    }
}
