/*
 * Rebuilds runnable mail operations from stored operation-queue entries and can also build each
 * operation directly from typed data. mapOperationDataClass names the data class for a stored
 * entity's type, and createOperation casts its data argument to that same class, so the two type
 * switches must stay in step. Every create method resolves its Lazy dependencies with get() while
 * building the operation, so no dependency is obtained until an operation that needs it is built.
 * The list-and-refresh case builds its own list-folders operation and hands it to the wrapping
 * operation.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleter
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.queue.MailOperations.CLEAR_NEW
import com.meltarix.portal.queue.MailOperations.DELETE
import com.meltarix.portal.queue.MailOperations.EMPTY_FOLDER
import com.meltarix.portal.queue.MailOperations.LIST_FOLDERS
import com.meltarix.portal.queue.MailOperations.LIST_FOLDERS_AND_REFRESH
import com.meltarix.portal.queue.MailOperations.MOVE
import com.meltarix.portal.queue.MailOperations.REFRESH_FOLDER
import com.meltarix.portal.queue.MailOperations.SET_FLAG
import com.meltarix.portal.queue.MailOperations.SET_SPAM
import com.meltarix.portal.queue.clearnew.ClearNewOperation
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperation
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperation
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperation
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperation
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperation
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperation
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperation
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.ui.SpinnerStateManager

import dagger.Lazy
import timber.log.Timber

/**
 * Factory to create operations by the type and data provided.
 */
