/*
 * Fills three injected fields of an existing MailViewActivityViewModelFactory: the virtual folder
 * repository, the preferences and the mail-view module adapter. The injector keeps one provider
 * per field. injectMembers draws a value from each provider and passes it to a static setter that
 * assigns the field directly. The target object is built elsewhere, so its fields are populated
 * only once injectMembers has run on it; code that reads them earlier sees them unset.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewActivityViewModelFactory_MembersInjector implements MembersInjector<MailViewActivityViewModelFactory> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public MailViewActivityViewModelFactory_MembersInjector(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<MailViewActivityViewModelFactory> create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new MailViewActivityViewModelFactory_MembersInjector(virtualFolderRepositoryProvider, preferencesProvider, moduleAdapterProvider);
  }

  @Override
  public void injectMembers(MailViewActivityViewModelFactory instance) {
    // Fields are set in this order: repository, preferences, adapter. A provider that throws stops
    // the remaining assignments and leaves the later fields unset.
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  // The static setters can also be called one at a time, for example to supply a test double for a
  // single field; each one needs its field to be non-private on the target class.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.virtualFolderRepository")
  public static void injectVirtualFolderRepository(MailViewActivityViewModelFactory instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.preferences")
  public static void injectPreferences(MailViewActivityViewModelFactory instance,
      PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory.moduleAdapter")
  public static void injectModuleAdapter(MailViewActivityViewModelFactory instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
