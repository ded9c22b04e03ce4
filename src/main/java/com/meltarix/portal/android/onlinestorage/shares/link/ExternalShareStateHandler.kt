/*
 * Takes an emitted ExternalShareState and pushes its resources, as a LOADED content state, and its
 * share info to the view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

class ExternalShareStateHandler(
    private val model: ExternalShareViewModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        (it as ExternalShareState).run {
            model.shareContentState.value = ShareContentState.LOADED(resources)
            model.shareInfo.value = shareInfo
        }
    }
}
