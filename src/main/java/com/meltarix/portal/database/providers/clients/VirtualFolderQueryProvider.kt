package com.meltarix.portal.database.providers.clients

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder

/**
 * The virtual folders (favourites, unified inbox) by folder type, whose where clauses select their
 * mails; the application graph builds it from its virtual-folder map and hands it to the mail
 * provider client.
 */
class VirtualFolderQueryProvider(val virtualFolders: Map<Int, VirtualFolder>)
