/*
 * Reacts to results of the resource name dialog. Errors go to the view model's resourceNameError,
 * a creation success is ignored, and renames are sent to the server off the main thread. After a
 * rename finishes, the folder content is requested again on the main thread, and a failure goes to
 * the view model's error value.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ResourceNameDialogResultHandler(private val viewModel: ExternalShareViewModel) : (ResourceNameDialogResult) -> Unit {

    override fun invoke(result: ResourceNameDialogResult) {
        when (result) {
            is ResourceNameDialogResult.SuccessCreating -> {
            }
            is ResourceNameDialogResult.Error -> {
                viewModel.resourceNameError.value = result.error
            }
            is ResourceNameDialogResult.SuccessRenaming -> {
                val shareContentState = viewModel.shareContentState.value
                // Renames are only processed while the content is LOADED; in any other state the
                // result is dropped.
                if (shareContentState is ShareContentState.LOADED) {
                    if (shareContentState.resources.any { it.resourceId == result.resourceToRename.resourceId && it.name == result.newName }) {
                        // Nothing changed at all, we can skip the rest of the processing
                        return
                    }

                    Completable.fromCallable(RenameResourceCallable(viewModel, result))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewModel.requestFolderContent() }, { viewModel.error.value = it })
                }
            }
        }
    }
}
