/*
 * Requests external storage write permission, and the answer returns to the fragment under request
 * code 1.
 */
package com.meltarix.portal.mailview.ui

class MailViewFragmentLambda8(private val fragment: MailViewFragment) : Function0<Unit> {
	override fun invoke() {
		fragment.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
	}
}
