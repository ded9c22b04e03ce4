package com.meltarix.portal.mailview.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

class MailViewFragmentFragmentMadeVisibleContinuation constructor(private val fragment: MailViewFragment, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
	var label: Int = 0
	var result: Any? = null
	override fun invokeSuspend(obj: Result<Any?>): Any? {
		this.result = obj
		// Setting the sign bit marks this as a resumption, so fragmentMadeVisible continues from
		// its saved label.
		this.label = this.label or Integer.MIN_VALUE
		return fragment.fragmentMadeVisible(this)
	}
}
