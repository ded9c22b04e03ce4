/*
 * Builds the ordered list of rows for the help and feedback screen. All texts and URLs are read
 * from the Context once, when the object is built. A call to generateFeedbackRowInfoList first
 * adds the chat and hotline section, which depends on the flags, the account, feature toggles and
 * remote config. It then always adds the FAQ section, made of section1Info and a "more" button,
 * and the technical issue section, which opens a feedback email. The hotline button comes from one
 * of three exclusive paths: a personalized entry point, a direct call for paying customers, or an
 * in-app purchase for everyone else.
 */
package com.meltarix.portal.helpandfeedback.db

import android.content.Context
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helpandfeedback.tracking.HelpAndFeedbackTrackingAction
import com.meltarix.portal.helpandfeedback.ui.ButtonConfig
import com.meltarix.portal.helpandfeedback.ui.FeedbackItem
import com.meltarix.portal.helper.addSourceParameterToUrl
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.PayMailManager
import kotlinx.coroutines.flow.firstOrNull

/**
 * remoteConfigsRepository is nullable; when it is null, the hotline button never gets the premium
 * look.
 */
class FeedbackDataRepository internal constructor(
    context: Context,
    private val payMailManager: PayMailManager,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    private val featureManager: FeatureManager,
    private val entryPointManager: EntryPointManager,
    private val remoteConfigsRepository: RemoteConfigsRepository?,
) {
    /**
     *  Chat
     */
    private val sectionChatTitle = context.getString(R.string.feedback_feature_section_0_title)
    private val sectionChatText = context.getString(R.string.feedback_feature_section_0_text)
    /**
     * Joined under the chat text with a newline, but only when the account has hotline access.
     */
    private val sectionHotlineText = context.getString(R.string.feedback_feature_section_0_text_hotline)
    private val sectionChatButtonLabel =
        context.getString(R.string.feedback_feature_section_0_help_chat_button_label)
    private val sectionHotlineButtonLabel =
        context.getString(R.string.feedback_feature_section_0_hotline_button_label)

    /**
     * Url to the help chat
     */

    private val chatBotUrl =
        addSourceParameterToUrl(context.getString(R.string.feedback_link_chatbot))

    /**
     * Feature Requests / FAQ
     */

    private val section1Title = context.getString(R.string.feedback_feature_section_1_title)
    /**
     * Used as the label of the FAQ section's secondary button, not as a plain footer row.
     */
    private val section1Footer = context.getString(R.string.feedback_feature_section_1_footer)
    /**
     * Starts empty and is copied as it stands into every generated list, between the FAQ title and
     * the FAQ button; whatever it holds when the list is built is what is shown.
     */
    internal var section1Info: List<FeedbackItem> = emptyList()
    /**
     * Raw FAQ link; the source parameter is added each time a list is generated, not here.
     */
    private val section1Action = context.getString(R.string.feedback_link_faq)

    /**
     *  Technical Issue
     */

    private val section2Title = context.getString(R.string.feedback_feature_section_2_title)
    private val section2Text = context.getString(R.string.feedback_feature_section_2_text)
    private val section2ButtonLabel =
        context.getString(R.string.feedback_feature_section_2_report_button_label)
    /**
     * Only passed to the tracking action of the hotline in-app purchase button.
     */
    private val mediaCode = context.getString(R.string.premium_feedback_hotline_media_code)

    /**
     * Six pairs of text and link resources, each turned into a clickable FAQ row with the help
     * icon.
     */
    internal val fallbackElements = listOf(
        R.string.feedback_feature_fallback_1_text to R.string.feedback_feature_fallback_1_action,
        R.string.feedback_feature_fallback_2_text to R.string.feedback_feature_fallback_2_action,
        R.string.feedback_feature_fallback_3_text to R.string.feedback_feature_fallback_3_action,
        R.string.feedback_feature_fallback_4_text to R.string.feedback_feature_fallback_4_action,
        R.string.feedback_feature_fallback_5_text to R.string.feedback_feature_fallback_5_action,
        R.string.feedback_feature_fallback_6_text to R.string.feedback_feature_fallback_6_action,
    ).map {
        val description = context.getString(it.first)
        val actionUrl = context.getString(it.second)
        // The URL with the source parameter goes into both the open action and the tracking event,
        // so both carry the same link.
        val actionWithSource = addSourceParameterToUrl(actionUrl)
        FeedbackItem.ClickableText(
            description,
            FeedBackAction.OpenChromeTab(actionWithSource),
            HelpAndFeedbackTrackingAction.FaqTap(description, actionWithSource),
            R.drawable.mail_ic_help_item,
        )
    }.filter {
        // Drops any pair whose text is empty or whose link is empty after the source parameter is
        // added, so an empty resource hides its row.
        it.text.isNotEmpty() && it.feedbackAction.url.isNotEmpty()
    }

    /**
     * Appends to the list being built: first a section title, then the collected rows, and only if
     * at least one row was produced.
     */
    private suspend fun MutableList<FeedbackItem>.addChatAndHotlineOption(
        showChat: Boolean,
        showHotlineOnly: Boolean,
        accountId: AccountId?,
    ) {
        // Chat + hotline section
        val itemList = mutableListOf<FeedbackItem>()
        // Either flag opens the section; when both are false, nothing is added and no feature or
        // config lookup runs.
        if (showChat || showHotlineOnly) {
            // -333 is used when no account is given
            val databaseId = accountId?.databaseId ?: -333L
            // Hotline access is decided per account, using the fallback id when there is no
            // account.
            val hotlineAccess = featureManager.isFeatureActivatedForAccount(
                databaseId,
                FeatureEnum.HOTLINE_ACCESS,
            )
            // The chat row needs a non-empty chatbot link; its text grows by the hotline line when
            // hotline access is on.
            if (chatBotUrl.isNotEmpty()) {
                itemList.add(
                    FeedbackItem.TextWithButton(
                        text = if (hotlineAccess) sectionChatText + "\n" + sectionHotlineText else sectionChatText,
                        feedbackAction = FeedBackAction.OpenChromeTab(chatBotUrl),
                        trackingAction = HelpAndFeedbackTrackingAction.HelpChatTap,
                        buttonConfig = ButtonConfig(
                            label = sectionChatButtonLabel,
                            isPrimaryAction = true,
                            applyPremiumLookAndFeel = false,
                        ),
                        rowIcon = R.drawable.mail_ic_help_chat,
                    ),
                )
            }

            // Hotline option
            if (hotlineAccess) {
                // Read before the path is chosen; the number is only used on the paying customer
                // path and may be null.
                val hotlineNumber = helpAndFeedbackConfig.getHotlineNumber()

                // Call remote configuration for the selected account
                val isPremiumLookAndFeelEnabled = if (accountId != null) {
                    // False when the repository or the account is missing; otherwise the account's
                    // remote config decides.
                    remoteConfigsRepository?.let { isPremiumLookAndFeelEnabled(it, accountId.uuid) } ?: false
                } else {
                    false
                }

                // Appends into itemList, not into the receiver, so the hotline button sits under
                // the same title, after the chat row.
                addHotlineOption(
                    hotlineNumber,
                    accountId?.uuid,
                    itemList,
                    isPremiumLookAndFeelEnabled,
                )
            }
        }
        // Example: showChat is true, the chatbot link is empty and there is no hotline access, so
        // itemList stays empty and no chat title is added.
        if (itemList.isNotEmpty()) {
            add(FeedbackItem.Title(sectionChatTitle))
            addAll(itemList)
        }
    }

    /**
     * Adds at most one hotline button; the early returns keep the three paths exclusive.
     */
    private suspend fun addHotlineOption(
        hotlineNumber: String?,
        accountUuid: String?,
        itemList: MutableList<FeedbackItem>,
        isPremiumLookAndFeel: Boolean,
    ) {
        // Both the feature toggle and support for this entry point are needed before the
        // personalized path is taken.
        if (featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) &&
            EntryPoint.isEntryPointSupported(EntryPoint.MAIL_HELP_AND_FEEDBACK_HOTLINE)
        ) {
            // Personalized entry point decides about the hotline button
            val entryPointInfo = entryPointManager
                .infoForEntryPoint(EntryPoint.MAIL_HELP_AND_FEEDBACK_HOTLINE, accountUuid)
                .firstOrNull()
            val configuration = entryPointInfo?.configuration
            // If the entry point is hidden or has no configuration, no button is added, and the
            // return below stops any fallback to the other paths.
            if (entryPointInfo?.display == true && configuration != null) {
                val telUri = configuration.telUri
                val anaUri = configuration.anaUri
                // A tel URI wins over an ana URI; its part after the scheme becomes the number, so
                // tel:12345 gives 12345.
                val action = when {
                    telUri != null -> FeedBackAction.CallHotline(
                        telUri.schemeSpecificPart.toString(),
                    )

                    anaUri != null -> FeedBackAction.LaunchAnaTargetUri(
                        anaUri.toTargetUri(),
                    )

                    else -> {
                        // With neither URI present, the button is still shown, with an action that
                        // does nothing.
                        FeedBackAction.EmptyAction
                    }
                }
                // The premium look needs both the account-level flag and the configuration's
                // premiumColors; no tracking event is sent.
                itemList.add(
                    FeedbackItem.Button(
                        feedbackAction = action,
                        trackingAction = HelpAndFeedbackTrackingAction.None,
                        buttonConfig = ButtonConfig(
                            label = configuration.buttonText,
                            isPrimaryAction = true,
                            applyPremiumLookAndFeel = isPremiumLookAndFeel && configuration.premiumColors,
                        ),
                    ),
                )
            }
            return
        }

        // Paying customers get a direct call button, but only when a hotline number is stored; a
        // null number means no button.
        if (payMailManager.isPayMailCustomer()) {
            // Pay mail customers call the hotline number directly
            if (hotlineNumber != null) {
                itemList.add(
                    FeedbackItem.Button(
                        feedbackAction = FeedBackAction.CallHotline(hotlineNumber),
                        trackingAction = HelpAndFeedbackTrackingAction.HotlineCallTap,
                        buttonConfig = ButtonConfig(
                            label = sectionHotlineButtonLabel,
                            isPrimaryAction = true,
                            applyPremiumLookAndFeel = isPremiumLookAndFeel,
                        ),
                    ),
                )
            }
            // Stops paying customers from also getting the purchase button below.
            return
        }

        // Other customers get the hotline in-app purchase
        itemList.add(
            FeedbackItem.Button(
                feedbackAction = FeedBackAction.LaunchFeedbackHotlineIAP,
                trackingAction = HelpAndFeedbackTrackingAction.LaunchHotlineIapTap(mediaCode),
                buttonConfig = ButtonConfig(
                    label = sectionHotlineButtonLabel,
                    isPrimaryAction = true,
                    applyPremiumLookAndFeel = isPremiumLookAndFeel,
                ),
            ),
        )
    }

    /**
     * The sections always come in this order: chat and hotline if any, then FAQ, then technical
     * issue.
     */
    suspend fun generateFeedbackRowInfoList(
        showChat: Boolean,
        showHotlineOnly: Boolean,
        accountId: AccountId?,
    ): List<FeedbackItem> {
        return buildList {
            addChatAndHotlineOption(showChat, showHotlineOnly, accountId)
            // The FAQ title is added even when section1Info is empty, so the section then holds
            // only its button.
            add(FeedbackItem.Title(section1Title))
            addAll(section1Info)
            // The source parameter is added to the FAQ link on every call.
            add(
                FeedbackItem.Button(
                    feedbackAction = FeedBackAction.OpenChromeTab(addSourceParameterToUrl(section1Action)),
                    trackingAction = HelpAndFeedbackTrackingAction.ShowMoreQuestionsTap,
                    buttonConfig = ButtonConfig(
                        label = section1Footer,
                        isPrimaryAction = false,
                        applyPremiumLookAndFeel = false,
                    ),
                ),
            )
            add(FeedbackItem.Title(section2Title))
            // The technical issue row always comes last and opens the feedback email instead of a
            // link.
            add(
                FeedbackItem.TextWithButton(
                    text = section2Text,
                    feedbackAction = FeedBackAction.OpenFeedBackEmail,
                    trackingAction = HelpAndFeedbackTrackingAction.ReportTechnicalIssueTap,
                    buttonConfig = ButtonConfig(
                        label = section2ButtonLabel,
                        isPrimaryAction = false,
                        applyPremiumLookAndFeel = false,
                    ),
                    rowIcon = R.drawable.mail_ic_help_feedback,
                ),
            )
        }
    }
}
