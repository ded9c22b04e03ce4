/*
 * assembles a ready-to-run FaqCommand from app, account and network dependencies. getCommand
 * snapshots the current accounts into a setup object and describes the expected response for
 * Jackson as a CocosRestResponse of FaqCocosConfig. It wraps both in a new request executor with
 * the shared HTTP client, then pairs that executor with the FAQ config. Nothing is cached between
 * calls, so each command reflects the account list at the moment it was built.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.cocos.CocosType;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.android.cocos.model.CocosRestResponse;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * build the FaqCommand for the CocosRequest
 */
public final class FaqCommandProvider {

    public final Context context;
    public final OnlineStorageAccountManager onlineStorageAccountManager;
    public final PackageInformation packageInformation;
    public final FaqConfig faqConfig;
    public final OkHttpClient okhttpClient;
    public final AppSettingsPreferences appSettingsPreferences;

    public FaqCommandProvider(Context context, OnlineStorageAccountManager onlineStorageAccountManager, PackageInformation packageInformation, FaqConfig faqConfig, DeveloperPreferences developerPreferences, OkHttpClient okhttpClient, AppSettingsPreferences appSettingsPreferences) {
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.packageInformation = packageInformation;
        this.faqConfig = faqConfig;
        this.okhttpClient = okhttpClient;
        this.appSettingsPreferences = appSettingsPreferences;
    }

    /**
     * build the FaqCommand for the CocosRequest
     */
    public FaqCommand getCommand() {
        // the zero-length array argument lets toArray allocate one of the right size; with no
        // accounts the setup simply receives an empty array.
        FaqCocosSetup appDetailsSetup = new FaqCocosSetup(context, onlineStorageAccountManager.getListOfAccounts().toArray(new OnlineStorageAccount[0]), packageInformation, appSettingsPreferences);

        TypeFactory typeFactory = TypeFactory.defaultInstance();
        // a parametric JavaType keeps the generic argument that erasure would drop, so the
        // response can be read as a CocosRestResponse whose payload is a FaqCocosConfig.
        JavaType javaType = typeFactory.constructParametricType(CocosRestResponse.class, FaqCocosConfig.class);
        AppConfigurationType cocosType = new AppConfigurationType();

        DefaultCocosRequestExecutor cocosRequestExecutor = new DefaultCocosRequestExecutor<>(appDetailsSetup, new CocosType(Objects.requireNonNull(javaType)), false, cocosType, okhttpClient);
        return new FaqCommand(cocosRequestExecutor, faqConfig);
    }
}
