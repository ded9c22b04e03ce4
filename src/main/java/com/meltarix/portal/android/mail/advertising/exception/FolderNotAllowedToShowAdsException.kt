package com.meltarix.portal.android.mail.advertising.exception

/**
 * Folder type ID not allowed to show ads.
 */
class FolderNotAllowedToShowAdsException : Exception()
