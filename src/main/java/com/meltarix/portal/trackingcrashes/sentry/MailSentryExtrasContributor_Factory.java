/*
 * Assembles a MailSentryExtrasContributor from the Sentry event extras provider, a Cocos bucket
 * provider and a user-restriction provider. get() resolves all three and then returns a new
 * contributor. MailSentryInitializer_Factory calls this factory directly, so each initializer it
 * builds gets its own contributor.
 */
package com.meltarix.portal.trackingcrashes.sentry;

import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.trackingcrashes.UserRestrictionProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSentryExtrasContributor_Factory implements Factory {
   public final Provider<SentryEventExtrasProvider> extrasProvider;
   public final Provider<CocosBucketProvider> cocosBucketProvider;
   public final Provider<UserRestrictionProvider> userRestrictionProvider;

   /**
    * The bucket provider comes in as its concrete factory type, while the other two come in as raw
    * Provider and are stored without a type check.
    */
   public MailSentryExtrasContributor_Factory(Provider extrasProvider, CocosBucketProvider_Factory cocosBucketProvider,
                                              Provider userRestrictionProvider) {
      super();
      this.extrasProvider = extrasProvider;
      this.cocosBucketProvider = cocosBucketProvider;
      this.userRestrictionProvider = userRestrictionProvider;
   }

   @Override
   public final Object
   get() {
      // The three dependencies are resolved in constructor-argument order. Any failure in one of
      // them stops the contributor from being built.
      SentryEventExtrasProvider sentryExtrasProvider = this.extrasProvider.get();
      CocosBucketProvider cocosBucketProvider = this.cocosBucketProvider.get();
      UserRestrictionProvider userRestrictionProvider = this.userRestrictionProvider.get();
      return  new MailSentryExtrasContributor(
              sentryExtrasProvider
              , cocosBucketProvider
              , userRestrictionProvider
      );
   }
}
