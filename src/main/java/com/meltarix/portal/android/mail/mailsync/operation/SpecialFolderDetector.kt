/*
 * Turns folder type strings into canonical special-folder keys and builds a map from each key to
 * the folder's actual name. Type matching ignores case, and folders with a null or unrecognised
 * type are left out.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.mail.mailsync.data.Folders
import timber.log.Timber

class SpecialFolderDetector {

    class FolderName(val canonicialFolderName: String, val actualFolderName: String)

    companion object {
        /**
         * Example: types "inbox" and "Sent" with names "Posteingang" and "Gesendet" give
         * {INBOX=Posteingang, SENT=Gesendet}. If two folders share a type, the later one wins.
         */
        fun detectSpecialFolders(folders: ArrayList<Folders>): HashMap<String, String> {
            val folderNamesMap: HashMap<String, String> = HashMap()
            Timber.v("autoDetectSpecialFolders")
            for (folders1 in folders) {
                // The fourth component is the attribute that holds folderType and folderName.
                val attribute = folders1.component4()
                try {
                    val folderName = getFolderName(attribute.folderType, attribute.folderName)
                    folderName?.let { folderNamesMap[it.canonicialFolderName] = it.actualFolderName }
                } catch (e: Exception) {
                    Timber.e(e, "cannot check folder for being a special folder")
                }
            }
            return folderNamesMap;
        }

        /**
         * Matching ignores case, but the returned key is always the uppercase constant, so "Trash"
         * maps to TRASH.
         */
        fun getFolderName(type: String?, name: String): FolderName? {
            if (type != null) {
                if (type.equals("INBOX", true))
                    return FolderName("INBOX", name)
                else if (type.equals("DRAFTS", true))
                    return FolderName("DRAFTS", name)
                else if (type.equals("SENT", true))
                    return FolderName("SENT", name)
                else if (type.equals("TRASH", true))
                    return FolderName("TRASH", name)
                else if (type.equals("SPAM", true))
                    return FolderName("SPAM", name)
                else if (type.equals("OUTBOX", true))
                    return FolderName("OUTBOX", name)
                else if (type.equals("ARCHIV", true))
                    return FolderName("ARCHIV", name)
            }
            return null
        }
    }
}
