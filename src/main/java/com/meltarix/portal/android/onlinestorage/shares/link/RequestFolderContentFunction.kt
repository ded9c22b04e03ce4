/*
 * Reacts to an external-share altered event by asking the view model to reload the folder content.
 * The cast only checks the type.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

class RequestFolderContentFunction(
    private val model: ExternalShareViewModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        it as ExternalShareAlteredEventBus.Event
        model.requestFolderContent()
    }
}
