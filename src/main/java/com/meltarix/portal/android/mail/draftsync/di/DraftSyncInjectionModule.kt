package com.meltarix.portal.android.mail.draftsync.di

import android.content.Context
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.MIGRATION_1_2
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import java.io.File

/**
 * What the draft sync component is built from; its generated factories read these fields and
 * call these methods.
 */
internal class DraftSyncInjectionModule(
    @JvmField val context: Context,
    @JvmField val moduleAdapter: DraftSyncModuleAdapter
) {
    /**
     * Every schema migration constant must be listed here. Currently there is only version 1 to 2.
     */
    @JvmField
    val ALL_MIGRATIONS = arrayOf(
            MIGRATION_1_2
    )

    /** The attachments of the drafts are kept beside their bodies, in the drafts directory. */
    fun provideAttachmentDirectory(draftDirectory: File): File = File(draftDirectory, "attachments")

    /** The draft queue is the one that its queue handle's component holds. */
    @Suppress("UNUSED_PARAMETER")
    fun provideDraftOperationQueue(
        operationQueueHandle: OperationQueueHandle,
        connectivityManagerWrapper: ConnectivityManagerWrapper
    ): OperationQueue = operationQueueHandle.component.operationQueueInstance
}
