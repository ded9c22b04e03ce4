package com.meltarix.portal.android.mail.operationqueue.di

import android.content.Context
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The module is responsible for providing all dependencies specific to the module.
 *
 * Put all dependencies exposed from the module into here.
 *
 * @constructor the [OperationQueueInjectionModule].
 * @param context app context
 * @param moduleAdapter easy access to analytics and other APIs
 * @param operationFactory operation just needs to be constructed
 * @param dependencyHandler dependency handler mapping nodeParams to configuration
 * @param retryOperationsCallback method that will enqueue all dropped operations
 * @param operationQueueConfiguration holds some local system information
 */
class OperationQueueInjectionModule(
    val context: Context,
    val moduleAdapter: OperationQueueModuleAdapter,
    val operationFactory: OperationFactory,
    val dependencyHandler: GraphDependencyHandler,
    val retryOperationsCallback: OperationQueue.RetryOperationsCallback,
    val operationQueueConfiguration: OperationQueueConfiguration
) {
    /**
     * One fixed pool of six threads per module instance. Per the JDK's fixed pool, tasks beyond
     * six wait in its unbounded queue rather than being rejected.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(6)
}
