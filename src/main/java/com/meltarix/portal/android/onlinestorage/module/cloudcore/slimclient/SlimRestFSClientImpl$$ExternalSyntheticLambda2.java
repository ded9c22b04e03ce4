package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Runs one operation through the client's communicator. A finished event is posted only on
 * success.
 */
public final class SlimRestFSClientImpl$$ExternalSyntheticLambda2 implements Runnable {
    public final SlimRestFSClientImpl slimRestFSClientImpl;
    public final AbstractRestFSOperation abstractRestFSOperation;

    public SlimRestFSClientImpl$$ExternalSyntheticLambda2(SlimRestFSClientImpl slimRestFSClientImpl, AbstractRestFSOperation abstractRestFSOperation) {
        this.slimRestFSClientImpl = slimRestFSClientImpl;
        this.abstractRestFSOperation = abstractRestFSOperation;
    }

    @Override
    public final void run() {
        AbstractRestFSOperation operation = this.abstractRestFSOperation;
        SmartDriveCommunicator smartDriveCommunicator = this.slimRestFSClientImpl.smartDriveCommunicator;
        try {
            // Optimistic operations need their own request path on the communicator; everything
            // else uses the plain one.
            if (operation instanceof AbstractOptimisticOperation) {
                smartDriveCommunicator.performOptimisticOperationRequest((AbstractOptimisticOperation) operation);
            } else {
                smartDriveCommunicator.performOperation(operation);
            }
            // Skipped when the operation throws, so subscribers get no event for a failure.
            EventBus.getDefault().post(new OperationFinishedEvent(operation));
        } catch (SmartDriveException e) {
            // The failure is logged and not rethrown, so callers are not told about it.
            Timber.e(e);
        }
    }
}