class MailOperationFactory internal constructor(
    private val folderRepository: Lazy<FolderRepository>,
    private val mailRepository: Lazy<MailRepository>,
    private val mailProviderClient: Lazy<MailProviderClient>,
    val commandsProvider: Lazy<CommandsProvider>,
    private val inboxAdDeleter: Lazy<InboxAdDeleter>,
    private val preferences: Lazy<Preferences>,
    private val mailSyncer: Lazy<MailSyncer>,
    private val messageDispatcher: Lazy<AppMessageDispatcher>,
    private val virtualFolderCountHelper: Lazy<VirtualFolderCountHelper>,
    private val spinnerStateManager: Lazy<SpinnerStateManager>,
    private val smartFolderOperation: Lazy<ListSmartFolderOperation>,
    private val emptySpamOrTrashFolderUseCase: Lazy<EmptySpamOrTrashFolderUseCase>,
    private val widgetNotifier: Lazy<WidgetNotifier>,
    private val virtualFolderRepository: Lazy<VirtualFolderRepository>,
    private val trackAndTraceRepo: Lazy<TrackAndTraceRepo>,
    private val folderCountsUpdater: Lazy<FolderCountsUpdater>
) : OperationFactory() {

    /**
     * Maps a stored entity's operation type to the class its data is read into. An unknown type is
     * logged and throws IllegalArgumentException. Each type here needs a matching branch in createOperation.
     */
    override fun mapOperationDataClass(entity: OperationStoreEntity): Class<out OperationData> {
        val operationType = entity.operationType
        return when {
            // Branches are tried top to bottom and the first matching type wins, so the order only
            // matters if two constants were ever equal.
            operationType == SET_FLAG -> SetFlagOperationData::class.java
            operationType == MOVE -> MoveMailsOperationData::class.java
            operationType == LIST_FOLDERS -> ListFoldersOperationData::class.java
            operationType == LIST_FOLDERS_AND_REFRESH -> ListFoldersAndRefreshOperationData::class.java
            operationType == REFRESH_FOLDER -> RefreshFolderOperationData::class.java
            operationType == EMPTY_FOLDER -> EmptyFolderOperationData::class.java
            operationType == DELETE -> DeleteMailsOperationData::class.java
            operationType == SET_SPAM -> SetSpamOperationData::class.java
            operationType == CLEAR_NEW -> ClearNewOperationData::class.java
            else -> {
                Timber.e("Could not find operation type $operationType")
                throw IllegalArgumentException("Could not find operation type $operationType")
            }
        }
    }

    /**
     * Each branch casts data to the class mapOperationDataClass returns for the same type, so data
     * of any other class throws ClassCastException; for example an entity typed MOVE carrying
     * MoveMailsOperationData goes to createMoveMailsOperation. An unlisted type is logged and
     * throws IllegalArgumentException, as in mapOperationDataClass.
     */
    override fun createOperation(entity: OperationStoreEntity, data: OperationData): Operation<out OperationData> {
        val operationType = entity.operationType
        return when {
            operationType == SET_FLAG -> createSetFlagOperation(data as SetFlagOperationData)
            operationType == MOVE -> createMoveMailsOperation(data as MoveMailsOperationData)
            operationType == LIST_FOLDERS -> createListFolderOperation(data as ListFoldersOperationData)
            operationType == LIST_FOLDERS_AND_REFRESH -> createListFolderAndRefreshOperation(data as ListFoldersAndRefreshOperationData)
            operationType == REFRESH_FOLDER -> createRefreshFolderOperation(data as RefreshFolderOperationData)
            operationType == EMPTY_FOLDER -> createEmptyFolderOperation(data as EmptyFolderOperationData)
            operationType == DELETE -> createDeleteMailOperation(data as DeleteMailsOperationData)
            operationType == SET_SPAM -> createSetSpamOperation(data as SetSpamOperationData)
            // CLEAR_NEW is built inline with the commands provider as its only dependency, while
            // every other listed type goes through one of the public create methods below.
            operationType == CLEAR_NEW -> ClearNewOperation(data as ClearNewOperationData, commandsProvider.get())
            else -> {
                Timber.e("Could not find operation type $operationType")
                throw IllegalArgumentException("Could not find operation type $operationType")
            }
        }
    }

    /**
     * Public builders like this one can also be called with typed data, skipping both type
     * switches; the argument order must match the operation's constructor.
     */
    fun createMoveMailsOperation(data: MoveMailsOperationData): MoveMailsOperation {
        return MoveMailsOperation(
            data,
            messageDispatcher.get(),
            commandsProvider.get(),
            mailProviderClient.get(),
            mailRepository.get(),
            folderRepository.get(),
            preferences.get(),
            folderCountsUpdater.get()
        )
    }

    /**
     * Unlike the other builders, the widget notifier is passed before data here; this operation
     * also receives the virtual folder count helper, the virtual folder repository and the
     * track-and-trace repository, which no other builder here passes.
     */
    fun createSetFlagOperation(data: SetFlagOperationData): SetFlagOperation {
        return SetFlagOperation(
            widgetNotifier.get(),
            data,
            messageDispatcher.get(),
            mailProviderClient.get(),
            folderRepository.get(),
            commandsProvider.get(),
            preferences.get(),
            virtualFolderCountHelper.get(),
            mailRepository.get(),
            virtualFolderRepository.get(),
            trackAndTraceRepo.get(),
            folderCountsUpdater.get()
        )
    }

    /**
     * Takes preferences, the spinner state manager and the smart folder listing operation, and
     * nothing from the mail or folder repositories.
     */
    fun createListFolderOperation(data: ListFoldersOperationData): ListFoldersOperation {
        return ListFoldersOperation(data, preferences.get(), spinnerStateManager.get(), smartFolderOperation.get())
    }

    /**
     * Needs only preferences and the mail syncer besides its data.
     */
    fun createRefreshFolderOperation(data: RefreshFolderOperationData): RefreshFolderOperation {
        return RefreshFolderOperation(data, preferences.get(), mailSyncer.get())
    }

    fun createListFolderAndRefreshOperation(data: ListFoldersAndRefreshOperationData): ListFoldersAndRefreshOperation {
        // The inner data is built positionally from data.sourceFolderId and data.accountId, so
        // data with sourceFolderId 7 and accountId 2 yields ListFoldersOperationData(7, 2); the
        // wrapped operation therefore targets the same folder and account.
        val listFoldersOperation =
            createListFolderOperation(ListFoldersOperationData(data.sourceFolderId, data.accountId))
        return ListFoldersAndRefreshOperation(
            data,
            listFoldersOperation,
            preferences.get(),
            mailSyncer.get(),
            folderRepository.get()
        )
    }

    /**
     * Delete is the only operation given the inbox ad deleter, alongside the repositories,
     * provider client, commands provider and folder counts updater.
     */
    fun createDeleteMailOperation(data: DeleteMailsOperationData): DeleteMailsOperation {
        return DeleteMailsOperation(
            data,
            messageDispatcher.get(),
            folderRepository.get(),
            mailRepository.get(),
            mailProviderClient.get(),
            commandsProvider.get(),
            inboxAdDeleter.get(),
            preferences.get(),
            folderCountsUpdater.get()
        )
    }

    /**
     * Same dependency set as delete minus the ad deleter, though in a different constructor order.
     */
    fun createSetSpamOperation(data: SetSpamOperationData): SetSpamOperation {
        return SetSpamOperation(
            data,
            messageDispatcher.get(),
            folderRepository.get(),
            mailRepository.get(),
            mailProviderClient.get(),
            preferences.get(),
            commandsProvider.get(),
            folderCountsUpdater.get()
        )
    }

    /**
     * Empty folder uses the spam-or-trash use case and gets no folder repository, preferences or
     * folder counts updater.
     */
    fun createEmptyFolderOperation(data: EmptyFolderOperationData): EmptyFolderOperation {
        return EmptyFolderOperation(
            data,
            messageDispatcher.get(),
            emptySpamOrTrashFolderUseCase.get(),
            mailRepository.get(),
            mailProviderClient.get()
        )
    }
}
