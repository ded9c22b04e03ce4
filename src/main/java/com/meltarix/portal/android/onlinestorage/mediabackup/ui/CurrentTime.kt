package com.meltarix.portal.android.onlinestorage.mediabackup.ui

/**
 * Declares no members and holds no state or behaviour.
 */
class CurrentTime
