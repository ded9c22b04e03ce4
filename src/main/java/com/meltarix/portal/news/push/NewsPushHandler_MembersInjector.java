/*
 * Fills the six @Inject fields of NewsPushHandler from Providers. The constructor, or the static
 * create factory, keeps one Provider per field, and injectMembers calls get on each one in field
 * order and assigns the result through the matching static inject method. Those methods write the
 * fields directly, which only works because the fields are package-private and this class is in
 * the same package. NewsPushHandler's constructor reads featureManager right after its inject
 * call, so every assignment here must have finished by then.
 */
package com.meltarix.portal.news.push;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;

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
public final class NewsPushHandler_MembersInjector implements MembersInjector<NewsPushHandler> {
  // Each Provider is kept, not its value, so an instance is only obtained when injectMembers runs.
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

  public NewsPushHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }

  // Same result as the constructor; it exists so callers can obtain the injector as a
  // MembersInjector.
  public static MembersInjector<NewsPushHandler> create(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider) {
    return new NewsPushHandler_MembersInjector(contextProvider, trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, featureManagerProvider, android15ActivityOptionsProvider);
  }

  // get is called again for every injected instance, so whether two handlers share one object
  // depends on the provider's scope.
  @Override
  public void injectMembers(NewsPushHandler instance) {
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectAndroid15ActivityOptionsProvider(instance, android15ActivityOptionsProvider.get());
  }

  // The annotation names the target field by its full name, so renaming a field in NewsPushHandler
  // needs the matching string and method changed too.
  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.context")
  public static void injectContext(NewsPushHandler instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.trackerHelper")
  public static void injectTrackerHelper(NewsPushHandler instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.rxCommandExecutor")
  public static void injectRxCommandExecutor(NewsPushHandler instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.newsPushAccountManager")
  public static void injectNewsPushAccountManager(NewsPushHandler instance,
      NewsPushAccountManager newsPushAccountManager) {
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.featureManager")
  public static void injectFeatureManager(NewsPushHandler instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.android15ActivityOptionsProvider")
  public static void injectAndroid15ActivityOptionsProvider(NewsPushHandler instance,
      Android15ActivityOptionsProvider android15ActivityOptionsProvider) {
    // The static setters write straight to the field; changing any target field to private would
    // break them.
    instance.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
  }
}
