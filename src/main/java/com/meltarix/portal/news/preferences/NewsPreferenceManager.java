/*
 * Reads and writes the news settings in the private "Magazine.Preferences" file: an install id,
 * the push subscription type, the last push registration time, a pending breaking-news message and
 * the notification flag. Each manager instance opens the file lazily and only once. Changing the
 * notification flag also asks the host API to initialize Firebase or to remove the instance id.
 */
package com.meltarix.portal.news.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.SubscriptionType;

import java.util.Random;
import java.util.UUID;

public final class NewsPreferenceManager {
  private SharedPreferences sharedPreferences = null;

  public final HostApi hostApi;

  public NewsPreferenceManager() {
    new Random();
    // Taken from the module component at construction, so that component must exist before any
    // manager is created.
    this.hostApi = MailHostApiComponentProvider.mailHostApiComponent.provideHostApiProvider.get();
  }

  /**
   * Synchronized so that concurrent first calls open the file only once per instance; later calls
   * return the cached object.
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

  /**
   * Creates a random UUID on the first call and stores it under appInstallId; later calls return
   * the stored value.
   */
  public final String getApplicationId() {
    String appid =
        getSharedPreferences().getString("appInstallId", "");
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
    int ordinal = getSharedPreferences().getInt("breakingNewsSubscriptionType", -1);
    // The stored value is an ordinal that indexes SubscriptionType.values(), so reordering the
    // constants changes what saved values mean. The -1 default, meaning nothing is stored, maps to
    // NOT_SUBSCRIBED.
    return ordinal != -1 ? SubscriptionType.values()[ordinal] : SubscriptionType.NOT_SUBSCRIBED;
  }

  public final void setBreakingNewsSubscriptionType(SubscriptionType type) {
    getSharedPreferences().edit().putInt("breakingNewsSubscriptionType", type.ordinal()).apply();
  }

  /**
   * The time of the last push registration; 0 after unregistering. The push handler registers
   * again a week after it.
   */
  public final void setLastPushRegisterDate(long date) {
    getSharedPreferences().edit().putLong("lastPushRegisterDate", date).apply();
  }

  public final long getLastPushKeepAliveDate() {
    // Reads the key that setLastPushRegisterDate writes and returns 0 when nothing was stored.
    return getSharedPreferences().getLong("lastPushRegisterDate", 0L);
  }

  /**
   * Keeps the message of a breaking-news push, so that the news tab shows a badge until the
   * message is displayed.
   */
  public final void storeBreakingNewsAttentionMessage(Intent data) {
    String message = data.getStringExtra(NewsPushHandler.NEWS_PUSH_INTENT_EXTRA_MESSAGE);
    // A push without the message extra stores an empty string, which still counts as a pending
    // message.
    getSharedPreferences().edit().putString("breakingNewsAttentionMessage", message == null ? "" : message).apply();
  }

  /**
   * Null when no breaking-news push arrived since the last display; the message does not expire.
   */
  public final AttentionMessage getBreakingNewsAttentionMessage() {
    String message = getSharedPreferences().getString("breakingNewsAttentionMessage", null);
    if (message == null) {
      return null;
    }
    // The id is the text's hashCode, so identical messages share one id.
    return new AttentionMessage(AttentionMessage.Priority.LOW, AttentionMessage.Type.NEWS_TAB,
        message.hashCode(), Long.MAX_VALUE);
  }

  public final void clearBreakingNewsAttentionMessage() {
    getSharedPreferences().edit().remove("breakingNewsAttentionMessage").apply();
  }

  public final boolean isBreakingNewsNotificationEnabled() {
    return getSharedPreferences().getBoolean("isBreakingNewsPushEnabled", false);
  }

  /**
   * false requests removal of the instance id and true requests Firebase initialization; the host
   * call runs on every set, even when the value is unchanged.
   */
  public final void setBreakingNewsNotificationEnabled(boolean enabled) {
    getSharedPreferences().edit().putBoolean("isBreakingNewsPushEnabled", enabled).apply();
    if (!enabled) {
      hostApi.requestInstanceIdRemoval();
    } else {
      hostApi.requestFirebaseInitialization();
    }
  }
}
