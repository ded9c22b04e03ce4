/*
 * Forwards the undo-send flag of each persisted config document to UndoSendDataStorage; the
 * post-config hook does nothing.
 */
package com.meltarix.portal.manager

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import dagger.Reusable

/**
 * Dagger may hand out a shared or a new instance, and either works because each call only forwards
 * to the storage.
 */
@Reusable
@StabilityInferred(parameters = 0)
class UndoSendConfigBlock(
    private val undoSendDataStorage: UndoSendDataStorage
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        undoSendDataStorage.setUndoSendEnabled(configDocument.undoSend.isEnabled)
    }

    override fun postConfigHook() {
        // no-op
    }
}
