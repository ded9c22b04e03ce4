package com.meltarix.portal.mailview.ui

class MailViewFragmentLambda9(private val fragment: MailViewFragment) : Function1<Int, Unit> {
	override fun invoke(num: Int) {
		// The integer is passed unchanged to showLongSnackBar.
		fragment.showLongSnackBar(num)
		return
	}
}
