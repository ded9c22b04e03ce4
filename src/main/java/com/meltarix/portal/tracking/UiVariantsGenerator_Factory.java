/*
 * Creates a new UiVariantsGenerator on each get(), calling the day-and-night helper, widget
 * database, one-inbox support and upsell feature providers in that order and passing their results
 * straight to its constructor.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper;
import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper_Factory;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiVariantsGenerator_Factory implements Factory<UiVariantsGenerator> {
  public final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  /**
   * The day-and-night helper comes in as DayAndNightModeHelper_Factory and is stored in a
   * Provider<DayAndNightModeHelper> field, so that factory must be such a provider; the other
   * three arrive as plain providers.
   */
  public UiVariantsGenerator_Factory(DayAndNightModeHelper_Factory dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider,
      Provider<UpsellFeature> upsellFeatureProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
  }

  @Override
  public UiVariantsGenerator get() {
    // Nothing is cached here; whether the same database or feature objects are reused is decided
    // by the providers passed in.
    return new UiVariantsGenerator(dayAndNightModeHelperProvider.get(), appWidgetDatabaseProvider.get(), oneInboxSupportProvider.get(), upsellFeatureProvider.get());
  }
}
