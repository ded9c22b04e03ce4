/*
 * Supplies GoogleInboxAdLoader instances to Dagger from ten providers stored when the factory is
 * made. get resolves each provider and passes the values to newInstance, which calls the loader's
 * constructor in the same order. Nothing is cached, so every get yields a new loader. One input is
 * a GoogleInboxAdLoaderHelper, whose own inputs include the same database and module adapter
 * types, so getting a loader also pulls in a helper.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata marks the loader as Reusable, yet get still builds a new loader on each call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleInboxAdLoader_Factory implements Factory<GoogleInboxAdLoader> {
  private final Provider<Context> contextProvider;

  // Called once per get, so whether loaders share a helper depends on what this provider returns.
  private final Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  // Supplies the InboxAdRoomDatabase; this type is also among the helper's inputs, so both the
  // loader and its helper receive a database.
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Supplies the AdManagerBuilderExtensionInterface given to the loader; the factory passes it on
  // without inspecting it.
  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  // Despite its name, this is a Provider wrapping a LoadedPibaProvider, so get calls get on it to
  // obtain the LoadedPibaProvider itself.
  private final Provider<LoadedPibaProvider> loadedPibaProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  public GoogleInboxAdLoader_Factory(Provider<Context> contextProvider,
      Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoadedPibaProvider> loadedPibaProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.adLoaderHelperProvider = adLoaderHelperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.trackerProvider = trackerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.loadedPibaProvider = loadedPibaProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
  }

  @Override
  public GoogleInboxAdLoader get() {
    // Makes ten provider calls in parameter order, with context and adLoaderHelper resolved first,
    // so a provider that throws keeps the later providers from being asked.
    return newInstance(contextProvider.get(), adLoaderHelperProvider.get(), moduleAdapterProvider.get(), timeRetrieverProvider.get(), inboxAdRoomDatabaseProvider.get(), trackerProvider.get(), backgroundDispatcherProvider.get(), adManagerBuilderExtensionProvider.get(), loadedPibaProvider.get(), featureManagerModuleAdapterProvider.get());
  }

  public static GoogleInboxAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider,
      Provider<LoadedPibaProvider> loadedPibaProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider) {
    // Stores the providers without calling any of them, so nothing is resolved until get runs.
    return new GoogleInboxAdLoader_Factory(contextProvider, adLoaderHelperProvider, moduleAdapterProvider, timeRetrieverProvider, inboxAdRoomDatabaseProvider, trackerProvider, backgroundDispatcherProvider, adManagerBuilderExtensionProvider, loadedPibaProvider, featureManagerModuleAdapterProvider);
  }

  public static GoogleInboxAdLoader newInstance(Context context,
      GoogleInboxAdLoaderHelper adLoaderHelper, MailListModuleAdapter moduleAdapter,
      TimeRetriever timeRetriever, InboxAdRoomDatabase inboxAdRoomDatabase, Tracker tracker,
      CoroutineDispatcher backgroundDispatcher,
      AdManagerBuilderExtensionInterface adManagerBuilderExtension,
      LoadedPibaProvider loadedPibaProvider, FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    // Values pass straight into the loader's constructor, so the loader receives exactly the
    // objects the providers returned.
    return new GoogleInboxAdLoader(context, adLoaderHelper, moduleAdapter, timeRetriever, inboxAdRoomDatabase, tracker, backgroundDispatcher, adManagerBuilderExtension, loadedPibaProvider, featureManagerModuleAdapter);
  }
}
