package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import io.reactivex.Observable

/** Hands a key attachment on for import, under a URI that the importing app may read. */
class PgpKeyImport(
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val context: Context,
) {

    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> =
        Observable.fromCallable {
            PublicKeyAttachmentEvent(tokenizedAttachmentUriCreator.provideTokenizedUri(attachment), attachment)
        }
}
