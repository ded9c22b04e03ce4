/*
 * Immutable event that carries a single reference to the RestFS operation that has finished,
 * exposed through a public final field.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;

public final class OperationFinishedEvent {
    public final AbstractRestFSOperation operation;

    public OperationFinishedEvent(AbstractRestFSOperation operation) {
        this.operation = operation;
    }
}
