package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * Interface for compound SmartDrive operations.
 *
 * A compound operation is an operation which may issue multiple requests against the server.
 */
interface CompoundOperation {
    /**
     * Method to perform the operation itself.
     *
     * @param smartDriveCommunicator the communicator that should be used to perform the operation.
     */
    @Throws(SmartDriveException::class)
    fun performRequest(smartDriveCommunicator: SmartDriveCommunicator)

    /**
     * @return the account id of the operation.
     */
    val accountId: AccountId
}
