/*
 * Fills a PostAviseUserStateUpdateWorker's PostAviseRequestManager, Preferences and FeatureManager
 * fields. The constructor only keeps the three Providers. injectMembers later reads each Provider
 * once, in that order, and passes the value to a static setter that writes the worker's field
 * directly. The setters are public and static, so a caller holding ready values can set fields
 * without Providers. No value is checked, so a null from a Provider ends up in the field.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostAviseUserStateUpdateWorker_MembersInjector implements MembersInjector<PostAviseUserStateUpdateWorker> {
  // Read once per injectMembers call, at injection time rather than at construction.
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PostAviseUserStateUpdateWorker_MembersInjector(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<PostAviseUserStateUpdateWorker> create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    return new PostAviseUserStateUpdateWorker_MembersInjector(postAviseRequestManagerProvider, preferencesProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(PostAviseUserStateUpdateWorker instance) {
    // The order is request manager, then preferences, then feature manager. If an earlier get()
    // throws, the later fields stay unset, so the worker can be left partly injected.
    injectPostAviseRequestManager(instance, postAviseRequestManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.postAviseRequestManager")
  public static void injectPostAviseRequestManager(PostAviseUserStateUpdateWorker instance,
      PostAviseRequestManager postAviseRequestManager) {
    // This is a direct field write, so the target field must stay non-private and keep the name
    // recorded in the InjectedFieldSignature string above.
    instance.postAviseRequestManager = postAviseRequestManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.preferences")
  public static void injectPreferences(PostAviseUserStateUpdateWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.featureManager")
  public static void injectFeatureManager(PostAviseUserStateUpdateWorker instance,
      FeatureManager featureManager) {
    // This is the last field set. It is written only after both earlier Providers have returned
    // without throwing.
    instance.featureManager = featureManager;
  }
}
