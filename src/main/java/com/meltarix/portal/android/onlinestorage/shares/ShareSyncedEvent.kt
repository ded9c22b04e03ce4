/*
 * Marker event with no fields or members; its type is its only content.
 */
package com.meltarix.portal.android.onlinestorage.shares

class ShareSyncedEvent
