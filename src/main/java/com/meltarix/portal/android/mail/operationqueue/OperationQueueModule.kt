/*
 * Builds the entry point to the operation queue. createInstance packs its six collaborators into
 * an OperationQueueInjectionModule and passes that to the generated Dagger component builder. It
 * then returns an OperationQueueHandle that wraps the built component. The class holds no state of
 * its own and is reached only through this static factory.
 */
package com.meltarix.portal.android.mail.operationqueue

import android.content.Context
import com.meltarix.portal.android.mail.operationqueue.di.DaggerOperationQueueInjectionComponent
import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueInjectionModule
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler

class OperationQueueModule {
    companion object {
        @JvmStatic
        fun createInstance(
            context: Context,
            moduleAdapter: OperationQueueModuleAdapter,
            operationFactory: OperationFactory,
            dependencyHandler: GraphDependencyHandler,
            retryOperationsCallback: OperationQueue.RetryOperationsCallback,
            operationQueueConfiguration: OperationQueueConfiguration
        ): OperationQueueHandle {

            // Each call builds a new component, so two calls produce two separate object graphs
            // and share no scoped instances.
            val operationQueueComponent = DaggerOperationQueueInjectionComponent
                .builder()
                .operationQueueInjectionModule(
                    OperationQueueInjectionModule(
                        context,
                        moduleAdapter,
                        operationFactory,
                        dependencyHandler,
                        retryOperationsCallback,
                        operationQueueConfiguration
                    )
                ).build()

            return OperationQueueHandle(operationQueueComponent)
        }
    }
}
