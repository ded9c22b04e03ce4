/*
 * Re-exports kotlinx Dispatchers.IO as CDispatchers.IO, one place that names the dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.Dispatchers

object CDispatchers {
    val IO = Dispatchers.IO
}
