/*
 * Assembles the Dagger component that yields an InAppPurchaseAvailabilityRepo. The builder takes
 * three required dependencies, and build fails if any of them is unset. The constructor then calls
 * initialize once, which wires a ConfigUpdater chain from application-component providers. Each
 * inAppPurchaseAvailabilityRepo call assembles a fresh repository from preferences, a Cocos data
 * repository, the account-id repository, a PacsDownloaderImpl and a Cocos config downloader. Of
 * these, only the ConfigUpdater and its cached inputs are reused between calls.
 */
package com.meltarix.portal.iap.di;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.inapppurchase.di.IAPModuleComponent;
import com.meltarix.portal.android.inapppurchase.repository.InAppPurchaseAvailabilityRepo;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.iap.repo.IapCocosConfigDownloaderImpl;
import com.meltarix.portal.iap.repo.IapCocosDataRepositoryImpl;
import com.meltarix.portal.iap.repo.InAppPurchaseAvailabilityRepoImpl;
import com.meltarix.portal.iap.repo.PacsDownloaderImpl;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class DaggerIapAvailabilityComponent {
  private DaggerIapAvailabilityComponent() {
  }

  // Callers must call all three setters, in any order, before build.
  public static IapAvailabilityComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IapAvailabilityComponent.Builder {
    private ApplicationComponent applicationComponent;

    private IAPModuleComponent iAPModuleComponent;

    private NetworkCommunicatorProvider networkCommunicatorProvider;

    @Override
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // checkNotNull throws as soon as a null is passed, so a bad argument fails at this setter
      // instead of later during object creation.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public Builder iapComponent(IAPModuleComponent iAPModuleComponent) {
      this.iAPModuleComponent = Preconditions.checkNotNull(iAPModuleComponent);
      return this;
    }

    @Override
    public Builder networkCommunicatorProvider(
        NetworkCommunicatorProvider networkCommunicatorProvider) {
      this.networkCommunicatorProvider = Preconditions.checkNotNull(networkCommunicatorProvider);
      return this;
    }

    @Override
    public IapAvailabilityComponent build() {
      // Each check throws if its setter was never called, so build fails before any wiring; the
      // first unset dependency in this order is the one reported.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(iAPModuleComponent, IAPModuleComponent.class);
      Preconditions.checkBuilderRequirement(networkCommunicatorProvider, NetworkCommunicatorProvider.class);
      return new IapAvailabilityComponentImpl(applicationComponent, iAPModuleComponent, networkCommunicatorProvider);
    }
  }

  public static final class IapAvailabilityComponentImpl implements IapAvailabilityComponent {
    private final NetworkCommunicatorProvider networkCommunicatorProvider;

    private final IapAvailabilityComponentImpl iapAvailabilityComponentImpl = this;

    private final ApplicationComponent applicationComponent;

    private final IAPModuleComponent iAPModuleComponent;

    /**
     * These providers stay null until initialize sets them, and every accessor relies on them
     * already being set.
     */
    private Provider<CocosCommandProvider> getCocosCommandProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<CoroutineDispatcher> getBackgroundDispatcherProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    public IapAvailabilityComponentImpl(ApplicationComponent applicationComponent,
        IAPModuleComponent iAPModuleComponentParam,
        NetworkCommunicatorProvider networkCommunicatorProviderParam) {
      this.applicationComponent = applicationComponent;
      this.iAPModuleComponent = iAPModuleComponentParam;
      this.networkCommunicatorProvider = networkCommunicatorProviderParam;
      // This call must come before any use of inAppPurchaseAvailabilityRepo, because
      // iapCocosConfigDownloaderImpl reads configUpdaterProvider, which only initialize assigns.
      initialize(applicationComponent, iAPModuleComponentParam, networkCommunicatorProviderParam);

    }

    /**
     * This is unscoped, so each call builds a new repository. checkNotNullFromComponent throws if
     * a parent component returns null instead of passing the null on.
     */
    private IapCocosDataRepositoryImpl iapCocosDataRepositoryImpl() {
      return new IapCocosDataRepositoryImpl(Preconditions.checkNotNullFromComponent(iAPModuleComponent.iapConfigurationDownloader()), Preconditions.checkNotNullFromComponent(applicationComponent.getCrashManager()), Preconditions.checkNotNullFromComponent(applicationComponent.ioDispatcher()));
    }

    private PacsDownloaderImpl pacsDownloaderImpl() {
      // networkCommunicatorProvider is passed without a further check because the builder already
      // rejected null for it.
      return new PacsDownloaderImpl(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferences()), networkCommunicatorProvider, Preconditions.checkNotNullFromComponent(applicationComponent.ioScope()), Preconditions.checkNotNullFromComponent(applicationComponent.ioDispatcher()));
    }

    private IapCocosConfigDownloaderImpl iapCocosConfigDownloaderImpl() {
      // configUpdaterProvider is SingleCheck-wrapped, so every config downloader built here shares
      // one ConfigUpdater. The command provider, by contrast, is fetched from the application
      // component again on each call.
      return new IapCocosConfigDownloaderImpl(Preconditions.checkNotNullFromComponent(applicationComponent.getCocosCommandProvider()), configUpdaterProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.ioDispatcher()));
    }

    private InAppPurchaseAvailabilityRepoImpl inAppPurchaseAvailabilityRepoImpl() {
      // A call builds the whole graph anew: a new data repository, a new PacsDownloaderImpl and a
      // new config downloader every time.
      return new InAppPurchaseAvailabilityRepoImpl(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferences()), iapCocosDataRepositoryImpl(), Preconditions.checkNotNullFromComponent(applicationComponent.obfuscatedAccountIdRepository()), pacsDownloaderImpl(), iapCocosConfigDownloaderImpl());
    }

    @Override
    public InAppPurchaseAvailabilityRepo inAppPurchaseAvailabilityRepo() {
      return inAppPurchaseAvailabilityRepoImpl();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationComponent applicationComponent,
        final IAPModuleComponent iAPModuleComponentParam,
        final NetworkCommunicatorProvider networkCommunicatorProviderParam) {
      this.getCocosCommandProvider = new GetCocosCommandProviderProvider(applicationComponent);
      // SingleCheck caches the first value its factory yields and returns it afterwards, without
      // locking.
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // The method references defer getApplicationContext and getPreferences until ConfigHandler
      // is first built.
      this.configHandlerProvider = SingleCheck.provider(new ConfigHandler_Factory(applicationComponent::getApplicationContext, applicationComponent::getPreferences));
      // This provider is not cached, so each get asks the application component for the dispatcher
      // again.
      this.getBackgroundDispatcherProvider = new GetBackgroundDispatcherProvider(applicationComponent);
      // This line must run last: the factory captures the four provider fields as they are now,
      // and any still null would be captured as null.
      this.configUpdaterProvider = SingleCheck.provider(new ConfigUpdater_Factory(getCocosCommandProvider, timeRetrieverProvider, configHandlerProvider, getBackgroundDispatcherProvider));
    }

    /**
     * Adapts the application component's background dispatcher to a Provider. It re-reads the
     * dispatcher on every get and throws if the component returns null.
     */
    private static final class GetBackgroundDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final ApplicationComponent applicationComponent;

      GetBackgroundDispatcherProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundDispatcher());
      }
    }

    /**
     * Works the same way for the Cocos command provider: a lookup on every get and a throw on
     * null.
     */
    private static final class GetCocosCommandProviderProvider implements Provider<CocosCommandProvider> {
      private final ApplicationComponent applicationComponent;

      GetCocosCommandProviderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CocosCommandProvider get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getCocosCommandProvider());
      }
    }
  }
}
