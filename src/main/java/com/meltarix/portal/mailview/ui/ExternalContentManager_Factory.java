/*
 * Creates an ExternalContentManager from the user preferences and the mail-view module adapter.
 * Both providers are held from construction. get() resolves them in that order and passes them to
 * newInstance, which calls the constructor, so every get() yields a new manager.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalContentManager_Factory implements Factory<ExternalContentManager> {
  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public ExternalContentManager_Factory(Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public ExternalContentManager get() {
    // Providers are resolved per call rather than once at construction, so this factory can exist
    // before the bindings behind them are asked for values.
    return newInstance(preferencesProvider.get(), moduleAdapterProvider.get());
  }

  public static ExternalContentManager_Factory create(
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new ExternalContentManager_Factory(preferencesProvider, moduleAdapterProvider);
  }

  public static ExternalContentManager newInstance(PreferencesInterface preferences,
      MailViewModuleAdapter moduleAdapter) {
    return new ExternalContentManager(preferences, moduleAdapter);
  }
}
