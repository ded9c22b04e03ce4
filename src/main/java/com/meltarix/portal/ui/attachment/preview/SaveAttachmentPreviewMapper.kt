/*
 * Adapts SaveAttachmentPreviewFunction to an RxJava map step; the untyped input must be an
 * Optional, or the cast throws ClassCastException.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper

import io.reactivex.functions.Function

class SaveAttachmentPreviewMapper(private val lambda: SaveAttachmentPreviewFunction) :
    Function<Any, AttachmentStatusWrapper?> {

    override fun apply(toBeSaved: Any): AttachmentStatusWrapper? {
        return lambda.invoke(toBeSaved as Optional<*>)
    }
}
