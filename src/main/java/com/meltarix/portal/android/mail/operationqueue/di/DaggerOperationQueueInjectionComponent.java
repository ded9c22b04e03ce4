/*
 * Builds the object graph behind the operation queue from one OperationQueueInjectionModule. The
 * Builder takes the module, and build wires a component whose initialize chains the providers:
 * context to database to DAO, the DAO plus the operation factory to OperationStore, and the
 * dependency handler to OperationGraph. The graph, store, scheduler, dispatcher, retry callback
 * and module adapter then feed OperationQueue. Each provider keeps what it first returns, so the
 * two getters hand out the same OperationQueue and adapter for the life of one component, while
 * each build call starts with fresh caches.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue_Factory;
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler;
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph;
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph_Factory;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDao;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOperationQueueInjectionComponent {
  // Never instantiated; the class only holds builder() and the nested types.
  private DaggerOperationQueueInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OperationQueueInjectionModule operationQueueInjectionModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException for a null module. A later call replaces a module set by an
     * earlier one.
     */
    public Builder operationQueueInjectionModule(
        OperationQueueInjectionModule operationQueueInjectionModule) {
      this.operationQueueInjectionModule = Preconditions.checkNotNull(operationQueueInjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException if operationQueueInjectionModule was never called. Each call
     * creates a new component with its own caches, so two builds yield two separate OperationQueue
     * instances.
     */
    public OperationQueueInjectionComponent build() {
      Preconditions.checkBuilderRequirement(operationQueueInjectionModule, OperationQueueInjectionModule.class);
      return new OperationQueueInjectionComponentImpl(operationQueueInjectionModule);
    }
  }

  // Holds one provider per binding. initialize fills these fields once, and afterwards they are
  // only read.
  private static final class OperationQueueInjectionComponentImpl implements OperationQueueInjectionComponent {
    private Provider<OperationQueueModuleAdapter> provideOperationQueueModulesAdapterProvider;

    private Provider<GraphDependencyHandler> provideDependencyHandler$operationqueue_releaseProvider;

    private Provider<OperationGraph> operationGraphProvider;

    private Provider<OperationStoreDao> provideOperationStoreDao$operationqueue_releaseProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OperationStoreDatabase> provideDatabase$operationqueue_releaseProvider;

    private Provider<OperationFactory> provideOperationFactory$operationqueue_releaseProvider;

    private Provider<OperationStore> operationStoreProvider;

    private Provider<Scheduler> provideOperationQueueScheduler$operationqueue_releaseProvider;

    private Provider<OperationQueue.RetryOperationsCallback> provideRetryOperationsCallback$operationqueue_releaseProvider;

    private Provider<CoroutineDispatcher> provideOperationQueueDispatcherProvider;

    private Provider<OperationQueue> operationQueueProvider;

    private OperationQueueInjectionComponentImpl(
        OperationQueueInjectionModule operationQueueInjectionModuleParam) {

      initialize(operationQueueInjectionModuleParam);

    }

    /**
     * Assignments follow dependency order, not field order. Each factory captures the current
     * value of the provider field it is given, so a provider must be assigned before any factory
     * that takes it: provideContextProvider before the database, the database before the DAO, and
     * the DAO and operation factory before operationStoreProvider. Nothing is created here; each
     * object is built on the first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OperationQueueInjectionModule operationQueueInjectionModuleParam) {
      this.provideOperationQueueModulesAdapterProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory.create(operationQueueInjectionModuleParam));
      this.provideDependencyHandler$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
      this.operationGraphProvider = DoubleCheck.provider(OperationGraph_Factory.create(provideDependencyHandler$operationqueue_releaseProvider));
      this.provideContextProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideContextFactory.create(operationQueueInjectionModuleParam));
      this.provideDatabase$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam, provideContextProvider));
      this.provideOperationStoreDao$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationStoreDao$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam, provideDatabase$operationqueue_releaseProvider));
      this.provideOperationFactory$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
      // SingleCheck keeps the first store but does not lock, so concurrent first calls could each
      // build one. Every other binding uses DoubleCheck, which locks so that only one instance is
      // made.
      this.operationStoreProvider = SingleCheck.provider(OperationStore_Factory.create(provideOperationStoreDao$operationqueue_releaseProvider, provideOperationFactory$operationqueue_releaseProvider));
      this.provideOperationQueueScheduler$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
      this.provideRetryOperationsCallback$operationqueue_releaseProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory.create(operationQueueInjectionModuleParam));
      this.provideOperationQueueDispatcherProvider = DoubleCheck.provider(OperationQueueInjectionModule_ProvideOperationQueueDispatcherAppCoreOperationQueueFactory.create(operationQueueInjectionModuleParam));
      // The queue is built from the same cached adapter provider that
      // getOperationQueueModuleAdapter reads, so both see a single adapter instance.
      this.operationQueueProvider = DoubleCheck.provider(OperationQueue_Factory.create(operationGraphProvider, operationStoreProvider, provideOperationQueueScheduler$operationqueue_releaseProvider, provideOperationQueueDispatcherProvider, provideRetryOperationsCallback$operationqueue_releaseProvider, provideOperationQueueModulesAdapterProvider));
    }

    @Override
    public OperationQueueModuleAdapter getOperationQueueModuleAdapter() {
      return provideOperationQueueModulesAdapterProvider.get();
    }

    @Override
    public OperationQueue getOperationQueueInstance() {
      return operationQueueProvider.get();
    }
  }
}
