/*
 * Supplies FeatureManagerModuleAdapterImpl instances for Dagger from four providers: preferences,
 * the feature manager, the pay-mail manager and the Smadi2X data store manager. create() or the
 * constructor stores the providers, and get() resolves all four and hands them to newInstance,
 * which calls the constructor. The metadata marks the binding as singleton-scoped, but get()
 * itself still constructs a new object on each call, so any reuse under that scope has to come
 * from whatever holds this factory.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureManagerModuleAdapterImpl_Factory implements Factory<FeatureManagerModuleAdapterImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

  public FeatureManagerModuleAdapterImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.smadi2XDataStoreManagerProvider = smadi2XDataStoreManagerProvider;
  }

  @Override
  public FeatureManagerModuleAdapterImpl get() {
    // All four dependencies are fetched eagerly on every call, in the same order as the
    // constructor parameters. If any provider throws, construction stops before the object exists.
    return newInstance(preferencesProvider.get(), featureManagerProvider.get(), payMailManagerProvider.get(), smadi2XDataStoreManagerProvider.get());
  }

  public static FeatureManagerModuleAdapterImpl_Factory create(
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider) {
    return new FeatureManagerModuleAdapterImpl_Factory(preferencesProvider, featureManagerProvider, payMailManagerProvider, smadi2XDataStoreManagerProvider);
  }

  // Lets callers that already hold the four dependencies build the object directly, without going
  // through providers.
  public static FeatureManagerModuleAdapterImpl newInstance(Preferences preferences,
      FeatureManager featureManager, PayMailManager payMailManager,
      Smadi2XDataStoreManager smadi2XDataStoreManager) {
    return new FeatureManagerModuleAdapterImpl(preferences, featureManager, payMailManager, smadi2XDataStoreManager);
  }
}
