package com.meltarix.portal.mailview.ui

class MailViewActivityExternalSyntheticLambda17(private val activity: MailViewActivity) : Function0<Any?> {
    public override fun invoke(): Any {
        // The lock is set first so the following check finds it locked and shows the PIN screen.
        activity.pinLockManager.setLocked();
        activity.pinLockManager.showPinLockIfNeeded(activity);
        return Unit
    }
}
