package com.meltarix.portal.injection;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.iap.di.ObfuscatedAccountIdComponent;
import com.meltarix.portal.trackingcrashes.CrashManager;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry points of the application graph. Each getter, plus those inherited from the two parent
 * interfaces, must have a binding in the implementing component.
 */
public interface ApplicationComponent extends ObfuscatedAccountIdComponent, DispatcherComponent {
    CrashManager getCrashManager();
    Context getApplicationContext();
    Preferences getPreferences();
    CoroutineDispatcher getBackgroundDispatcher();
    CocosCommandProvider getCocosCommandProvider();
}
