package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

class MailViewFragmentLambda5(private val fragment: MailViewFragment) : View.OnClickListener {
	override fun onClick(view: View) {
		val model = fragment.mailViewModel
		// The flag is set before the reload below, so the reload already sees it.
		model.showExternalContentForMail = true
		model._loadExternalContentView.value = 8
		// The choice is stored on the background dispatcher, and the reload does not wait for it.
		model.safeLaunch(model.backgroundDispatcher, block = MailViewFragmentViewModelSetLoadExternalContentForMail1(model, null))
		fragment.webView.reload()
		fragment.showExternalContentView!!.visibility = View.GONE
		val attachmentModel = fragment.mailViewModel
		// Inline attachments are downloaded only if not yet loaded, so repeated clicks do not
		// fetch them again.
		if (!attachmentModel.inlineAttachmentsLoaded) {
			attachmentModel.safeLaunch(block = MailViewFragmentViewModelTriggerInlineAttachmentDownload1(attachmentModel, null))
		}
		val trackingModel = fragment.mailViewModel
		val section: TrackerSection = MailViewTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT
		val interactionInfo = UserInteractionInfo("header.load-external-content", null, null, null, null, "tap")
		val currentMail: Mail? = fragment.mailViewModel.currentMail
		// With no current mail this is null and filterNotNull drops it, so only the interaction
		// info is tracked.
		val messageInfo: MailMessageInfo? = currentMail?.toMailMessageInfo()
		trackingModel.trackMailAction(section, "", listOf<AdditionalTracking2Info?>(interactionInfo, messageInfo).filterNotNull())
	}
}
