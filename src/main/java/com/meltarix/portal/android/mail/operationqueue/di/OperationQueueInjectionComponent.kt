/*
 * Exposes the two objects that callers take from the singleton-scoped Dagger graph built out of
 * OperationQueueInjectionModule: the module adapter and the operation queue.
 */
package com.meltarix.portal.android.mail.operationqueue.di

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import dagger.Component
import javax.inject.Singleton

/**
 * The objects of one operation queue, built by OperationQueueModule.createInstance.
 */
@Singleton
@Component(modules = [OperationQueueInjectionModule::class])
interface OperationQueueInjectionComponent {
    val operationQueueModuleAdapter: OperationQueueModuleAdapter
    val operationQueueInstance: OperationQueue
}
