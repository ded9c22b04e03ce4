/*
 * When the view model reports a real change, publishes a copy of the current resource carrying the
 * new description as the resulting resource.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

class DescriptionChangedHandler(private val model: MediaDetailViewModel) : (String) -> Unit {
    override fun invoke(forwardedDescription: String) {
        if (model.shouldUpdateDescription(forwardedDescription)) {
            model.setResultingResourceLiveData.value = model.resourceLiveData.value!!.copy(description = forwardedDescription)
        }
    }
}
