/*
 * Creates PostAviseRequestManager instances from a MailCommunicatorProvider. get takes one value
 * from the stored provider and passes it to newInstance, which calls the constructor. create and
 * the constructor only store the provider.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, unlike the Reusable factories beside it in this package, and get
 * builds a new PostAviseRequestManager on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostAviseRequestManager_Factory implements Factory<PostAviseRequestManager> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public PostAviseRequestManager_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public PostAviseRequestManager get() {
    return newInstance(mailCommunicatorProvider.get());
  }

  public static PostAviseRequestManager_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new PostAviseRequestManager_Factory(mailCommunicatorProvider);
  }

  public static PostAviseRequestManager newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new PostAviseRequestManager(mailCommunicatorProvider);
  }
}
