/*
 * Maps one remote configuration document onto a single immutable Kotlin object through Jackson
 * annotations, with one property per top-level section of the JSON. Each section is its own typed
 * class, so reading a setting means going through the matching property of this object. The
 * sections come in two kinds. Nullable sections default to null, so callers must check whether the
 * section was present. The other sections default to an instance built with no arguments, which
 * lets callers read them directly without a null check.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.AdvertisementJson
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.HotlineAccessJson
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.MailDropConfigJson
import com.meltarix.portal.android.remoteconfig.cocosconfig.network.Swipe2UpsellJson

/**
 * Each property takes the exact JSON key named in its JsonProperty annotation, not its Kotlin
 * name, and some of the two differ. For example, the key "cloudNameConfig" fills cloudNameABTest,
 * "tracking2" fills tracking2Json, and "eSim" fills eSimJson. Renaming a property is therefore
 * safe, but changing an annotation value changes which key is read. Being a data class, it
 * compares two documents section by section through equals. It also supports copy, which replaces
 * single sections while keeping the rest.
 */
data class ConfigDocument(
    @JsonProperty(value = "crashTracking") val crashTracking: CrashTrackingJson? = null,
    @JsonProperty(value = "modules") val modules: ModulesJson? = null,
    @JsonProperty(value = "advertisement") val advertisement: AdvertisementJson? = null,
    @JsonProperty(value = "smartInbox") val smartInbox: SmartInboxJson? = null,
    @JsonProperty(value = "interceptions") val interceptions: InterceptionJson? = null,
    @JsonProperty(value = "cardDav") val cardDav: CardDavJson? = null,
    @JsonProperty(value = "calDav") val calDav: CalDavJson? = null,
    @JsonProperty(value = "registration") val registration: RegistrationJson? = null,
    @JsonProperty(value = "spamSettings") val spamSettings: SpamSettingsJson? = null,
    @JsonProperty(value = "features") val features: FeaturesJson? = null,
    @JsonProperty(value = "newsletterOptIn") val newsletterOptIn: NewsletterOptInJson? = null,
    @JsonProperty(value = "swipe2Upsell") val swipe2Upsell: Swipe2UpsellJson? = null,
    @JsonProperty(value = "appMon") val appMon: AppMonJson? = null,
    @JsonProperty(value = "permissionPlayOut") val permissionPlayOut: PermissionPlayOutJson? = null,
    @JsonProperty(value = "timeouts") val timeouts: TimeoutJson? = null,
    @JsonProperty(value = "analytics") val analytics: AnalyticsJson? = null,
    @JsonProperty(value = "ratingDialog") val ratingDialog: RatingDialogJson? = null,
    @JsonProperty(value = "loginWizard") val loginWizard: LoginWizardJson? = null,
    @JsonProperty(value = "trafficControl") val trafficControl: TrafficControlJson = TrafficControlJson(),
    @JsonProperty(value = "netId") val netId: NetIdJson? = null,
    @JsonProperty(value = "news") val news: NewsJson? = null,
    @JsonProperty(value = "oneInboxText") val oneInboxText: OneInboxTextJson = OneInboxTextJson(),
    @JsonProperty(value = "trustedDialog") val trustedDialog: TrustedDialogJson = TrustedDialogJson(),
    @JsonProperty(value = "notification") val notification: NotificationJson = NotificationJson(),
    @JsonProperty(value = "webLogin") val webLogin: WebLoginJson = WebLoginJson(),
    @JsonProperty(value = "tracking2") val tracking2Json: Tracking2Json = Tracking2Json(),
    @JsonProperty(value = "clientConfirmationPrompt") val clientConfirmationPrompt: ClientConfirmationPromptJson = ClientConfirmationPromptJson(),
    @JsonProperty(value = "eSim") val eSimJson: ESimJson = ESimJson(),
    @JsonProperty(value = "newsletterJump") val newsletterJumpJson: NewsletterJumpJson = NewsletterJumpJson(),
    @JsonProperty(value = "newOneInbox") val newOneInbox: NewOneInboxJson = NewOneInboxJson(),
    @JsonProperty(value = "smadi2x") val smadi2x: Smadi2x = Smadi2x(),
    @JsonProperty(value = "undoSend") val undoSend: UndoSendJson = UndoSendJson(),
    @JsonProperty(value = "premiumProvisioning") val premiumProvisioning: PremiumProvisioningJson = PremiumProvisioningJson(),
    @JsonProperty(value = "uclFeature") val uclFeature: UclFeatureJson = UclFeatureJson(),
    @JsonProperty(value = "cloudNameConfig") val cloudNameABTest: CloudNameABTestJson = CloudNameABTestJson(),
    @JsonProperty(value = "hotlineAccess") val hotlineAccess: HotlineAccessJson? = null,
    @JsonProperty(value = "mailDropConfig") val mailDropConfig: MailDropConfigJson? = null,
    @JsonProperty(value = "feedbackDialog") val feedbackDialog: FeedbackDialogJson? = null,
    @JsonProperty(value = "mailCategoryNotification") val mailCategoryNotification: MailCategoryNotificationJson = MailCategoryNotificationJson()
)
