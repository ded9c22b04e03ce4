/*
 * Builds and shows a popup menu of folder actions when the anchor icon is clicked, then passes the
 * chosen item to the callbacks along with this listener's folder. onClick inflates the menu,
 * removes items whose action is missing from the folder's availableActions, and registers this
 * listener as the menu's callback, so onMenuItemSelected later receives the selection. Each
 * handled item maps to one callback method.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

/**
 * Handles clicks on the popup menu icon.
 * Needed to delegate the correct folder to the actions dialogs.
 */
class FolderPopMenuClickListener(
    private val context: Context,
    private val anchor: ImageView,
    private val folder: FolderManagementFolderItem,
    private val callbacks: FolderManagementAdapterCallback
) : View.OnClickListener, MenuBuilder.Callback {
    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        // Registering this listener as the callback is what makes onMenuItemSelected fire for this
        // menu's items.
        val menuBuilder = MenuBuilder(context).apply { setCallback(this@FolderPopMenuClickListener) }
        val menuInflater = SupportMenuInflater(context)
        val availableActions = folder.availableActions

        // Items are inflated only when the folder has HAS_OVERFLOW_MENU; the removals below then
        // trim that full menu down to the permitted actions.
        if (availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
            menuInflater.inflate(R.menu.foldermanagement_popup_menu, menuBuilder)
        }

        if (!availableActions.contains(FolderManagementAction.DELETE)) {
            menuBuilder.removeItem(R.id.folder_management_delete)
        }

        if (!availableActions.contains(FolderManagementAction.RENAME)) {
            menuBuilder.removeItem(R.id.folder_management_rename)
        }

        if (!availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS)) {
            menuBuilder.removeItem(R.id.folder_management_change_expire_days)
        }

        if (availableActions.contains(FolderManagementAction.CHANGE_SYNC)) {
            val item = menuBuilder.findItem(R.id.folder_management_sync)
            // The title names the action a tap would take: a synced folder shows the disable text,
            // an unsynced one the enable text.
            item.title = if (folder.isSynced) {
                context.getText(R.string.folder_management_menu_disable_sync)
            } else {
                context.getText(R.string.folder_management_menu_enable_sync)
            }
        } else {
            menuBuilder.removeItem(R.id.folder_management_sync)
        }

        // setForceShowIcon makes the popup draw item icons, which popup menus otherwise hide.
        val menuPopupHelper = MenuPopupHelper(context, menuBuilder, anchor).apply { setForceShowIcon(true) }
        menuPopupHelper.show()
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.folder_management_delete -> {
                callbacks.deleteClicked(folder)
                true
            }
            R.id.folder_management_rename -> {
                callbacks.renameClicked(folder)
                true
            }
            R.id.folder_management_change_expire_days -> {
                callbacks.expireDaysChangeClicked(folder)
                true
            }
            R.id.folder_management_sync ->{
                // Passes the inverted current state, so a synced folder requests sync off,
                // matching the title chosen in onClick.
                callbacks.syncClicked(folder, !folder.isSynced)
                true
            }
            else -> false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
