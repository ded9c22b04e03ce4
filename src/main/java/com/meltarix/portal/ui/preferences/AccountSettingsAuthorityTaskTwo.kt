/*
 * Has the same shape as the first authority task: it hands a context and a sync-setup service
 * operation to AbstractAuthorityAsyncTask and adds nothing.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import com.meltarix.davsync.syncservice.SyncSetup
import com.meltarix.davsync.syncservice.utils.ServiceOperation
import com.meltarix.portal.authorities.AbstractAuthorityAsyncTask

class AccountSettingsAuthorityTaskTwo(context: Context, operation: ServiceOperation<SyncSetup>) : AbstractAuthorityAsyncTask(context, operation)
