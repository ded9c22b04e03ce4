/*
 * Builds a WorkManager configuration from an application Context and a set of WorkerFactory
 * objects passed to a builder, and build() refuses to proceed unless both were set. The component
 * wraps the set in one delegating worker factory and passes it, with the context, to a
 * configuration provider. Both are created on first use and reused after that. The WorkManager
 * itself is fetched fresh on every call.
 */
package com.meltarix.portal.android.lib.workmanager.di;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory_Factory;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWorkManagerComponent {
  private DaggerWorkManagerComponent() {
  }

  // Returns a new builder on each call; appContext and factoriesSet must both be set on it, in any
  // order, before build().
  public static WorkManagerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WorkManagerComponent.Builder {
    private Context appContext;

    private Set<WorkerFactory> factoriesSet;

    @Override
    public Builder appContext(Context appContext) {
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }

    @Override
    public Builder factoriesSet(Set<WorkerFactory> factoriesSet) {
      this.factoriesSet = Preconditions.checkNotNull(factoriesSet);
      return this;
    }

    @Override
    public WorkManagerComponent build() {
      // These checks throw IllegalStateException when a setter was never called, since the setters
      // themselves already refuse null.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      Preconditions.checkBuilderRequirement(factoriesSet, Set.class);
      return new WorkManagerComponentImpl(appContext, factoriesSet);
    }
  }

  private static final class WorkManagerComponentImpl implements WorkManagerComponent {
    private final WorkManagerComponentImpl workManagerComponentImpl = this;

    private Provider<Context> appContextProvider;

    private Provider<WorkManagerConfigurationProvider> workManagerConfigurationProvider;

    private final Context appContext;

    private Provider<androidx.work.DelegatingWorkerFactory> delegatingWorkerFactoryProvider;

    private Provider<Set<WorkerFactory>> factoriesSetProvider;

    private WorkManagerComponentImpl(Context appContextParam,
        Set<WorkerFactory> factoriesSetParam) {
      this.appContext = appContextParam;
      initialize(appContextParam, factoriesSetParam);

    }

    private void initialize(final Context appContextParam,
        final Set<WorkerFactory> factoriesSetParam) {
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.factoriesSetProvider = InstanceFactory.create(factoriesSetParam);
      this.delegatingWorkerFactoryProvider = DoubleCheck.provider(DelegatingWorkerFactory_Factory.create(factoriesSetProvider));
      // Must come after the line above, because this factory captures
      // delegatingWorkerFactoryProvider now and would otherwise hold null.
      this.workManagerConfigurationProvider = DoubleCheck.provider(WorkManagerConfigurationProvider_Factory.create(appContextProvider, delegatingWorkerFactoryProvider));

    }

    @Override
    public Configuration.Provider configProvider() {
      // The first call builds the configuration provider, and through it the delegating factory;
      // later calls return that same instance.
      return workManagerConfigurationProvider.get();
    }

    @Override
    public WorkManager getWorkManager() {
      // Not cached: each call asks the module again with the stored context, and a null result
      // throws.
      return WorkManagerComponent_Module_Companion_ProvideWorkManagerFactory.provideWorkManager(appContext);
    }
  }
}
