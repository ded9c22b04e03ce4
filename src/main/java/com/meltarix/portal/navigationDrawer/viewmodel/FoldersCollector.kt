package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.navigationDrawer.data.CountType
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.ui.maillist.oneinbox.FolderTypeConverter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

@Suppress("MaxLineLength")
class FoldersCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val completedListener: Ref.ObjectRef<((List<NavigationDrawerFolderRepresentation>) -> Unit)?>
) : FlowCollector<List<DrawerFolder>> {
    override suspend fun emit(folders: List<DrawerFolder>) {
        // The collapsed list holds at most the first 8 folders. Showing all folders lifts the cap.
        val folderNumberToShow = if (viewModel.showAllFolders.value) Integer.MAX_VALUE else 8
        val accountUuid = viewModel.getSelectedAccount()?.mUuid
        // Without a selected account, the categories sum counts as 0.
        val noOfUnreadMessagesForCategories = if (accountUuid != null) {
            viewModel.navigationDrawerRepo.sumOfNewMessagesInAllCategories(accountUuid)
                .toInt()
        } else {
            0
        }

        viewModel._folders.value =
            folders.take(folderNumberToShow)
                .map {
                    val folderType = it.type
                    val unreadCount = it.counts.unread
                    // Any null or non-positive count below ends up as CountType.None.
                    val count: CountType = when {
                        // Sent, Drafts and Trash never show a count.
                        folderType in listOf(
                            ImapFolder.Sent,
                            ImapFolder.Drafts,
                            ImapFolder.Trash
                        ) -> CountType.None
                        // In one-inbox mode, the General smart folder shows the new-message sum of
                        // all categories instead of its own unread count.
                        viewModel.categoriesMode.value.oneInboxActive -> {
                            if (folderType is SmartFolder.General) {
                                CountType.NewSum(noOfUnreadMessagesForCategories)
                            } else {
                                CountType.Unread(unreadCount)
                            }
                        }
                        else -> {
                            // Smart folders show no count while the smart inbox permission is
                            // missing.
                            if (!viewModel._smartInboxPermissionGranted.value &&
                                folderType is SmartFolder
                            ) {
                                null
                            } else {
                                CountType.Unread(unreadCount)
                            }
                        }
                    }?.takeIf { countObject -> countObject.count > 0 } ?: CountType.None

                    NavigationDrawerFolderRepresentation(
                        folderId = it.folder,
                        folderType = folderType,
                        name = it.name,
                        iconId = FolderTypeConverter.getIconResForFolderType(
                            folderType
                        ),
                        indentationLevel = it.depth,
                        countNumber = count
                    )
                }
        // The refresh flag is cleared only after the new folder list is published.
        viewModel._remoteRefreshingFolders.value = false
        // The listener gets this list once and is then cleared, so later emissions do not call it
        // again.
        completedListener.element?.invoke(viewModel.folders.value)
        completedListener.element = null
    }
}
