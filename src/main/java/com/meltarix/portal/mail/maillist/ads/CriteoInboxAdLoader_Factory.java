/*
 * Supplies CriteoInboxAdLoader instances to Dagger from eight providers that are held for the
 * factory's whole life. Each get call asks every provider for a value, in constructor argument
 * order, and passes the values to newInstance, which calls the loader's constructor. The factory
 * keeps no loader itself. create is the static entry that builds the factory from the providers,
 * while newInstance lets code that already holds the dependencies build a loader directly.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata marks the loader as Reusable, yet get below still builds a new loader on each
 * call.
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
public final class CriteoInboxAdLoader_Factory implements Factory<CriteoInboxAdLoader> {
  // Each field holds a Provider rather than a value, so dependencies are resolved only when get
  // runs, not when the factory is built.
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CriteoProductMediaHelper> productMediaHelperProvider;

  // Despite its name, this is a Provider wrapping a LoadedPibaProvider, so get calls get on it to
  // obtain the LoadedPibaProvider itself.
  private final Provider<LoadedPibaProvider> loadedPibaProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  public CriteoInboxAdLoader_Factory(Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<LoadedPibaProvider> loadedPibaProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productMediaHelperProvider = productMediaHelperProvider;
    this.loadedPibaProvider = loadedPibaProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
  }

  @Override
  public CriteoInboxAdLoader get() {
    // Provider calls happen in argument order on every get, so a provider that builds a new object
    // each time gives each loader fresh dependencies.
    return newInstance(moduleAdapterProvider.get(), timeRetrieverProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), dispatcherProvider.get(), productMediaHelperProvider.get(), loadedPibaProvider.get(), criteoWrapperProvider.get());
  }

  public static CriteoInboxAdLoader_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CriteoProductMediaHelper> productMediaHelperProvider,
      Provider<LoadedPibaProvider> loadedPibaProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    // Stores the providers without checking them; a null provider is only noticed when get calls
    // it.
    return new CriteoInboxAdLoader_Factory(moduleAdapterProvider, timeRetrieverProvider, trackerProvider, inboxAdRoomDatabaseProvider, dispatcherProvider, productMediaHelperProvider, loadedPibaProvider, criteoWrapperProvider);
  }

  public static CriteoInboxAdLoader newInstance(MailListModuleAdapter moduleAdapter,
      TimeRetriever timeRetriever, Tracker tracker, InboxAdRoomDatabase inboxAdRoomDatabase,
      CoroutineDispatcher dispatcher, CriteoProductMediaHelper productMediaHelper,
      LoadedPibaProvider loadedPibaProvider, CriteoWrapper criteoWrapper) {
    // Passes the values through unchanged, so the same dependency objects given here end up in the
    // loader.
    return new CriteoInboxAdLoader(moduleAdapter, timeRetriever, tracker, inboxAdRoomDatabase, dispatcher, productMediaHelper, loadedPibaProvider, criteoWrapper);
  }
}
