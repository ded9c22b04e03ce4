/*
 * Acts on the result of the resource-name dialog. Creating a folder sends the create request on io
 * and, on success, reloads the folder content on the main thread. An error result is exposed
 * through resourceNameError.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RenameResultHandler(private val model: ExternalShareViewModel) : (ResourceNameDialogResult) -> Unit {
    override fun invoke(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.SuccessCreating -> {
                // Folder creation is only attempted while the share content is LOADED. In any
                // other state the dialog result is dropped without a request.
                if (model.shareContentState.value is ShareContentState.LOADED) {
                    val completeShareFolderContentRequest = CreateContainerResourceCallable(model, result.newName)
                    // The request runs on io, and the completion and failure handlers run on the
                    // main thread. A created folder reloads the content.
                    Completable.fromCallable(completeShareFolderContentRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ model.requestFolderContent() }, CreateFolderErrorHandler(model)::invoke)
                }
            }

            is ResourceNameDialogResult.Error -> model.resourceNameError.value = result.error

            is ResourceNameDialogResult.SuccessRenaming -> {}
        }
    }

}
