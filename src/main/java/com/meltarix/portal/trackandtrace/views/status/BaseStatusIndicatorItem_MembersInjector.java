/*
 * Sets the dayAndNightModeHelper field on a BaseStatusIndicatorItem that has already been
 * constructed. injectMembers asks the provider for a helper and passes it to the static
 * injectDayAndNightModeHelper, which does the actual field write and can also be called on its own
 * with a helper already in hand.
 */
package com.meltarix.portal.trackandtrace.views.status;

import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseStatusIndicatorItem_MembersInjector implements MembersInjector<BaseStatusIndicatorItem> {
  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public BaseStatusIndicatorItem_MembersInjector(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  public static MembersInjector<BaseStatusIndicatorItem> create(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new BaseStatusIndicatorItem_MembersInjector(dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(BaseStatusIndicatorItem instance) {
    // The provider is asked once per injectMembers call; whether that yields a new or a shared
    // helper depends on the provider, not on this class.
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(BaseStatusIndicatorItem instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    // The field is assigned directly from another class, so it must be visible to this package.
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
