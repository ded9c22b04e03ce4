package com.meltarix.portal.manager

import android.content.Context

/**
 * The store of the OneInbox texts of the remote configuration. Nothing reads those texts yet, so it
 * holds none.
 */
class OneInboxTextDataStoreManager(appContext: Context)
