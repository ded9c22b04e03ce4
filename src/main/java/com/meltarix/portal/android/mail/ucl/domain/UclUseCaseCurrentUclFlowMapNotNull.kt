package com.meltarix.portal.android.mail.ucl.domain

import com.meltarix.android.pcl.model.PCLMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Transforms a [Flow] of UCLs into a null-safe [Flow] of [PCLMessage].
 *
 * Skips emitting [PCLMessage]s when there's no valid [Ucl] available.
 */
internal class UclUseCaseCurrentUclFlowMapNotNull(
    private val flow: Flow<Ucl?>,
    private val uclUseCase: UclUseCase
) : Flow<PCLMessage> {
    override suspend fun collect(collector: FlowCollector<PCLMessage>) {
        // Null, invalid and unbuildable UCLs emit nothing; collectors receive only built messages,
        // in upstream order.
        flow.collect {
            Timber.tag("UCL")
            Timber.d("Validation: $it")
            // Short-circuits, so validation never runs for a null UCL.
            val ucl = if (it != null && uclUseCase.isUclValid(it)) {
                uclUseCase.createPcl(it)
            } else {
                null
            }
            if (ucl != null) {
                collector.emit(ucl)
            }
        }
    }
}
