package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.MutableState
import com.meltarix.portal.mailview.ui.model.TopAppBarMenuItem

class MailViewActivityExternalSyntheticLambda16(
    private val activity: MailViewActivity,
    private val item: TopAppBarMenuItem,
    private val menuExpandedState: MutableState<Boolean>
) : Function0<Any?> {
    public override fun invoke(): Any {
        // Emits the item's event with trigger true, then closes the menu whatever tryEmit returns.
        activity.viewModel.topAppBarEvent.tryEmit(TopAppBarEventWithTrigger(item.event, true))
        menuExpandedState.value = false
        return Unit
    }
}
