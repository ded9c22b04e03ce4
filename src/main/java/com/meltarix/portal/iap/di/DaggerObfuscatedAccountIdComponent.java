package com.meltarix.portal.iap.di;

import androidx.work.WorkManager;

import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepository;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class DaggerObfuscatedAccountIdComponent {
  private DaggerObfuscatedAccountIdComponent() {
  }

  // Callers must supply all five values before build.
  public static ObfuscatedAccountIdComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ObfuscatedAccountIdComponent.Builder {
    private WorkManager workManager;

    private CrashManager crashManager;

    private MailCommunicatorProvider mailCommunicatorProvider;

    private CoroutineContext ioDispatcher;

    private Preferences preferences;

    @Override
    public Builder workManager(WorkManager workManager) {
      this.workManager = Preconditions.checkNotNull(workManager);
      return this;
    }

    @Override
    public Builder crashManager(CrashManager crashManager) {
      this.crashManager = Preconditions.checkNotNull(crashManager);
      return this;
    }

    @Override
    public Builder mailCommunicatorProvider(MailCommunicatorProvider mailCommunicatorProvider) {
      this.mailCommunicatorProvider = Preconditions.checkNotNull(mailCommunicatorProvider);
      return this;
    }

    @Override
    public Builder ioDispatcher(CoroutineContext ioDispatcher) {
      this.ioDispatcher = Preconditions.checkNotNull(ioDispatcher);
      return this;
    }

    @Override
    public Builder preferences(Preferences preferences) {
      this.preferences = Preconditions.checkNotNull(preferences);
      return this;
    }

    @Override
    public ObfuscatedAccountIdComponent build() {
      // The checks follow setter order, so the first unset value throws and only that one is
      // reported per attempt.
      Preconditions.checkBuilderRequirement(workManager, WorkManager.class);
      Preconditions.checkBuilderRequirement(crashManager, CrashManager.class);
      Preconditions.checkBuilderRequirement(mailCommunicatorProvider, MailCommunicatorProvider.class);
      Preconditions.checkBuilderRequirement(ioDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(preferences, Preferences.class);
      return new ObfuscatedAccountIdComponentImpl(workManager, crashManager, mailCommunicatorProvider, ioDispatcher, preferences);
    }
  }

  private static final class ObfuscatedAccountIdComponentImpl implements ObfuscatedAccountIdComponent {
    private final MailCommunicatorProvider mailCommunicatorProvider;

    private final ObfuscatedAccountIdComponentImpl obfuscatedAccountIdComponentImpl = this;

    private final CoroutineContext ioDispatcher;

    private final Preferences preferences;

    /**
     * These providers stay null until initialize fills them.
     */
    private Provider<WorkManager> workManagerProvider;

    /**
     * Holds the same object as mailCommunicatorProvider, wrapped as a Provider for the repository
     * factory.
     */
    private Provider<MailCommunicatorProvider> mailCommunicatorProvider2;

    private Provider<CoroutineContext> ioDispatcherProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<ObfuscatedAccountIdRepositoryImpl> obfuscatedAccountIdRepositoryImplProvider;

    private Provider<CrashManager> crashManagerProvider;

    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider;

    private ObfuscatedAccountIdComponentImpl(WorkManager workManagerParam,
        CrashManager crashManagerParam, MailCommunicatorProvider mailCommunicatorProviderParam,
        CoroutineContext ioDispatcherParam, Preferences preferencesParam) {
      this.mailCommunicatorProvider = mailCommunicatorProviderParam;
      this.ioDispatcher = ioDispatcherParam;
      this.preferences = preferencesParam;

      initialize(workManagerParam, crashManagerParam, mailCommunicatorProviderParam, ioDispatcherParam, preferencesParam);

    }

    private ObfuscatedAccountIdRepositoryImpl obfuscatedAccountIdRepositoryImpl() {
      // This is unscoped, so each call constructs a new repository.
      return new ObfuscatedAccountIdRepositoryImpl(mailCommunicatorProvider, ioDispatcher, preferences);
    }

    @Override
    public ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer() {
      // Returns the same Enqueuer on every call after the first, because enqueuerProvider is
      // SingleCheck-wrapped.
      return enqueuerProvider.get();
    }

    @Override
    public ObfuscatedAccountIdRepository obfuscatedAccountIdRepository() {
      return obfuscatedAccountIdRepositoryImpl();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WorkManager workManagerParam,
        final CrashManager crashManagerParam,
        final MailCommunicatorProvider mailCommunicatorProviderParam,
        final CoroutineContext ioDispatcherParam, final Preferences preferencesParam) {
      // InstanceFactory.create rejects null and returns the same instance on every get; the
      // builder has already ensured these values are non-null.
      this.workManagerProvider = InstanceFactory.create(workManagerParam);
      this.mailCommunicatorProvider2 = InstanceFactory.create(mailCommunicatorProviderParam);
      this.ioDispatcherProvider = InstanceFactory.create(ioDispatcherParam);
      this.preferencesProvider = InstanceFactory.create(preferencesParam);
      // This factory is unscoped, so each get builds a new repository. It must be set after the
      // three providers it captures.
      this.obfuscatedAccountIdRepositoryImplProvider = new ObfuscatedAccountIdRepositoryImpl_Factory(mailCommunicatorProvider2, ioDispatcherProvider, preferencesProvider);
      this.crashManagerProvider = InstanceFactory.create(crashManagerParam);
      // The raw Provider cast drops the type argument, so the repository provider can be passed
      // where the enqueuer factory declares its parameter. SingleCheck then keeps the first
      // Enqueuer it builds.
      this.enqueuerProvider = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory.create(workManagerProvider, (Provider) obfuscatedAccountIdRepositoryImplProvider, crashManagerProvider));
    }
  }
}
