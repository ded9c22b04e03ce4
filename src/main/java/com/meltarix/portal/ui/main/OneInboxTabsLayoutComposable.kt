/*
 * Renders the one-inbox tabs as a scrollable tab row. The enabled state supplies the tab list and
 * the selected folder id. The selected position and the localized titles are derived from these
 * and cached until the inputs they depend on change. Each tab gets a test id by its smart-folder
 * kind and reports clicks through onTabClick with its own tab object. The top-level folders list
 * holds six fixed tabs.
 */
package com.meltarix.portal.ui.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources

import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.designsystem.component.tab.NovaPrimaryScrollableTabRow
import com.meltarix.portal.android.designsystem.component.tab.NovaTab
import com.meltarix.portal.android.designsystem.modifier.testId
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

@Composable
fun OneInboxTabsLayout(
    oneInboxEnabled: OneInboxEnabled,
    modifier: Modifier = Modifier,
    onTabClick: (OneInboxTab) -> Unit,
) {
    val resources = LocalResources.current

    val tabIds = oneInboxEnabled.tabs
    // Matches on folderId, so with tabs of ids 1, 3, 4 and selectedTabId 4 the index is 2. An id
    // that is not in the list gives -1, and then no tab is drawn as selected.
    val selectedIndex = remember(tabIds, oneInboxEnabled.selectedTabId) {
        tabIds.indexOfFirst { it.folderId == oneInboxEnabled.selectedTabId }
    }

    val titles = remember(tabIds) {
        tabIds.map {
            // Only smart-folder types pass their name as the description; every other folder type
            // passes an empty one.
            val description = (it.folderType as? FolderType.SmartFolder)?.name ?: ""
            BaseFolderHelper.virtualFolderNameFor(resources, it.folderType, description)
        }
    }

    NovaTheme {
        NovaPrimaryScrollableTabRow(selectedTabIndex = selectedIndex, modifier = modifier.fillMaxWidth()) {
            tabIds.forEachIndexed { index, oneInboxTab ->
                val testTag = when (oneInboxTab.folderType) {
                    is FolderType.SmartFolder.General -> "inbox_tab_primary"
                    is FolderType.SmartFolder.Newsletter -> "inbox_tab_newsletter"
                    is FolderType.SmartFolder.Orders -> "inbox_tab_orders"
                    is FolderType.SmartFolder.Contracts -> "inbox_tab_contracts"
                    is FolderType.SmartFolder.Social -> "inbox_tab_social"
                    is FolderType.SmartFolder.AllMails -> "inbox_tab_all"
                    else -> null
                }
                // Folder types outside the six listed smart-folder kinds get a plain Modifier with
                // no test id. The click lambda is remembered per callback and tab, so it stays the
                // same instance across recompositions.
                NovaTab(
                    selected = selectedIndex == index,
                    onClick = remember(onTabClick, oneInboxTab) { { onTabClick(oneInboxTab) } },
                    modifier = if (testTag != null) Modifier.testId(testTag) else Modifier,
                ) {
                    // The titles list was built from the same tabIds in the same order, so this
                    // index lines up with the tab being drawn.
                    Text(titles[index])
                }
            }
        }
    }
}

/**
 * Display order differs from id order: Social, with id 2, sits fifth, so a tab's position cannot
 * be read from its id.
 */
val folders = listOf(
    OneInboxTab(1L, Folder.VirtualFolder(1L), FolderType.SmartFolder.General), // Primary
    OneInboxTab(3L, Folder.VirtualFolder(3L), FolderType.SmartFolder.Newsletter),
    OneInboxTab(4L, Folder.VirtualFolder(4L), FolderType.SmartFolder.Orders),
    OneInboxTab(5L, Folder.VirtualFolder(5L), FolderType.SmartFolder.Contracts),
    OneInboxTab(2L, Folder.VirtualFolder(2L), FolderType.SmartFolder.Social),
    OneInboxTab(6L, Folder.VirtualFolder(6L), FolderType.SmartFolder.AllMails),
)
