package com.meltarix.portal.ui.foldermanagement.data

/** What the user may do with a folder on the folder management screen. */
enum class FolderManagementAction {
    HAS_OVERFLOW_MENU,
    CAN_HAVE_SUB_FOLDERS,
    CHANGE_EXPIRE_DAYS,
    CHANGE_SYNC,
    DELETE,
    RENAME,
}
