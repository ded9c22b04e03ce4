package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body taking a scope and a continuation. It runs the one-click unsubscribe once and
 * reports the outcome as a string resource id.
 */
class UnsubscribeNewsletterLambda(private val viewModel: MailViewFragmentViewModel, private val unsubscribeUri: String?, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UnsubscribeNewsletterLambda(viewModel, unsubscribeUri, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        // Each invoke builds a fresh instance through create, so every run starts from the
        // beginning.
        return (create(p1, p2) as UnsubscribeNewsletterLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed result is rethrown before the unsubscribe command runs, so the command never
        // runs on failure.
        if (result.isFailure) {
            throw result.exceptionOrNull()!!
        }
        val displayableString: Int
        if (viewModel.moduleAdapter.executeNewsletterOneClickUnsubscribeCommand(unsubscribeUri)) {
            displayableString = R.string.success_one_click_unsubscribe
        } else {
            displayableString = R.string.error_one_click_unsubscribe
        }
        // postValue lets this run off the main thread; observers receive the id on the main
        // thread.
        viewModel._messageLiveData.postValue(displayableString)
        return Unit
    }
}
