package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

/**
 * Table where to store download related info.
 */
public final class DownloadTable {}
