/*
 * Builds the commands that download remote config bundles: one for the general config document and
 * one for the onboarding wizard document. Both getters use getConfiguration, which combines the
 * lookup URL, a bundle id and a MailCocosConfigProvider fed by device class, PayMail status,
 * accounts, package info and the bucket provider. Each getter then builds a Jackson type for the
 * response envelope and wraps it in a request executor that uses the injected OkHttpClient. It
 * hands that executor to a command together with the handler that receives the result. No command
 * or configuration is cached, so each call reflects the state at that moment.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.cocos.CocosType;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.android.cocos.model.CocosRestResponse;
import com.meltarix.portal.android.remoteconfig.cocosconfig.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.DownloadCocosConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadOnboardingWizardConfigCommand;
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import java.util.Objects;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class CocosCommandProvider {

    public final CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler;
    public final CocosConfigHandler cocosConfigHandler;
    public final Preferences preferences;
    public final PayMailManager payMailManager;
    public final Context context;
    public final VersionCodeProvider versionCodeProvider;
    public final CocosBucketProvider cocosBucketProvider;
    public final MailAppMonProxy mailAppMonProxy;
    public final OkHttpClient okHttpClient;
    public final NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer;

    public CocosCommandProvider(Context context,
                                CocosConfigHandler cocosConfigHandler,
                                CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
                                PayMailManager payMailManager,
                                Preferences preferences,
                                VersionCodeProvider versionCodeProvider,
                                CocosBucketProvider cocosBucketProvider,
                                MailAppMonProxy mailAppMonProxy,
                                OkHttpClient okHttpClient,
                                NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer) {
        this.context = context;
        this.cocosConfigHandler = cocosConfigHandler;
        this.payMailManager = payMailManager;
        this.preferences = preferences;
        this.versionCodeProvider = versionCodeProvider;
        this.cocosBucketProvider = cocosBucketProvider;
        this.cocosOnboardingWizardConfigHandler = cocosOnboardingWizardConfigHandler;
        this.mailAppMonProxy = mailAppMonProxy;
        this.okHttpClient = okHttpClient;
        this.newsPushSubscriptionUpdateWorkerEnqueuer = newsPushSubscriptionUpdateWorkerEnqueuer;
    }

    /**
     * Uses the configCocosBundleId string resource as bundle id; besides the config handler, this
     * command also receives the MailAppMonProxy and the news push worker enqueuer.
     */
    public DownloadCocosConfigCommand getCocosConfigCommand() {

        CocosConfigConfiguration configuration = getConfiguration(context.getString(R.string.configCocosBundleId));

        TypeFactory typeFactory = TypeFactory.defaultInstance();
        // Jackson needs the full parametric type, since CocosRestResponse.class alone would lose
        // the ConfigDocument payload type to erasure and the body could not be bound to it.
        JavaType javaType = typeFactory.constructParametricType(
                CocosRestResponse.class,
                ConfigDocument.class
        );
        // Fails fast with a NullPointerException here rather than inside CocosType or the
        // executor.
        javaType = Objects.requireNonNull(javaType);
        CocosType cocosType = new CocosType(javaType);
        AppConfigurationType appConfigurationType = new AppConfigurationType();
        // Both executors get the same false flag, an AppConfigurationType and the shared
        // OkHttpClient; only the configuration and the response type differ.
        DefaultCocosRequestExecutor<ConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
                configuration, cocosType, false, appConfigurationType, okHttpClient);
        return new DownloadCocosConfigCommand(
                cocosConfigHandler,
                cocosRequestExecutor,
                mailAppMonProxy,
                newsPushSubscriptionUpdateWorkerEnqueuer
        );
    }

    /**
     * Same steps as getCocosConfigCommand but with the onBoardingWizardCocosBundleId bundle, an
     * OnboardingWizardConfigDocument payload and the onboarding handler; this command gets no
     * MailAppMonProxy or enqueuer.
     */
    public DownloadOnboardingWizardConfigCommand getOnboardingUIConfigCommand() {
        CocosConfigConfiguration onBoardingUIconfig = getConfiguration(context.getString(R.string.onBoardingWizardCocosBundleId));

        TypeFactory typeFactory = TypeFactory.defaultInstance();
        JavaType javaType = typeFactory.constructParametricType(
                CocosRestResponse.class,
                OnboardingWizardConfigDocument.class
        );
        javaType = Objects.requireNonNull(javaType);
        CocosType cocosType = new CocosType(javaType);
        AppConfigurationType appConfigurationType = new AppConfigurationType();
        DefaultCocosRequestExecutor<OnboardingWizardConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
                onBoardingUIconfig, cocosType, false, appConfigurationType, okHttpClient);
        return new DownloadOnboardingWizardConfigCommand(
                cocosOnboardingWizardConfigHandler,
                cocosRequestExecutor
        );
    }

    /**
     * Reads resources, package info, PayMail status and the account list on every call, so a
     * configuration built before an account is added or the PayMail status changes keeps the old
     * values.
     */
    public CocosConfigConfiguration getConfiguration(String configBundleUID) {
        String lookupUrl = context.getString(R.string.cocosLookUpURL);
        String deviceClass = context.getResources().getString(R.string.deviceclass);
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for the basic package info fields.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not retrieve package info of our app");
        }
        boolean isPayMail = payMailManager.isPayMailCustomer();
        Account[] account = preferences.getAccounts();
        MailCocosConfigProvider mailCocosConfigProvider = new MailCocosConfigProvider(
                deviceClass,
                isPayMail,
                account,
                packageInfo,
                versionCodeProvider,
                preferences,
                cocosBucketProvider
        );

        // The bundle id given by the caller is what tells the two commands apart; the lookup URL
        // and config provider are built the same way for both.
        return new CocosConfigConfiguration(
                lookupUrl,
                configBundleUID,
                mailCocosConfigProvider
        );
    }
}
