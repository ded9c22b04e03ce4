package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueInjectionComponent

/**
 * Access for operation queue to [OperationQueueInjectionComponent].
 *
 * @constructor Creates a [OperationQueueHandle].
 *
 * @property component the [OperationQueueInjectionComponent].
 */
class OperationQueueHandle(val component: OperationQueueInjectionComponent)
