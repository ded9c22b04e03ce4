/*
 * Settings screen with one switch for breaking-news push notifications. Its dependencies come from
 * the application component when the fragment is constructed. onCreate loads the preference XML
 * and hides the switch when Google Play services are missing; otherwise it looks up the stored
 * push account. Toggling the switch sends a register or unregister command through the
 * RxCommandExecutor. Each callback either calls handlePushResult or rolls the switch back and
 * shows a snackbar. Pending subscriptions are kept in a CompositeDisposable, which is cleared
 * together with the view.
 */
package com.meltarix.portal.news.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.view.InsetsSides;
import com.meltarix.portal.android.lib.view.ViewExtension;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class NewsPreferenceFragment extends PreferenceFragmentCompat {

  /**
   * Each fragment has its own manager, but every manager reads the same "Magazine.Preferences"
   * file.
   */
  public final NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();

  public final RxCommandExecutor rxCommandExecutor;

  public final NewsPushAccountManager newsPushAccountManager;

  public final PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

  public final FeatureManager featureManager;

  /**
   * Assigned in onCreate and null before that; handlePushResult and the command callbacks
   * dereference it.
   */
  public SwitchPreference breakingNewsNotificationSwitch;

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Casts the component to the concrete generated implementation, so the application component
   * must be available as that type when the fragment is instantiated.
   */
  public NewsPreferenceFragment() {
    final DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent = (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
    rxCommandExecutor = applicationComponent.provideCommandExecutorProvider.get();
    newsPushAccountManager = applicationComponent.newsPushAccountManagerProvider.get();
    playStoreAvailabilityHelper = applicationComponent.playStoreAvailabilityHelper();
    featureManager = applicationComponent.provideFeatureManagerProvider.get();
  }

  /**
   * Left empty; the preferences are added in onCreate instead.
   */
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before findPreference, which returns null until the XML is loaded.
    addPreferencesFromResource(R.xml.news_settings);

    breakingNewsNotificationSwitch = findPreference("news_settings_push_enabled");

    if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
      // When no push account is stored yet, this may pick and persist the first account of the
      // app's brand; it returns a negative id when no such account exists.
      long accountId = newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager);
      Account account = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent()).getPreferences()
              .getAccount(accountId);
      // Without an account the switch gets no change listener, so toggling it sends no command.
      if (account != null) {
        breakingNewsNotificationSwitch.setEnabled(true);

        final boolean isBreakingNewsNotificationsEnabled =
                newsPreferenceManager
                        .getSharedPreferences()
                        .getBoolean("isBreakingNewsPushEnabled", false);
        breakingNewsNotificationSwitch.setChecked(isBreakingNewsNotificationsEnabled);

        breakingNewsNotificationSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
          Consumer<Boolean> onSuccess;
          Consumer<Throwable> onError;

          if (newValue.equals(Boolean.TRUE)) {
            SubscriptionType type = SubscriptionType.NOTIFICATION;
            onSuccess = x -> {
              handlePushResult(type);
              // The boolean only decides whether the snackbar appears; handlePushResult has
              // already applied NOTIFICATION either way.
              if (!x) {
                ColoredSnackbar.make(
                                requireView(),
                                R.string.news_register_news_push_error,
                                0)
                        .show();
              }
            };

            // An error undoes the toggle: the switch goes off and the stored flag becomes false,
            // which also asks the host to remove the instance id.
            onError = e -> {
              breakingNewsNotificationSwitch.setChecked(false);
              newsPreferenceManager.setBreakingNewsNotificationEnabled(false);
              ColoredSnackbar.make(
                              requireView(),
                              R.string.news_register_news_push_error,
                              0)
                      .show();
            };

            disposables.add(rxCommandExecutor.asyncObservable(new RegisterNewsPushCommand(account, type))
                    .subscribe(onSuccess, onError));
          } else {
            // The flag is stored at once, before the command finishes; storing false triggers
            // hostApi.requestInstanceIdRemoval.
            newsPreferenceManager.setBreakingNewsNotificationEnabled(false);

            // With this feature on, switching off keeps a NEWS_BADGE subscription instead of
            // unregistering, and handlePushResult then leaves the switch unchecked.
            if (featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
              SubscriptionType type = SubscriptionType.NEWS_BADGE;
              onSuccess = x -> {
                handlePushResult(type);
                if (!x) {
                  ColoredSnackbar.make(
                          requireView(),
                          R.string.news_register_news_push_error,
                          0)
                          .show();
                }
              };
              onError = e -> {
                // Because false was already stored above, a failure puts both the switch and the
                // flag back to on.
                breakingNewsNotificationSwitch.setChecked(true);
                newsPreferenceManager.setBreakingNewsNotificationEnabled(true);
                ColoredSnackbar.make(
                        requireView(),
                        R.string.news_register_news_push_error,
                        0)
                        .show();
              };
              disposables.add(rxCommandExecutor.asyncObservable(new RegisterNewsPushCommand(account, type))
                      .subscribe(onSuccess, onError));

            } else {
              disposables.add(rxCommandExecutor
                      .asyncObservable(new UnregisterNewsPushCommand(account))
                      .subscribe(
                              x ->
                              {
                                // Resetting pushAccountId to -1 makes the next
                                // getNewsPushAccountId call choose an account again.
                                newsPreferenceManager.getSharedPreferences().edit()
                                        .putLong("pushAccountId", -1L).apply();
                                handlePushResult(SubscriptionType.NOT_SUBSCRIBED);
                                if (!x) {
                                  ColoredSnackbar.make(
                                                  requireView(),
                                                  R.string.news_unregister_news_push_error,
                                                  0)
                                          .show();
                                }
                              },
                              e -> {
                                // Unregistering failed, so the switch and the flag return to on.
                                breakingNewsNotificationSwitch.setChecked(true);
                                newsPreferenceManager.setBreakingNewsNotificationEnabled(true);
                                ColoredSnackbar.make(
                                                requireView(),
                                                R.string.news_unregister_news_push_error,
                                                0)
                                        .show();
                              }));
            }
          }
          // Returning true accepts the new switch state immediately; the callbacks correct it
          // later if needed.
          return true;
        });

      } else {
        breakingNewsNotificationSwitch.setChecked(false);
      }
    }
    else {
      breakingNewsNotificationSwitch.setVisible(false);
    }
  }

  /**
   * Applies a finished command to the UI and the stored flag. Only NOTIFICATION leaves the switch
   * checked and the flag true; NEWS_BADGE and NOT_SUBSCRIBED both clear them. Example: NEWS_BADGE
   * leaves the switch unchecked and calls setBreakingNewsNotificationEnabled(false), which
   * requests instance-id removal.
   */
  public final void handlePushResult(SubscriptionType newSubscriptionType) {
    final int ordinal = newSubscriptionType.ordinal();
    // The log label is chosen by ordinal (0, 1, 2), so reordering SubscriptionType changes the
    // wording.
    Timber.d(
            "User is now "
                    + ((ordinal == 0)
                    ? "registeredManually"
                    : (ordinal == 1)
                    ? "registeredAuto"
                    : (ordinal == 2)
                    ? "unregistered"
                    : "unknown")
                    + " for newsPush");

    breakingNewsNotificationSwitch.setChecked(newSubscriptionType == SubscriptionType.NOTIFICATION);

    final var notificationNotificationsEnabled = (newSubscriptionType == SubscriptionType.NOTIFICATION);
    newsPreferenceManager.setBreakingNewsNotificationEnabled(notificationNotificationsEnabled);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Applies window-inset padding to the preference list.
    ViewExtension.setPaddingInsetUpdateListener(
            getListView(), 655, InsetsSides.Horizontal | 0x20);
  }

  @Override
  public void onDestroyView() {
    // clear() drops pending command subscriptions, so their callbacks, which call requireView(),
    // cannot run without a view. The container stays usable if the view is created again.
    disposables.clear();
    super.onDestroyView();
  }
}
