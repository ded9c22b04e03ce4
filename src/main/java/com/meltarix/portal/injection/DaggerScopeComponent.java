/*
 * Builds a ScopeComponent that hands out three coroutine scopes (IO, main and default), each made
 * from a dispatcher context given to its builder. Callers get a Builder from builder(), set all
 * three dispatchers, then call build, which throws if any of them was never set.
 * ScopeComponentImpl wraps each dispatcher in an InstanceFactory and feeds it to the matching
 * ScopeComponent.Module factory. Each of those factories is wrapped in DoubleCheck, so a scope is
 * created on its first request and then reused for the life of that component instance.
 */
package com.meltarix.portal.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerScopeComponent {
  private DaggerScopeComponent() {
  }

  public static ScopeComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ScopeComponent.Builder {
    private CoroutineContext ioDispatcher;

    private CoroutineContext mainDispatcher;

    private CoroutineContext defaultDispatcher;

    @Override
    public Builder ioDispatcher(CoroutineContext dispatcher) {
      // A null dispatcher is rejected here with a NullPointerException, at the setter, rather than
      // later at build.
      this.ioDispatcher = Preconditions.checkNotNull(dispatcher);
      return this;
    }

    @Override
    public Builder mainDispatcher(CoroutineContext dispatcher) {
      this.mainDispatcher = Preconditions.checkNotNull(dispatcher);
      return this;
    }

    @Override
    public Builder defaultDispatcher(CoroutineContext dispatcher) {
      this.defaultDispatcher = Preconditions.checkNotNull(dispatcher);
      return this;
    }

    @Override
    public ScopeComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming CoroutineContext when a setter
      // was never called. The three checks are the same, so the message does not say which
      // dispatcher is missing.
      Preconditions.checkBuilderRequirement(ioDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(mainDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(defaultDispatcher, CoroutineContext.class);
      // Each build gets its own Module and its own ScopeComponentImpl, so scopes are shared within
      // one component, never across two built components.
      return new ScopeComponentImpl(new ScopeComponent.Module(), ioDispatcher, mainDispatcher, defaultDispatcher);
    }
  }

  private static final class ScopeComponentImpl implements ScopeComponent {
    private final ScopeComponentImpl scopeComponentImpl = this;

    private Provider<CoroutineScope> provideIoScopeProvider;

    private Provider<CoroutineContext> ioDispatcherProvider;

    private Provider<CoroutineScope> provideMainScopeProvider;

    private Provider<CoroutineContext> mainDispatcherProvider;

    private Provider<CoroutineScope> provideDefaultScopeProvider;

    private Provider<CoroutineContext> defaultDispatcherProvider;

    private ScopeComponentImpl(ScopeComponent.Module moduleParam,
        CoroutineContext ioDispatcherParam, CoroutineContext mainDispatcherParam,
        CoroutineContext defaultDispatcherParam) {

      initialize(moduleParam, ioDispatcherParam, mainDispatcherParam, defaultDispatcherParam);
    }

    private void initialize(final ScopeComponent.Module moduleParam,
        final CoroutineContext ioDispatcherParam, final CoroutineContext mainDispatcherParam,
        final CoroutineContext defaultDispatcherParam) {
      // Each dispatcher provider is assigned before the scope factory that captures it. Swapping a
      // pair would hand the factory a null provider.
      this.ioDispatcherProvider = InstanceFactory.create(ioDispatcherParam);
      // DoubleCheck makes the first ioScope() call create the scope and every later call return
      // that same object, with the check made thread-safe.
      this.provideIoScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideIoScopeFactory.create(moduleParam, ioDispatcherProvider));
      this.mainDispatcherProvider = InstanceFactory.create(mainDispatcherParam);
      this.provideMainScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideMainScopeFactory.create(moduleParam, mainDispatcherProvider));
      this.defaultDispatcherProvider = InstanceFactory.create(defaultDispatcherParam);
      this.provideDefaultScopeProvider = DoubleCheck.provider(ScopeComponent_Module_ProvideDefaultScopeFactory.create(moduleParam, defaultDispatcherProvider));
    }

    @Override
    public CoroutineScope ioScope() {
      // All three accessors go through their DoubleCheck providers, so repeated calls on one
      // component give the identical scope.
      return provideIoScopeProvider.get();
    }

    @Override
    public CoroutineScope mainScope() {
      return provideMainScopeProvider.get();
    }

    @Override
    public CoroutineScope defaultScope() {
      return provideDefaultScopeProvider.get();
    }
  }
}
