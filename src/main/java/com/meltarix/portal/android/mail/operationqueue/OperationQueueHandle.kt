package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.di.DaggerOperationQueueInjectionComponent.OperationQueueInjectionComponentImpl

/**
 * Access for operation queue to [OperationQueueInjectionComponent].
 *
 * @constructor Creates a [OperationQueueHandle].
 *
 * @property component the [OperationQueueInjectionComponentImpl].
 */
class OperationQueueHandle(val component: OperationQueueInjectionComponentImpl)
