/*
 * Reacts to results of the resource name dialog. A successful rename is sent to the repository on
 * io, and the resource is then queried again. A dialog error goes to renameErrorLiveData, and
 * creation results are ignored.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Handler to deal with when new dialog result is posted
 */
class ResourceNameDialogResultHandler(private val model: MediaDetailViewModel) :
        (ResourceNameDialogResult) -> Unit {
    override fun invoke(resultEvent: ResourceNameDialogResult) {
        when (resultEvent) {
            is ResourceNameDialogResult.SuccessRenaming -> {
                val resource = resultEvent.resourceToRename
                val newName = resultEvent.newName
                // Re-querying with the resource as it was before the rename lets queryResource see
                // the renamed result as different and publish it. Failures arrive on io, hence
                // postValue.
                Single.fromCallable { model.resourceRepository.rename(resource, newName) }
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer { model.queryResource(resource) },
                            Consumer(model.error::postValue))
            }
            is ResourceNameDialogResult.SuccessCreating -> {
                // creating a resource is not handled here
            }
            is ResourceNameDialogResult.Error ->
                model.renameErrorLiveData.value = resultEvent.error
        }
    }
}
