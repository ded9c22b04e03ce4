package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

/**
 * Table where to store Upload related info.
 */
public final class UploadTable {}
