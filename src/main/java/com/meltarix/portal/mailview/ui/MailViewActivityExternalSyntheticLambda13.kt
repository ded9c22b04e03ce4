package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.ui.model.TopAppBarAction

class MailViewActivityExternalSyntheticLambda13(private val activity: MailViewActivity, private val action: TopAppBarAction) : Function0<Any?> {
    public override fun invoke(): Any {
        // Passes false as the trigger flag; menu entries pass true for the same kind of event.
        activity.viewModel.topAppBarEvent.tryEmit(TopAppBarEventWithTrigger(action.event, false));
        return Unit
    }
}
