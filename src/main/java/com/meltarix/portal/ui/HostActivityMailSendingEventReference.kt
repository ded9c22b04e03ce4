package com.meltarix.portal.ui

import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEvent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HostActivityMailSendingEventReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val event = p1 as MailSendingEvent
        val activity = receiver as HostActivity
        // postValue allows calls off the main thread; LiveData delivers the event later on the
        // main thread.
        activity.fragmentsSharedViewModel._mailSendingEventLiveData.postValue(event)
    }
}
