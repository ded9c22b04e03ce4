/*
 * Assembles a PostAviseWebviewViewModelFactory from nine collaborators, among them the URL
 * manager, OTT and brand-matcher objects built by the other factories in this package. get reads
 * each stored provider once per call, in constructor-parameter order, and passes the results to
 * newInstance, which calls the PostAviseWebviewViewModelFactory constructor. create and the
 * constructor only store the providers. newInstance can also be used with objects the caller has
 * already built.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.webview.WebAppHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty and get caches nothing, so every call yields a new view model factory,
 * even when its dependencies come from Reusable factories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostAviseWebviewViewModelFactory_Factory implements Factory<PostAviseWebviewViewModelFactory> {
  private final Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<OTTProvider> ottProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<WebAppHeaderProvider> webAppHeaderProvider;

  /**
   * Parameter order must match the field order and the order newInstance expects. Names like
   * ottProvider and webAppHeaderProvider refer to providers of those types, not to the provided
   * objects themselves.
   */
  public PostAviseWebviewViewModelFactory_Factory(
      Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OTTProvider> ottProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider) {
    this.postAviseWebpageUrlManagerProvider = postAviseWebpageUrlManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.ottProvider = ottProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.postAviseAccountBrandMatcherProvider = postAviseAccountBrandMatcherProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.webAppHeaderProvider = webAppHeaderProvider;
  }

  @Override
  public PostAviseWebviewViewModelFactory get() {
    // Providers are evaluated left to right as Java argument order requires. If, for example,
    // ottProvider throws, the tracker, feature manager, brand matcher, identity repo and header
    // providers are never asked and no instance is created.
    return newInstance(postAviseWebpageUrlManagerProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), ottProvider.get(), trackerProvider.get(), featureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), identityRepoProvider.get(), webAppHeaderProvider.get());
  }

  public static PostAviseWebviewViewModelFactory_Factory create(
      Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<OTTProvider> ottProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<WebAppHeaderProvider> webAppHeaderProvider) {
    return new PostAviseWebviewViewModelFactory_Factory(postAviseWebpageUrlManagerProvider, preferencesProvider, mailCommunicatorProvider, ottProvider, trackerProvider, featureManagerProvider, postAviseAccountBrandMatcherProvider, identityRepoProvider, webAppHeaderProvider);
  }

  /**
   * Arguments pass straight through to the constructor in the same order; nothing is checked or
   * transformed here.
   */
  public static PostAviseWebviewViewModelFactory newInstance(
      PostAviseWebpageUrlManager postAviseWebpageUrlManager, Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider, OTTProvider ottProvider, Tracker tracker,
      FeatureManager featureManager, PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
      IdentityRepo identityRepo, WebAppHeaderProvider webAppHeaderProvider) {
    return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManager, preferences, mailCommunicatorProvider, ottProvider, tracker, featureManager, postAviseAccountBrandMatcher, identityRepo, webAppHeaderProvider);
  }
}
