/*
 * Assembles IndexPixelParameters from five dependencies. Four are fetched from their providers at
 * each get(), while the smart inbox permission store is passed as a Lazy, so it is created only
 * when first used. Each get() returns a new parameters object.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  public final Provider<SentryConfigStore> crashTrackingConfigStoreProvider;

  public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Held as the concrete UiVariantsGenerator_Factory, whose get() constructs a new
   * UiVariantsGenerator, so every parameters object receives its own generator.
   */
  public final UiVariantsGenerator_Factory uiVariantsGeneratorProvider;

  public IndexPixelParameters_Factory(
      Provider<SentryConfigStore> crashTrackingConfigStoreProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      UiVariantsGenerator_Factory uiVariantsGeneratorProvider) {
    this.crashTrackingConfigStoreProvider = crashTrackingConfigStoreProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.uiVariantsGeneratorProvider = uiVariantsGeneratorProvider;
  }

  @Override
  public IndexPixelParameters get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once and caches the
    // result, and that caching covers only this one IndexPixelParameters. The argument order must
    // match its constructor.
    return new IndexPixelParameters(crashTrackingConfigStoreProvider.get(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), payMailManagerProvider.get(), folderRepositoryProvider.get(), uiVariantsGeneratorProvider.get());
  }
}
