/*
 * Serves as a one-argument callback with two behaviours, picked by the constructor that built it.
 * Built from the compose activity, it passes a non-empty list of picked Uris to the view model to
 * be copied as photo attachments. Built from a list, it hands that list to an analytics scope as
 * the affected files.
 */
package com.meltarix.portal.android.mail.compose

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentAction
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsAffectedFilesScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAffectedFile

class AddPhotoOrTrackFunction : Function1<Any, Unit> {
    private val classId: Byte
    private val captured: Any

    constructor(captured: MailComposeActivity) {
        this.classId = 0
        this.captured = captured
    }

    constructor(captured: ArrayList<Any?>) {
        this.classId = 1
        this.captured = captured
    }

    public override fun invoke(p1: Any): Unit {
        // classId is 0 only from the activity constructor and 1 only from the list constructor. An
        // argument of the wrong type for the chosen branch fails its cast at runtime.
        when (this.classId.toInt()) {
            0 -> {
          val activity = this.captured as MailComposeActivity
          val uris = p1 as List<Uri>
          // An empty pick copies nothing.
          if (uris.isNotEmpty()) {
              activity.viewModel.copyLocalAttachments(uris, AttachmentAction.ADD_PHOTO)
          }
            }
            else -> {
          val files = this.captured as ArrayList<AnalyticsAffectedFile>
          (p1 as AnalyticsAffectedFilesScope).files(files)
            }
        }
    }
}
