/*
 * Describes one backup folder by id, name and storage size; isEnabled is its only mutable field.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.repository.model

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage

data class BackupFolderModel(
    val folderId: Long,
    val name: String,
    val size: DigitalStorage,
    var isEnabled: Boolean,
)
