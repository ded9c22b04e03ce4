/*
 * Locks the app behind a PIN or a fingerprint. The static helpers keep the locked flag, PIN,
 * enable flag, timeout and lock deadline in a private SharedPreferences file. Other screens call
 * checkIslocked to open this activity, and onCreate and onResume finish it at once when isLocked
 * returns false. isLocked also turns a passed lockMeAt deadline, set by enableTimeout, into a
 * stored locked flag. While on screen, the activity either scans a fingerprint or takes a PIN,
 * switching through changeToFingerprintMode, and a matching PIN or recognised finger leads to
 * unlock.
 */
package com.meltarix.portal.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.ads.AdFragment;
import com.meltarix.portal.ads.AdPlacement;
import com.meltarix.portal.ads.AdPlacementLocation;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.android.lib.util.UI;
import com.meltarix.portal.fingerprint.FingerPrintAuthenticator;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionFetchedEvent;
import com.meltarix.portal.tracking.Tracker;
import com.meltarix.portal.tracking.TrackerSection;

import me.philio.pinentry.PinEntryView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import meltarix.portal.ColoredSnackbar;

@TargetApi(Build.VERSION_CODES.M)
public class LockScreenActivity extends BaseActivity implements View.OnClickListener, FingerPrintAuthenticator.FingerPrintAuthenticatorCallback {
    private static final String PREFS = "LockScreenActivity";
    private static final String PREF_LOCK_TIMEOUT = "locking_timeout";
    private static final String PREF_TIMEOUT_LOCKED = "lockMeAt";
    private static final String PREF_IS_LOCKED = "isLocked";
    private static final String PREF_LOCKING_ENABLED = "lockingEnabled";
    private static final String PREF_LOCKING_PIN = "lockingPinCode";
    private static final String USE_FINGERPRINT_PREF = "use_fingerprint";
    /**
     * Each set lists exactly one of on, off or error as a positive state and negates the other
     * two, so the image's state list selects a single matching item.
     */
    private static final int[] FINGERPRINT_STATE_SET_ON = new int[]{R.attr.state_on,-R.attr.state_off,-R.attr.state_error};
    private static final int[] FINGERPRINT_STATE_SET_OFF = new int[]{-R.attr.state_on,R.attr.state_off,-R.attr.state_error};
    private static final int[] FINGERPRINT_STATE_SET_ERROR = new int[]{-R.attr.state_on,-R.attr.state_off,R.attr.state_error};
    /**
     * Lock timeout in milliseconds used when none is stored: 300000 ms is five minutes.
     */
    private static final int DEFAULTTIMEOUT = 300000;
    @Inject Tracker trackerHelper;
    @BindView(R.id.password_edit_text) protected PinEntryView pinEditText;
    @BindView(R.id.fallback_link) protected TextView fallbackLink;
    @BindView(R.id.text_pin_error) protected TextView textPinError;
    @BindView(R.id.fingerprint_icon) protected ImageView fingerPrintImage;
    @BindView(R.id.pin_text) protected TextView pinInfoText;

    @Inject AdPlacementProvider adPlacementProvider;

    /**
     * Decides between fingerprint and PIN mode. It is saved in onSaveInstanceState so that a
     * switch to PIN made through the fallback link survives recreation.
     */
    private boolean useFingerPrint;
    private FingerPrintAuthenticator fingerPrintAuthenticator;

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing, so Back cannot reveal the
        // screen underneath without unlocking.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the lock check because trackerHelper and adPlacementProvider are
        // needed in onResume.
        ComponentProvider.getApplicationComponent().inject(this);

        // Finishes before any layout is inflated. The return matters because the ButterKnife-bound
        // views stay unset on this path.
        if (!isLocked(this)) {
            finish();
            return;
        }

