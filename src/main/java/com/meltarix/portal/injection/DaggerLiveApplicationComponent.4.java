package com.meltarix.portal.injection;

import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Sole implementation of LiveApplicationComponent in this file. Both the class and its only
   * constructor are private, so an instance can only be created from code inside
   * DaggerLiveApplicationComponent.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Only twelve of the twenty-nine constructor arguments get a field of their own. The rest,
     * such as NetworkModule, TrackerModule, DataStorageModule and ScopeComponent.Module, are only
     * passed to the initialize steps and are not kept here. Reading one of them later means adding
     * a field and assigning it in the constructor.
     */
    private final DispatcherComponent dispatcherComponent;

    private final ApplicationModule applicationModule;

    private final OutboxSyncDaggerModule outboxSyncDaggerModule;

    private final PgpDaggerModule pgpDaggerModule;

    private final AppWidgetModule appWidgetModule;

    private final Tracking2DaggerModule tracking2DaggerModule;

    private final AlertCenterDaggerModule alertCenterDaggerModule;

    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private final ComposeDaggerModule composeDaggerModule;

    private final LoginDaggerModule loginDaggerModule;

    private final EsimDaggerModule esimDaggerModule;

    private final AuthenticationDaggerModule authenticationDaggerModule;

    // Keeps the modules needed later and runs the initialization steps in order.
    private LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam, AppWidgetModule appWidgetModuleParam,
        TrackerModule trackerModuleParam, DeveloperModule developerModuleParam,
        CocosModule cocosModuleParam, OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        FAQCocosModule fAQCocosModuleParam, MailSearchModule mailSearchModuleParam,
        ComposeDaggerModule composeDaggerModuleParam, PgpDaggerModule pgpDaggerModuleParam,
        DraftSyncDaggerModule draftSyncDaggerModuleParam,
        MailOperationQueueModule mailOperationQueueModuleParam, AppMonModule appMonModuleParam,
        TrackAndTraceModule trackAndTraceModuleParam, LoginDaggerModule loginDaggerModuleParam,
        OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        MailSyncDaggerModule mailSyncDaggerModuleParam,
        MailListExtensionModule mailListExtensionModuleParam,
        SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        Tracking2DaggerModule tracking2DaggerModuleParam, Smadi2DaggerModule smadi2DaggerModuleParam,
        AlertCenterDaggerModule alertCenterDaggerModuleParam, EsimDaggerModule esimDaggerModuleParam,
        DataStorageModule dataStorageModuleParam,
        AuthenticationDaggerModule authenticationDaggerModuleParam,
        HelpAndFeedbackModule helpAndFeedbackModuleParam, ScopeComponent.Module moduleParam,
        DispatcherComponent dispatcherComponentParam) {
      // Every field is assigned before the first initialize call. In Java, a final field read
      // before its assignment yields null, even when it is read from a method called during
      // construction. If one of these assignments is moved below the calls, any step that reads
      // that field sees null. Arguments are stored as given, and nothing here rejects a null.
      this.dispatcherComponent = dispatcherComponentParam;
      this.applicationModule = applicationModuleParam;
      this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
      this.pgpDaggerModule = pgpDaggerModuleParam;
      this.appWidgetModule = appWidgetModuleParam;
      this.tracking2DaggerModule = tracking2DaggerModuleParam;
      this.alertCenterDaggerModule = alertCenterDaggerModuleParam;
      this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
      this.composeDaggerModule = composeDaggerModuleParam;
      this.loginDaggerModule = loginDaggerModuleParam;
      this.esimDaggerModule = esimDaggerModuleParam;
      this.authenticationDaggerModule = authenticationDaggerModuleParam;
      // All eighteen steps take the same twenty-nine arguments, in the same order as the
      // constructor's parameters. Adding or removing a module means changing the constructor
      // signature and every one of these calls. Each parameter has a distinct type, so a swapped
      // or missing argument fails to compile.
      initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      // Steps run one after another on the constructing thread, in numeric order. Any state a step
      // leaves behind in the instance is already present when the next step starts.
      initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize5(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize6(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize7(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize8(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize9(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize10(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize11(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize12(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize13(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize14(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize15(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize16(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize17(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      // Last step. Construction is complete only once this call returns. An exception thrown by
      // any of the eighteen steps propagates out of the constructor, so no instance is produced
      // and none of the later steps run.
      initialize18(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, fAQCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
    }
  }
}
