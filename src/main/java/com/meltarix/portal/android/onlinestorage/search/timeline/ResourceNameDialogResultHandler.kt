/*
 * Acts on the outcome of the resource name dialog. A successful rename runs on an IO thread and
 * its completion is observed on the main thread. The subscription is kept in the model's
 * disposables, so clearing the model disposes it. A dialog error is published through renameError
 * at once, with no background work.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class ResourceNameDialogResultHandler(private val model: TimelineViewModel) :
    (ResourceNameDialogResult) -> Unit {
    override fun invoke(resourceNameDialogResult: ResourceNameDialogResult) {
        when (resourceNameDialogResult) {
            is ResourceNameDialogResult.SuccessRenaming ->
                model.disposables.add(
                    Completable.fromCallable {
                        model.resourceRepository.rename(
                            resourceNameDialogResult.resourceToRename,
                            resourceNameDialogResult.newName,
                        )
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Action {
                                // Reached only when the repository call returned without throwing;
                                // any exception from rename goes to RenameErrorConsumer instead,
                                // and the timeline is not reloaded.
                                Timber.d("Rename finished successfully")
                                model.reloadPhotoTimeline()
                            },
                            RenameErrorConsumer(model),
                        ),
                )
            is ResourceNameDialogResult.SuccessCreating -> Unit // not needed here
            is ResourceNameDialogResult.Error ->
                model.renameError.setValue(
                    resourceNameDialogResult.error,
                )
        }
    }
}
