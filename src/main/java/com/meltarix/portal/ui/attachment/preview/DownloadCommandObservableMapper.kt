/*
 * Wraps the download-command function as an RxJava flatMap mapper, casting the input to Attachment
 * and the command to ObservableSource; any other types throw ClassCastException.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.ui.attachment.Attachment

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class DownloadCommandObservableMapper(private val lambda: CreateDownloadCommandFunction) :
    Function<Any, ObservableSource<*>> {

    override fun apply(attachment: Any): ObservableSource<*> {
        return lambda.invoke(attachment as Attachment) as ObservableSource<*>
    }
}
