/*
 * Builds FeedbackBuilder objects for Dagger's dependency graph. The graph calls create with
 * fourteen providers, and the constructor stores them. Each get() asks every provider for a value
 * and hands the results to newInstance, which passes them to the FeedbackBuilder constructor in
 * the same order. Nothing is cached in this class, so each get() yields a new FeedbackBuilder.
 * newInstance can also be called directly with ready-made arguments, bypassing the providers.
 */
package com.meltarix.portal.ui.compose;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ads.inboxad.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * @see FeedbackBuilder_Factory#newInstance(Context, CrashManager, VersionCodeProvider, Preferences, CocosBucketProvider, DeleteDraftDialogPreferences, ConfirmDeletePreferences, BillingUserInventory, PayMailManager, FeatureManager, SmartCategoriesForInboxAdProvider, TrafficControlPreferencesWrapper, OutboxRepo, CoroutineDispatcher)
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackBuilder_Factory implements Factory<FeedbackBuilder> {
  // Providers are held instead of resolved values, so no dependency is fetched until get() runs.
  // The fourteen fields line up one to one with the constructor parameters and with newInstance's
  // arguments.
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // This field is a Provider whose get() returns the VersionCodeProvider dependency itself. The
  // fields cocosBucketProvider and smartCategoriesForInboxAdProvider follow the same pattern, so
  // the word Provider in their names does not mean an extra level of wrapping.
  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public FeedbackBuilder_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Each provider is stored exactly as passed, with no null check. A null provider therefore
    // fails only later, with a NullPointerException when get() dereferences it.
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.preferencesProvider = preferencesProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  // Resolves the dependencies by calling each provider's get() from left to right in argument
  // order, then passes the fourteen values straight to newInstance. Whether a provider returns a
  // shared object or a fresh one is decided by that provider, not here. If any provider throws, no
  // FeedbackBuilder is built and the exception propagates to the caller.
  @Override
  public FeedbackBuilder get() {
    return newInstance(contextProvider.get(), crashManagerProvider.get(), versionCodeProvider.get(), preferencesProvider.get(), cocosBucketProvider.get(), deleteDraftDialogPreferencesProvider.get(), confirmDeletePreferencesProvider.get(), billingUserInventoryProvider.get(), payMailManagerProvider.get(), featureManagerProvider.get(), smartCategoriesForInboxAdProvider.get(), trafficControlPreferencesWrapperProvider.get(), outboxRepoProvider.get(), coroutineDispatcherProvider.get());
  }

  // Static entry point for wiring this factory into a graph. It only wraps the providers in a new
  // factory and resolves none of them, so calling it creates no dependencies.
  public static FeedbackBuilder_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new FeedbackBuilder_Factory(contextProvider, crashManagerProvider, versionCodeProvider, preferencesProvider, cocosBucketProvider, deleteDraftDialogPreferencesProvider, confirmDeletePreferencesProvider, billingUserInventoryProvider, payMailManagerProvider, featureManagerProvider, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapperProvider, outboxRepoProvider, coroutineDispatcherProvider);
  }

  // Builds a FeedbackBuilder from values that are already resolved, and get() funnels through
  // here. Every parameter has a distinct type, so if the FeedbackBuilder constructor's list or
  // order changes, the mismatch shows up as a compile error here rather than as a silent mix-up of
  // arguments.
  public static FeedbackBuilder newInstance(Context context, CrashManager crashManager,
      VersionCodeProvider versionCodeProvider, Preferences preferences,
      CocosBucketProvider cocosBucketProvider,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences,
      ConfirmDeletePreferences confirmDeletePreferences,
      BillingUserInventory billingUserInventory, PayMailManager payMailManager,
      FeatureManager featureManager,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper, OutboxRepo outboxRepo,
      CoroutineDispatcher coroutineDispatcher) {
    return new FeedbackBuilder(context, crashManager, versionCodeProvider, preferences, cocosBucketProvider, deleteDraftDialogPreferences, confirmDeletePreferences, billingUserInventory, payMailManager, featureManager, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapper, outboxRepo, coroutineDispatcher);
  }
}
