/*
 * Fills the injectable fields of a PostAviseWebviewActivity from ten stored providers. A caller
 * builds the injector through create or the constructor, then calls injectMembers on each
 * activity. That method takes values from the providers it uses and sets inherited fields through
 * the static setters of BaseActivity_MembersInjector, then sets the activity's own fields through
 * injectViewModelFactory and injectMailAppMonProxy. The providers are final and shared across
 * every injection, so the injector holds no per-activity state.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Constructor and create take the ten providers in one fixed positional order. Several share a
 * generic shape, such as Provider<Tracker> beside Provider<Preferences>, so callers must keep that
 * order exactly; a mismatch between distinct types fails to compile, but the order is the only
 * thing tying each provider to its field.
 */
@QualifierMetadata
@DaggerGenerated
public final class PostAviseWebviewActivity_MembersInjector implements MembersInjector<PostAviseWebviewActivity> {
  private final Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider;

  private final Provider<EventBusDelegate> injectedEventBusDelegateProvider;

  private final Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider;

  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<Preferences> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  private final Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public PostAviseWebviewActivity_MembersInjector(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    // Only stores the providers and calls none of them, so constructing the injector creates no
    // dependency objects.
    this.injectedActivityDelegateProvider = injectedActivityDelegateProvider;
    this.injectedEventBusDelegateProvider = injectedEventBusDelegateProvider;
    this.injectedUserInventoryDelegateProvider = injectedUserInventoryDelegateProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
    this.injectedPinLockManagerModuleAdapterProvider = injectedPinLockManagerModuleAdapterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the interface type
   * MembersInjector<PostAviseWebviewActivity>.
   */
  public static MembersInjector<PostAviseWebviewActivity> create(
      Provider<AccountAwareActivityDelegate> injectedActivityDelegateProvider,
      Provider<EventBusDelegate> injectedEventBusDelegateProvider,
      Provider<UserInventoryDelegate> injectedUserInventoryDelegateProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<Preferences> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider,
      Provider<PinLockManagerModuleAdapter> injectedPinLockManagerModuleAdapterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    return new PostAviseWebviewActivity_MembersInjector(injectedActivityDelegateProvider, injectedEventBusDelegateProvider, injectedUserInventoryDelegateProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider, injectedPinLockManagerModuleAdapterProvider, featureManagerProvider, viewModelFactoryProvider, mailAppMonProxyProvider);
  }

  @Override
  public void injectMembers(PostAviseWebviewActivity instance) {
    // Superclass fields are written first, in the same sequence the LockScreenActivity injector
    // uses, so subclass fields are set only after the base fields are in place.
    BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, injectedActivityDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, injectedEventBusDelegateProvider.get());
    BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    BaseActivity_MembersInjector.injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, injectedPinLockManagerModuleAdapterProvider.get());
    // The view model factory is set before the monitoring proxy. If viewModelFactoryProvider
    // throws, mailAppMonProxy is never assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
  }

  /**
   * Public and static so a caller that already holds a factory can set the field without a
   * provider. The annotation records the fully qualified field written here, which must stay
   * visible within com.meltarix.portal.ui.post.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.post.PostAviseWebviewActivity.viewModelFactory")
  public static void injectViewModelFactory(PostAviseWebviewActivity instance,
      PostAviseWebviewViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same pattern as injectViewModelFactory: a direct field assignment, with the annotation naming
   * the exact target field.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.post.PostAviseWebviewActivity.mailAppMonProxy")
  public static void injectMailAppMonProxy(PostAviseWebviewActivity instance,
      MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }
}
