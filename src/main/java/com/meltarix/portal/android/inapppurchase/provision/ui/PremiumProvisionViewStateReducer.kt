/*
 * Turns each activation update into the next view state. It computes a progress percentage from
 * the remaining seconds and ticks the same share of benefits. It enables the button only once
 * activation is done.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import com.meltarix.portal.android.inapppurchase.provision.domain.ActivationState
import kotlin.math.floor

class PremiumProvisionViewStateReducer {
    fun calcNextState(
        state: PremiumProvisionViewState,
        activationState: ActivationState
    ): PremiumProvisionViewState {
        val (activationDone, remainingSec) = activationState

        var newPercentage =
            if (!activationDone) 100 - ((remainingSec * 100) / state.blockingTime) else 100

        val latestCheckedIndex =
            floor(state.benefitsCheckedList.size * (newPercentage.toDouble() / 100)).toInt() - 1

        val checkedList = state.benefitsCheckedList.mapIndexed { index, benefit ->
            if (index <= latestCheckedIndex) benefit.copy(checked = true) else benefit
        }

        return state.copy(
            progressPercentage = newPercentage,
            remainingSec = remainingSec,
            buttonEnabled = activationDone,
            latestCheckedIndex = latestCheckedIndex,
            benefitsCheckedList = checkedList
        )
    }
}
