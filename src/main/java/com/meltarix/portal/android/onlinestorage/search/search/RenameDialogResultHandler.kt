/*
 * Acts on the result of the resource name dialog. An Error result is passed straight to
 * renameError. A SuccessRenaming result starts a rename through RenameCall on the io scheduler,
 * and its outcome is handled on the main thread. On success, RenameSuccessAction runs the last
 * search again; on failure, RenameErrorHandler posts the throwable to error. A SuccessCreating
 * result is ignored here.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RenameDialogResultHandler(private val model: SearchViewModel) : (ResourceNameDialogResult) -> Unit {

    override fun invoke(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.Error -> model.renameError.value = result.error
            is ResourceNameDialogResult.SuccessRenaming -> {
                // The subscription goes into the model's disposables, so clearing the view model
                // cancels a pending rename, and its callbacks no longer touch the LiveData.
                model.disposables.add(
                    Completable.fromCallable(
                        RenameCall(
                            model,
                            result.resourceToRename,
                            result.newName
                        )
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            RenameSuccessAction(model),
                            RenameErrorHandler(model)
                        )
                )
            }
            is ResourceNameDialogResult.SuccessCreating -> Unit
        }
    }
}
