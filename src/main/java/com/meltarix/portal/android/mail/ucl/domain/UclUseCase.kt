package com.meltarix.portal.android.mail.ucl.domain

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ucl.data.UclRepository
import com.meltarix.portal.android.mail.ucl.factory.PclFactory
import com.meltarix.portal.android.mail.ucl.validator.ValidatorManager
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use Case fetching data from UclRepository, aggregating and passing it to Validator.
 */
internal class UclUseCase(
    internal val uclRepository: UclRepository,
    private val validatorManager: ValidatorManager,
    private val pclFactory: PclFactory,
    private val crashManager: CrashManager
) {
    /**
     * The factory is picked by the runtime class of ucl.pcl. Only IllegalStateException other
     * than cancellation is reported and turned into null; any other exception reaches the caller.
     */
    suspend fun createPcl(ucl: Ucl): PCLMessage? {
        return try {
            pclFactory.create(ucl.pcl.javaClass)
                .createPclMessage(ucl)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: IllegalStateException) {
            val errorMessage = "Failed to create PCL message for UCL: $ucl"
            crashManager.submitHandledCrash(exception, errorMessage, 1.0f)
            null
        }
    }

    /**
     * The account's current UCL as a PCL message; invalid or unbuildable UCLs emit nothing.
     */
    fun currentUclFlow(accountUuid: String): Flow<PCLMessage> =
        UclUseCaseCurrentUclFlowMapNotNull(uclRepository.getCurrentUclFlow(accountUuid), this)

    suspend fun isUclValid(ucl: Ucl): Boolean {
        // Validation uses the display info of the UCL's own account.
        val pclDisplayInfo = uclRepository.getDisplayInfo(ucl.accountUuid)
        return validatorManager.validateUcl(ucl, pclDisplayInfo)
    }
}
