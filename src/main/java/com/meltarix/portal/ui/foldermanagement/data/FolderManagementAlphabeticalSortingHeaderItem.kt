package com.meltarix.portal.ui.foldermanagement.data

/** The "sort alphabetically" row that heads the top level of the folder management list. */
data class FolderManagementAlphabeticalSortingHeaderItem(val id: Long)
