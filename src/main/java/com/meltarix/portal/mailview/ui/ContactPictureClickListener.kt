/*
 * Handles taps on the contact picture: if an app can show or create contacts, the click goes on to
 * the fragment's contact picture, otherwise a snackbar reports that no app was found.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mailview.R

class ContactPictureClickListener(private val fragment: MailViewFragment) : View.OnClickListener {
	override fun onClick(view: View) {
		if (fragment.moduleAdapter.canHandleShowOrCreateContact(fragment.requireContext())) {
			return fragment.contactPicture!!.onClick(view)
		}
		fragment.showSnackbar(StringValue.Resource(R.string.no_application_found, arrayOf<Any>().toList()))
	}
}
