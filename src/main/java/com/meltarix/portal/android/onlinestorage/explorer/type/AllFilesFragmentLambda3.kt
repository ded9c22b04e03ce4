/*
 * Three callbacks share one Function1, chosen by classId, with value holding the object each one
 * acts on. Value 0 uploads a single picked Uri through AllFilesFragment's view model, and 1 clears
 * handle dragging on a TextFieldSelectionState. Any other value handles a confirmation dialog
 * result in ExternalShareFragment. There, ordinal 0 deletes the shares of the selected resources
 * on the io scheduler and reloads the folder on the main thread, and ordinal 1 adds nothing. Both
 * then finish the action mode.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.net.Uri
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModel
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelLambda21
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelLambda23
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.schedulers.Schedulers

/**
 * value is typed Any and cast per branch, so it must be the object the chosen classId expects, or
 * the cast throws.
 */
class AllFilesFragmentLambda3(val classId: Byte, val value: Any) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        // classId selects which of the bundled callbacks runs
        when (this.classId.toInt()) {
            0 -> {
                val uri = obj as Uri
                (this.value as AllFilesFragment).viewModel.uploadSelectedFiles(listOf(uri))
                return Unit
            }
            1 -> {
                (this.value as TextFieldSelectionState).clearHandleDragging()
                return Unit
            }
            else -> {
                val confirmationDialogEvent = obj as ConfirmationDialogFragment.ConfirmationDialogEvent
                val externalShareFragment = this.value as ExternalShareFragment
                // Branches on the enum ordinal; any ordinal past 1 throws
                // NoWhenBranchMatchedException before the action mode is finished.
                when (confirmationDialogEvent.ordinal) {
                    0 -> {
                        val viewModel: ExternalShareViewModel = externalShareFragment.viewModel
                        val selectionTracker: ExplorerSelectionTracker = externalShareFragment.selectionTracker
                        val selectedResources: Iterable<Resource> = selectionTracker.getSelectedResources()
                        // The selection is read now, before the action mode is finished below, and
                        // reduced to resource ids.
                        val resourceIds = selectedResources.map { resource -> resource.resourceId }
                        // delete the shares off the main thread, then reload the folder content
                        val completable: Completable = CompletableFromCallable(ExternalShareViewModelLambda21(viewModel, resourceIds))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        // On success, the folder content is requested again; any error is passed
                        // to the view model's own handler through the consumer below.
                        val action = Action { viewModel.requestFolderContent() }
                        val errorHandler = ExternalShareViewModelLambda23(viewModel)
                        val consumer = Consumer<Throwable> { errorHandler.invoke(it) }
                        completable.subscribe(action, consumer)
                    }
                    1 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // finishActionMode runs right after the delete is subscribed, without waiting for
                // it to complete, and also for ordinal 1.
                val filesActionMode: FilesActionMode<Resource> = externalShareFragment.filesActionMode
                filesActionMode.finishActionMode()
                return Unit
            }
        }
    }
}
