package com.meltarix.portal.android.onlinestorage.transfer.events;

/**
 * Class used for signaling quota limit is reached.
 */
public final class QuotaLimitReachedEvent {}
