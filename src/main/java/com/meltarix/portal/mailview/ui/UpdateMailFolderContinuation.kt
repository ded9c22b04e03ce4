package com.meltarix.portal.mailview.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries updateMailFolder's resume state; result stores the value it was resumed with.
 */
class UpdateMailFolderContinuation(private val viewModel: MailViewFragmentViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells updateMailFolder that it is being resumed from this continuation
        this.label = label or Int.MIN_VALUE
        // Re-entering updateMailFolder continues the suspended call.
        return viewModel.updateMailFolder(null, this)
    }
}
