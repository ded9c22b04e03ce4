/*
 * Drives the premium activation progress screen: it builds a first view state from the brand name,
 * blocking time and benefit texts, then streams activation updates from the repository through the
 * reducer into a StateFlow the UI observes. Button clicks enter through processAction and leave as
 * one-shot effects on a SharedFlow.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.inapppurchase.provision.domain.BenefitCheckmark
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremiumProvisionViewModel internal constructor(
    val brandName: String,
    benefits: List<String>,
    blockingTime: Int,
    provisionRepository: ProvisionRepository,
    stateReducer: PremiumProvisionViewStateReducer
) : ViewModel() {

    sealed interface PremiumProvisionAction {
        data object OnButtonClick : PremiumProvisionAction
    }

    sealed interface PremiumProvisionEffect {
        data object FinishActivity : PremiumProvisionEffect
    }

    private var blockingTime: Int
    private val _state: MutableStateFlow<PremiumProvisionViewState>
    val state: StateFlow<PremiumProvisionViewState>

    private val _effect: MutableSharedFlow<PremiumProvisionEffect>
    val effect: SharedFlow<PremiumProvisionEffect>

    init {
        // Brand names arrive with underscores in place of dots; switch them back to dots for display.
        val brandNameWithDots = brandName.replace("_",".")
        this.blockingTime = blockingTime
        _state = MutableStateFlow(
            PremiumProvisionViewState (
                blockingTime = blockingTime,
                brandName = brandNameWithDots,
                benefitsCheckedList = listOf()
            )
        )
        state = _state

        // Fills the benefit list before the collection below starts, because the reducer works out
        // how many items to tick from this list's size.
        initBenefitList(benefits)

        viewModelScope.launch {
            // The start time is read once, at construction, so the repository measures the
            // blocking period from when this view model was created.
            provisionRepository.isPremiumFeatureActivated(blockingTime, System.currentTimeMillis()).collect {
                // Each activation update is folded into the current state, so fields the reducer
                // does not touch, such as brandName, are kept.
                _state.update { _ -> stateReducer.calcNextState(_state.value, it) }
            }
        }

        _effect = MutableSharedFlow()
        effect = _effect.asSharedFlow()
    }

    private fun initBenefitList(benefits: List<String>) {
        _state.value = _state.value.copy(
            benefitsCheckedList = benefits.map {
                BenefitCheckmark(title = it, isChecked = false)
            }
        )
    }

    fun processAction(action: PremiumProvisionAction) {
        // Each action runs in its own coroutine because emit can suspend. The effect flow has no
        // replay, so an effect emitted while nothing collects is lost.
        viewModelScope.launch {
            when (action) {
                PremiumProvisionAction.OnButtonClick -> _effect.emit(PremiumProvisionEffect.FinishActivity)
            }
        }
    }
}
