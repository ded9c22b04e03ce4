/*
 * Copies six dependencies from Dagger providers into fields of a
 * NavigationDrawerClassicViewModelFactory that was created elsewhere. The static create method
 * builds the injector from six providers, and injectMembers then asks each provider for a value
 * and hands it to the matching static setter, which assigns it straight to the target field. Apart
 * from the stored providers no state is kept between calls, so one injector can fill any number of
 * factory instances.
 */
package com.meltarix.portal.navigationDrawer.classic;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerClassicViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerClassicViewModelFactory> {
  /**
   * Each provider is stored as is and only asked for its value inside injectMembers, so nothing is
   * resolved when the injector itself is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  /**
   * All six parameter types differ, so a call that passes the providers in the wrong order is
   * rejected by the compiler rather than silently storing them in the wrong fields.
   */
  public NavigationDrawerClassicViewModelFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
  }

  /**
   * Static entry point that only wraps the constructor; it returns the interface type so callers
   * depend on MembersInjector alone.
   */
  public static MembersInjector<NavigationDrawerClassicViewModelFactory> create(
      Provider<Context> contextProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider) {
    return new NavigationDrawerClassicViewModelFactory_MembersInjector(contextProvider, smartInboxPermissionStoreProvider, navigationDrawerRepoProvider, featureManagerProvider, preferencesProvider, commandEnqueuerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerClassicViewModelFactory instance) {
    injectContext(instance, contextProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
  }

  /**
   * The static setters write the target's fields directly, which requires those fields to be
   * visible from this package, and each can be called on its own to set one dependency without
   * touching the others.
   */
  public static void injectContext(NavigationDrawerClassicViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectSmartInboxPermissionStore(NavigationDrawerClassicViewModelFactory instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectNavigationDrawerRepo(NavigationDrawerClassicViewModelFactory instance,
      DefaultNavigationDrawerRepo navigationDrawerRepo) {
    instance.navigationDrawerRepo = navigationDrawerRepo;
  }

  public static void injectFeatureManager(NavigationDrawerClassicViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectPreferences(NavigationDrawerClassicViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCommandEnqueuer(NavigationDrawerClassicViewModelFactory instance,
      PersistentCommandEnqueuer commandEnqueuer) {
    instance.commandEnqueuer = commandEnqueuer;
  }
}
