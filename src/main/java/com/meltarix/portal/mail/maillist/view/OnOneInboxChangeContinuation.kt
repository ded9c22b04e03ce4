package com.meltarix.portal.mail.maillist.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnOneInboxChangeContinuation(val model: MailListFragmentViewModel, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var label = 0

    var result: Any? = null
    var z0 = false
    var z1 = false

    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res
        // Sets label's sign bit, then re-enters onOneInboxChange with fixed arguments and this
        // continuation.
        label = label or Integer.MIN_VALUE
        return model.onOneInboxChange(false, null, false, this)
    }

}
