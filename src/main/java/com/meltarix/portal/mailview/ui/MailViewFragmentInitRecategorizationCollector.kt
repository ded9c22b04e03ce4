/*
 * Collects recategorization results for the mail view and shows a short toast with either the new
 * folder's display name or an error message, then closes the activity after a successful change.
 */
package com.meltarix.portal.mailview.ui

import android.widget.Toast
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.mail.recategorization.RecategorizationResult
import com.meltarix.portal.mailview.R
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MailViewFragmentInitRecategorizationCollector constructor(private val fragment: MailViewFragment) : FlowCollector<RecategorizationResult> {
	override suspend fun emit(value: RecategorizationResult) {
		Timber.d("New category collected: " + value)
		val isSuccess = value is RecategorizationResult.Success
		val message: String = when (value) {
			is RecategorizationResult.Success -> {
				val newFolderType = value.newFolderType
				val resources = fragment.resources
				fragment.getString(R.string.change_category_successful, BaseFolderHelper.virtualFolderNameFor(resources, newFolderType, newFolderType.name))
			}
			RecategorizationResult.Failure -> fragment.getString(R.string.error_mail_body_preview_shown)
			else -> throw NoWhenBranchMatchedException()
		}
		// The duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(fragment.requireActivity(), message, 0).show()
		// Only a success closes the activity; after a failure the mail view stays open behind the
		// toast.
		if (isSuccess) {
			fragment.requireActivity().finish()
		}
	}
}
