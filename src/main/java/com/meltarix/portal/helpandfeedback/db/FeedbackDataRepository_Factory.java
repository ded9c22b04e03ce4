/*
 * Creates FeedbackDataRepository objects for Dagger. The constructor only stores two providers.
 * Each get call resolves a Context and an FAQDao from them and hands both to newInstance, which
 * invokes the repository constructor. No scope value is recorded, so get builds a new repository
 * every time it runs.
 */
package com.meltarix.portal.helpandfeedback.db;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackDataRepository_Factory implements Factory<FeedbackDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FAQDao> faqDaoProvider;

  public FeedbackDataRepository_Factory(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    this.contextProvider = contextProvider;
    this.faqDaoProvider = faqDaoProvider;
  }

  @Override
  public FeedbackDataRepository get() {
    // Java evaluates the arguments left to right, so the context is obtained before the DAO.
    return newInstance(contextProvider.get(), faqDaoProvider.get());
  }

  public static FeedbackDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    return new FeedbackDataRepository_Factory(contextProvider, faqDaoProvider);
  }

  public static FeedbackDataRepository newInstance(Context context, FAQDao faqDao) {
    return new FeedbackDataRepository(context, faqDao);
  }
}
