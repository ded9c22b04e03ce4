package com.meltarix.portal.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A coroutine scope of its own for work that outlives the caller that starts it; one failing
 * child does not cancel the others.
 */
class CustomScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
