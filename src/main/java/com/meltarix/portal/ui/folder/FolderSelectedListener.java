package com.meltarix.portal.ui.folder;

import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.model.Folder;

/**
 * Listener for folder selection.
 */
public interface FolderSelectedListener {

    /**
     * A folder has been clicked.
     * @param accountId The account id.
     * @param folder    The clicked folder.
     * @param type      The type of the clicked folder
     */
    void onFolderSelected(long accountId, Folder folder, FolderType type);
}
