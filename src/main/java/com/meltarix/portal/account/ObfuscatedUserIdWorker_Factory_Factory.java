package com.meltarix.portal.account;

import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObfuscatedUserIdWorker_Factory_Factory implements Factory<ObfuscatedUserIdWorker.Factory> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<CrashManager> crashManagerProvider;
  private final Provider<ObfuscatedAccountIdRepository> obfuscatedAccountIdRepositoryProvider;

  public ObfuscatedUserIdWorker_Factory_Factory(Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider, Provider<ObfuscatedAccountIdRepository> obfuscatedAccountIdRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.obfuscatedAccountIdRepositoryProvider = obfuscatedAccountIdRepositoryProvider;
  }

  @Override
  public ObfuscatedUserIdWorker.Factory get() {
    return newInstance(preferencesProvider.get(), DoubleCheck.lazy(crashManagerProvider), obfuscatedAccountIdRepositoryProvider.get());
  }

  public static ObfuscatedUserIdWorker_Factory_Factory create(Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider, Provider<ObfuscatedAccountIdRepository> obfuscatedAccountIdRepositoryProvider) {
    return new ObfuscatedUserIdWorker_Factory_Factory(preferencesProvider, crashManagerProvider, obfuscatedAccountIdRepositoryProvider);
  }

  public static ObfuscatedUserIdWorker.Factory newInstance(Preferences preferences, Lazy<CrashManager> crashManager, ObfuscatedAccountIdRepository obfuscatedAccountIdRepository) {
    return new ObfuscatedUserIdWorker.Factory(preferences, crashManager, obfuscatedAccountIdRepository);
  }
}
