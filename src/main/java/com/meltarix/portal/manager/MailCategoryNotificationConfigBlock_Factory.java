/*
 * Builds a new MailCategoryNotificationConfigBlock for each request, wrapping the mail category
 * notification feature config taken from its provider.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailCategoryNotificationConfigBlock_Factory implements Factory<MailCategoryNotificationConfigBlock> {
  public final Provider<MailCategoryNotificationConfig> mailCategoryNotificationFeatureConfigProvider;

  public MailCategoryNotificationConfigBlock_Factory(
      Provider<MailCategoryNotificationConfig> mailCategoryNotificationFeatureConfigProvider) {
    this.mailCategoryNotificationFeatureConfigProvider = mailCategoryNotificationFeatureConfigProvider;
  }

  @Override
  public MailCategoryNotificationConfigBlock get() {
    // The provider's get() is called each time, so reuse of one config depends only on how that
    // provider is scoped.
    return new MailCategoryNotificationConfigBlock(mailCategoryNotificationFeatureConfigProvider.get());
  }
}
