package com.meltarix.portal.android.onlinestorage.documentsprovider

/**
 * Handed to the account manager, which refreshes the documents provider's roots itself after an
 * account is added or removed.
 */
class CloudDocumentsProviderNotifier
