package com.meltarix.portal.mailview.ui

class MailViewActivityExternalSyntheticLambda2(private val activity: MailViewActivity) : Function0<Any?> {
    public override fun invoke(): Any {
        // Only ever sets the flag to true; nothing here resets it.
        activity.viewModel.updateAdapterIsInitialized(true);
        return Unit
    }
}