        setContentView(R.layout.lockedscreen);
        ButterKnife.bind(this);
        setupFingerPrintAuthenticator(savedInstanceState);
        setupFallBackPinAuthenticator();
    }

    @SuppressLint("NewApi")
    private void setupFingerPrintAuthenticator(Bundle savedInstanceState){
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The authenticator is only created on API 23 and up. On older devices it stays null, and
        // fresh state then gives useFingerPrint false.
        if (fingerPrintAPIAvailable()) {
           fingerPrintAuthenticator = new FingerPrintAuthenticator(this);
        }
        // A saved mode takes priority over the stored preference, so a user who switched to PIN
        // stays in PIN mode after rotation.
        if (savedInstanceState != null) {
            useFingerPrint = savedInstanceState.getBoolean(USE_FINGERPRINT_PREF, false);
        } else {
            // Fingerprint mode needs all three: the user setting, a non-null authenticator, and
            // fingerPrintAvailable(). The null check comes before the call.
            useFingerPrint = defaultPreferences.getBoolean(USE_FINGERPRINT_PREF, false) && fingerPrintAuthenticator != null && fingerPrintAuthenticator.fingerPrintAvailable();
        }
    }

    private boolean fingerPrintAPIAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void setupFallBackPinAuthenticator() {
        //Link to switch from fingerprint to PIN entry

        Spanned fallbackText = Html.fromHtml(getText(R.string.lock_screen_fallback_message).toString());
        fallbackLink.setText(fallbackText);
        fallbackLink.setOnClickListener(this);

        pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textPinError.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation starts from the fourth character and runs again on each later change.
                // A wrong PIN clears the field, so the next attempt starts from empty.
                if (s.length() > 3) {
                    validatePin();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(R.string.lock_screen_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume because the locked flag may have been cleared while the
        // activity was paused.
        if (!isLocked(this)) {
            finish();
            return;
        }

        trackerHelper.callTracker(TrackerSection.LOCKED);

        AdFragment adFragment = (AdFragment) getSupportFragmentManager().findFragmentById(R.id.ad_fragment);
        if (adFragment != null) {
            // The ad loads asynchronously, and errors are only logged, so the lock screen works
            // whether or not an ad appears.
            String validAccountId = ConversionHelper.getInstance().getAccountUid(accountId);
            AdvertisementHelper advertisementHelper = new AdvertisementHelper(validAccountId);
            advertisementHelper.createAdConfigurationObservable(this, getAdPlacement())
                    .subscribe(
                            adConfiguration -> adFragment.displayAd(adConfiguration,
                                    advertisementHelper.getAdTargeting("app_and/passcode", "rectangle", "standalone")),
                            e -> Timber.d(e, "something happened while trying to display some ads")
                    );
        }

        // The mode is reapplied on each resume so that the visible views match useFingerPrint
        // after recreation.
        changeToFingerprintMode(useFingerPrint);

        if (useFingerPrint && fingerPrintAPIAvailable()) {
            fingerPrintAuthenticator.startScanning(this);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startScanning in onResume and uses the same condition, so scanning stops
        // exactly when it was started.
        if (useFingerPrint && fingerPrintAPIAvailable()) {
            fingerPrintAuthenticator.stopScanning();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fallback_link:
                if (useFingerPrint && fingerPrintAPIAvailable()) {
                    // Scanning must stop before useFingerPrint is cleared, because once it is
                    // false onPause will no longer stop it.
                    fingerPrintAuthenticator.stopScanning();
                }
                useFingerPrint = false;
                changeToFingerprintMode(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(USE_FINGERPRINT_PREF, useFingerPrint);
    }

    private void unlock() {
        fingerPrintImage.setImageState(FINGERPRINT_STATE_SET_ON,true);
        UI.hideSoftwareKeyboard(this);
        // Clears the locked flag and the deadline, so isLocked returns false until setLocked is
        // called or a new enableTimeout deadline passes.
        setUnLocked(this);
        finish();
    }

    private void validatePin() {
        String enteredPin = pinEditText.getText().toString();

        // Plain string comparison. With an empty stored PIN nothing can match, because validation
        // only runs at four or more characters.
        if (!enteredPin.equals(getPin(this))) {
            pinEditText.setText("");
            textPinError.setVisibility(View.VISIBLE);
            pinEditText.requestFocus();
        } else {
            unlock();
        }

    }

    public static int getTimeoutValue(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key gives the five-minute default. Values below one minute are raised: a
        // stored 30000 returns 60000, and the stored value itself is not changed.
        int timeoutValue = store.getInt(PREF_LOCK_TIMEOUT, DEFAULTTIMEOUT);

        // timeoutValue shouldn't be defined below a minute.
        if (timeoutValue < 60000) {
            return 60000;
        }

        return timeoutValue;
    }

    public static void setTimeoutValue(Context context, int timeout) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.putInt(PREF_LOCK_TIMEOUT, timeout);
        edit.apply();
    }

    public static void checkIslocked(Context context) {
        //if the context itself is the locked screen, the user never will have access to something else.
        if (context instanceof LockScreenActivity) {
            return;
        }

        // isLocked is evaluated first, so a passed deadline writes the locked flag even when
        // locking is disabled.
        if (isLocked(context) && isLockingEnabled(context)) {
            Intent i = new Intent(context, LockScreenActivity.class);
            context.startActivity(i);
        }
    }

    public static void setLocked(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.putBoolean(PREF_IS_LOCKED, true);
        edit.apply();
    }

    private static void setUnLocked(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.putBoolean(PREF_IS_LOCKED, false);
        edit.remove(PREF_TIMEOUT_LOCKED);
        edit.apply();
    }

    public static void enableTimeout(Context context) {

        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        // The deadline is the current time plus the timeout. For example, now = 1,000,000 with the
        // 300000 default gives 1,300,000, and isLocked reports locked after that time.
        edit.putLong(PREF_TIMEOUT_LOCKED, System.currentTimeMillis() + getTimeoutValue(context));
        edit.apply();
    }

    public static void disableTimeout(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.remove(PREF_TIMEOUT_LOCKED);
        edit.apply();
    }

    public static boolean isLocked(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        long now = System.currentTimeMillis();
        // A missing deadline defaults to now + 1000, which now can never exceed, so without a
        // deadline only the stored flag decides. A passed deadline is not removed here, so the
        // state stays locked until setUnLocked removes it.
        if (now > store.getLong(PREF_TIMEOUT_LOCKED, now + 1000)) {
            LockScreenActivity.setLocked(context);
            return true;
        }

        return store.getBoolean(PREF_IS_LOCKED, false);
    }

    public static boolean isLockingEnabled(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Locking counts as enabled only with the flag set and a non-empty PIN.
        return store.getBoolean(PREF_LOCKING_ENABLED, false) && getPin(context).length() > 0;
    }

    public static void setLockingEnabled(Context context, boolean lock) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.putBoolean(PREF_LOCKING_ENABLED, lock);
        edit.apply();

        // Turning locking off also unlocks and empties the PIN, so re-enabling the flag alone does
        // not make isLockingEnabled true until a new PIN is set.
        if (!lock) {
            LockScreenActivity.setUnLocked(context);
            LockScreenActivity.setPin(context, "");
        }
    }

    private void changeToFingerprintMode(boolean fingerPrintMode) {
        fallbackLink.setVisibility(fingerPrintMode ? View.VISIBLE : View.GONE);
        // The PIN prompt is shown when fingerprint mode is off, and the fingerprint prompt
        // otherwise.
        pinInfoText.setText( !fingerPrintMode ? R.string.lock_screen_info_message : R.string.lock_screen_info_fingerprint_message);
        pinEditText.setVisibility(fingerPrintMode ? View.GONE : View.VISIBLE );
        textPinError.setVisibility(View.GONE);
        fingerPrintImage.setVisibility(fingerPrintMode ? View.VISIBLE : View.GONE);
        fingerPrintImage.setImageState(fingerPrintMode ? FINGERPRINT_STATE_SET_ON : FINGERPRINT_STATE_SET_OFF,true);

        // The keyboard is shown with focus on the PIN field only in PIN mode. In fingerprint mode
        // it is hidden and focus is cleared.
        if(!fingerPrintMode){
            pinEditText.requestFocus();
            UI.showSoftwareKeyboard(this,pinEditText);
        }else{
            UI.hideSoftwareKeyboard(this, pinEditText);
            pinEditText.clearFocus();
        }
    }

    public static String getPin(Context context) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        return store.getString(PREF_LOCKING_PIN, "");
    }

    public static void setPin(Context context, String pin) {
        SharedPreferences store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = store.edit();

        edit.putString(PREF_LOCKING_PIN, pin);
        edit.apply();
    }

    private AdPlacement getAdPlacement(){
        return adPlacementProvider.getAdPlacement(AdPlacementLocation.LOCKSCREEN, ()->false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InterceptionFetchedEvent interceptionFetchedEvent) {
        //not in use so overriding parent behaviour for LockScreenActivity.
    }

    @Override
    public void fingerPrintAuthenticated() {
        unlock();
    }

    @Override
    public void fingerPrintScanError(int errorNumber, String message) {
        // Only a lockout switches the view to PIN entry. Every error, including a lockout, shows
        // its message.
        if(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errorNumber){
            //too many failed attempts, fall back to the PIN
            changeToFingerprintMode(false);
        }

        ColoredSnackbar.make( pinInfoText, message, Snackbar.LENGTH_LONG ).show();
    }

    @Override
    public void fingerPrintScanFailed(){
        // Shows the error icon state together with a not-recognised message.
        fingerPrintImage.setImageState(FINGERPRINT_STATE_SET_ERROR,true);
        ColoredSnackbar.make(pinInfoText,R.string.lock_screen_setting_fingerprint_not_recognized, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void fingerPrintScanHelp(int helpNumber, String help) {
        ColoredSnackbar.make(pinInfoText, help, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public String getScreenName() {
        return "lock_screen";
    }
}
