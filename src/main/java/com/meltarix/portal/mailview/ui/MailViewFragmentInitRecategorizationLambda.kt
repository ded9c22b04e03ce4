package com.meltarix.portal.mailview.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class MailViewFragmentInitRecategorizationLambda constructor(private val fragment: MailViewFragment, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	var label: Boolean = false

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		@Suppress("UNCHECKED_CAST")
		return MailViewFragmentInitRecategorizationLambda(fragment, completion as Continuation<Any?>)
	}

	override fun invoke(obj: Any?, continuation: Any?): Any? {
		// Each invoke builds a fresh instance, so one object is never started twice.
		return (create(obj, continuation as Continuation<*>) as MailViewFragmentInitRecategorizationLambda).invokeSuspend(Result.success(Unit))
	}

	override fun invokeSuspend(result: Result<Any?>): Any? {
		// A true label means collection has already started; resuming then only rethrows any
		// failure and returns.
		if (this.label) {
			if (this.label) {
				result.getOrThrow()
				return Unit
			}
			throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		result.getOrThrow()
		val newSmartFolderTypeFlow = fragment.mailViewModel.newSmartFolderTypeFlow
		val collector = MailViewFragmentInitRecategorizationCollector(fragment)
		// The label is set before collect, so a later resume takes the resumed path instead of
		// collecting again.
		this.label = true
		// Collecting a shared flow never completes, so this always suspends
		newSmartFolderTypeFlow.collect(collector, this)
		return COROUTINE_SUSPENDED
	}
}
