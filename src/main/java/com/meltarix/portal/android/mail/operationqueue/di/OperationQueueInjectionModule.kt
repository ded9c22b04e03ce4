package com.meltarix.portal.android.mail.operationqueue.di

import android.content.Context
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import androidx.room.Room
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreConverters
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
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
    @JvmField val context: Context,
    @JvmField val moduleAdapter: OperationQueueModuleAdapter,
    @JvmField val operationFactory: OperationFactory,
    @JvmField val dependencyHandler: GraphDependencyHandler,
    @JvmField val retryOperationsCallback: OperationQueue.RetryOperationsCallback,
    @JvmField val operationQueueConfiguration: OperationQueueConfiguration
) {
    /**
     * One fixed pool of six threads per module instance. Per the JDK's fixed pool, tasks beyond
     * six wait in its unbounded queue rather than being rejected.
     */
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(6)

    @JvmName("provideDependencyHandler\$operationqueue_release")
    fun provideDependencyHandler(): GraphDependencyHandler = dependencyHandler

    @JvmName("provideOperationFactory\$operationqueue_release")
    fun provideOperationFactory(): OperationFactory = operationFactory

    @JvmName("provideRetryOperationsCallback\$operationqueue_release")
    fun provideRetryOperationsCallback(): OperationQueue.RetryOperationsCallback = retryOperationsCallback

    /** The scheduler of the queue's work, on the module's thread pool. */
    @JvmName("provideOperationQueueScheduler\$operationqueue_release")
    fun provideOperationQueueScheduler(): Scheduler = Schedulers.from(executor)

    /** The queue's database, named after the queue, with the converters of its entity. */
    @JvmName("provideDatabase\$operationqueue_release")
    fun provideDatabase(context: Context): OperationStoreDatabase =
        Room.databaseBuilder(context, OperationStoreDatabase::class.java, operationQueueConfiguration.queueName + ".db")
            .addTypeConverter(OperationStoreConverters())
            .build()

    @JvmName("provideOperationStoreDao\$operationqueue_release")
    fun provideOperationStoreDao(database: OperationStoreDatabase): OperationStoreDao = database.commandStoreDao()
}
