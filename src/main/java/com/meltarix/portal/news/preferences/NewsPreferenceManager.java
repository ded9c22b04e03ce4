package com.meltarix.portal.news.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.news.push.SubscriptionType;

import java.util.Random;
import java.util.UUID;

public final class NewsPreferenceManager {
  public SharedPreferences sharedPreferences = null;

  public final HostApi hostApi;

  public NewsPreferenceManager() {
    new Random();
    this.hostApi = MailHostApiComponentProvider.mailHostApiComponent.provideHostApiProvider.get();
  }

  /**
   * Loaded once, under the lock, from the private "Magazine.Preferences" file and then reused.
   */
  public final synchronized SharedPreferences getSharedPreferences() {
    if (this.sharedPreferences == null) {
      sharedPreferences =
          ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
              .provideApplicationProvider
              .get()
              .getSharedPreferences("Magazine.Preferences", Context.MODE_PRIVATE);
    }
    return sharedPreferences;
  }

  public final String getApplicationId() {
    String appid =
        getSharedPreferences().getString("appInstallId", "");
    // A missing or empty id is replaced by a random UUID and stored, so later calls return the
    // same value.
    if (TextUtils.isEmpty(appid)) {
      appid = UUID.randomUUID().toString();
      getSharedPreferences()
          .edit()
          .putString("appInstallId", appid)
          .apply();
    }
    return appid;
  }

  public final SubscriptionType getSubscriptionType() {
    // Stores an enum ordinal: -1 (missing) maps to NOT_SUBSCRIBED, and values outside the enum
    // range throw.
    int str = getSharedPreferences().getInt("breakingNewsSubscriptionType", -1);
    return str != -1 ? SubscriptionType.values()[str] : SubscriptionType.NOT_SUBSCRIBED;
  }

  public final void setBreakingNewsSubscriptionType(SubscriptionType type) {
    getSharedPreferences().edit().putInt("breakingNewsSubscriptionType", type.ordinal()).apply();
  }

  /**
   * Registering for news push is the keep-alive: the handler registers again once a week has
   * passed since this date, and unregistering resets it to 0.
   */
  public final void setLastPushRegisterDate(long date) {
    getSharedPreferences().edit().putLong("lastPushRegisterDate", date).apply();
  }

  public final long getLastPushKeepAliveDate() {
    return getSharedPreferences().getLong("lastPushRegisterDate", 0L);
  }

  public final boolean isBreakingNewsNotificationEnabled() {
    return getSharedPreferences().getBoolean("isBreakingNewsPushEnabled", false);
  }

  public final void setBreakingNewsNotificationEnabled(boolean enabled) {
    // The flag is written before the host request. Disabling asks for instance id removal;
    // enabling asks for Firebase initialization.
    getSharedPreferences().edit().putBoolean("isBreakingNewsPushEnabled", enabled).apply();
    if (!enabled) {
      hostApi.requestInstanceIdRemoval();
    } else {
      hostApi.requestFirebaseInitialization();
    }
  }
}
