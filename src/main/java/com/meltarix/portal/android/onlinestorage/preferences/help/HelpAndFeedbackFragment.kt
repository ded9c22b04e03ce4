/*
 * Builds a help and feedback settings screen in code rather than from XML, with an optional
 * chatbot category, an FAQ category filled from JSON kept in shared preferences, and a closing
 * show-more button. onAttach pulls its collaborators from the application component before
 * super.onAttach. onViewCreated then builds the screen, while onCreatePreferences stays empty.
 * Each clickable row passes a link through addSourceParameterToUrl and opens it with the custom
 * tabs launcher. The anonymous Preference subclasses override onBindViewHolder to reapply start
 * padding, and the button rows also move the click onto an inner button.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceViewHolder

import com.fasterxml.jackson.module.kotlin.readValue
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer
import com.meltarix.portal.android.onlinestorage.utils.addSourceParameterToUrl

import java.util.Locale
import java.util.Objects

class HelpAndFeedbackFragment : PreferenceFragmentCompat() {

    /**
     * Lazy because resources need an attached context, so this is first read during a row bind,
     * after attachment.
     */
    private val startPadding by lazy { resources.getDimensionPixelSize(R.dimen.cloud_faq_row_entry_margin) }
    /**
     * These lateinit fields are set only in onAttach, so using them earlier throws.
     */
    private lateinit var faqConfig: FaqConfig
    private lateinit var hostApi: HostApi
    private lateinit var customTabsLauncher: CustomTabsLauncher

    override fun onAttach(context: Context) {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        faqConfig = FaqConfig(applicationComponent.context)
        hostApi = applicationComponent.hostApi
        FeedbackMailComposer(
            applicationComponent.context,
            applicationComponent.hostApi,
            applicationComponent.autoUploadManager,
            applicationComponent.onlineStorageAccountManager,
        )
        customTabsLauncher = applicationComponent.customTabsLauncher

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the screen is built whenever no screen is set yet, including after a restore
        if (savedInstanceState == null || preferenceScreen == null) {
            // The themed wrapper makes the generated rows use the activity's preferenceTheme.
            val screen = preferenceManager.createPreferenceScreen(
                getContextWrapper(),
            )

            val currentSelectedAccount = ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount
            // True only when an account is selected, its brand is 1 or 5, and its country code
            // matches AT, CH or DE in any letter case, so "ch" also matches.
            val isAustriaAccount = currentSelectedAccount != null &&
                listOf(
                    1,
                    5,
                ).contains(currentSelectedAccount.brand) &&
                listOf(
                    "AT",
                    "CH",
                    "DE",
                ).any {
                    it.equals(
                        currentSelectedAccount.countryCodeIso,
                        ignoreCase = true,
                    )
                }

            // The language check reads the device's default locale, not the account, so a brand 2
            // US account on a device set to German gets no chatbot category.
            val isUnitedStatesEnglishAccount = currentSelectedAccount != null &&
                currentSelectedAccount.brand == 2 &&
                "US".equals(currentSelectedAccount.countryCodeIso, ignoreCase = true) &&
                "EN".equals(Locale.getDefault().language, ignoreCase = true)

            // Added before the FAQ category, so the chatbot section shows first whenever either
            // account test passes.
            if (isAustriaAccount || isUnitedStatesEnglishAccount) {
                val category = createPreferenceCategory(R.string.cloud_faq_chatbot_category)
                screen.addPreference(category)
                val textAndIcon = TextAndIcon(
                    Objects.requireNonNull(getString(R.string.cloud_faq_chatbot_description)),
                    R.drawable.cloud_ic_help_chat,
                )
                category.addPreference(
                    createButtonPreference(
                        textAndIcon,
                        getString(R.string.cloud_faq_chatbot_button_label),
                        true,
                    ) {
                        val linkToOpen = addSourceParameterToUrl(getString(R.string.cloud_faq_chatbot_action))
                        customTabsLauncher.launch(requireActivity(), linkToOpen)
                        true
                    },
                )
            }

            // When the key is absent, the default JSON has an empty elements list, so the FAQ
            // category then holds only the show-more button.
            val faqJson = faqConfig.preferences.getString(
                "KEY_HELP_SCREEN_FAQ",
                "{\"elements\": []}",
            )!!

            // If the stored text is not valid JSON for FaqCocosConfig, Jackson throws, and nothing
            // here catches it.
            val faqs = faqConfig.objectMapper.readValue<FaqCocosConfig>(
                faqJson,
            )
            // A missing elements field also becomes an empty list, so only the show-more button is
            // shown.
            val faqElements = faqs.elements.orEmpty()
            val faqCategory = createPreferenceCategory(R.string.cloud_faq_category)
            screen.addPreference(faqCategory)
            faqElements.forEach { element ->
                faqCategory.addPreference(
                    createElementPreference(element.title.orEmpty(), element.subtitle, R.drawable.cloud_ic_chat_notes).apply {
                        onPreferenceClickListener = Preference.OnPreferenceClickListener {
                            // A null action is passed on as an empty string, not skipped.
                            val linkToOpen = addSourceParameterToUrl(element.action.orEmpty())
                            customTabsLauncher.launch(requireActivity(), linkToOpen)
                            true
                        }
                    },
                )
            }

            // Added after the loop, so it is always the last row of the FAQ category, with no
            // summary or icon because data is null.
            faqCategory.addPreference(
                createButtonPreference(
                    null,
                    getString(R.string.cloud_faq_show_more_button_label),
                    false,
                ) {
                    val linkToOpen = addSourceParameterToUrl(FaqConfig.LINK_DEFAULT)
                    customTabsLauncher.launch(requireActivity(), linkToOpen)
                    true
                },
            )

            // Assigning the screen here is what stops a rebuild whenever the check above finds a
            // screen already set.
            preferenceScreen = screen
        }

        // This runs on every view creation, including restores.
        listView.setPaddingInsetUpdateListener(647)
    }

    /**
     * Left empty because the screen needs account and stored JSON data that onViewCreated reads.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = Unit

    /**
     * Supplies the summary text and its leading drawable for a button row.
     */
    data class TextAndIcon(val summary: String, @DrawableRes val icon: Int)

    private fun createPreferenceCategory(@StringRes titleRes: Int): PreferenceCategory {
        return object : PreferenceCategory(getContextWrapper()) {
            /**
             * Padding is reapplied on every bind, because recycled item views may come back
             * without it.
             */
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                val itemView = holder.itemView
                with(itemView) { setStartPadding(this) }
            }
        }.apply {
            // No icon space is reserved, so the header's start edge is set only by
            // setStartPadding.
            isIconSpaceReserved = false
            title = context.getString(titleRes)
        }
    }

    /**
     * The row itself is made not clickable, and the same listener is wired to the inner button and
     * also kept as the preference's click listener; isPrimary picks one of two layouts.
     */
    private fun createButtonPreference(data: TextAndIcon?, title: String, isPrimary: Boolean, onButtonClick: Preference.OnPreferenceClickListener): Preference {
        return object : Preference(getContextWrapper()) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                val preference = this
                holder.itemView.apply {
                    // Removing the row's click handler means a tap outside the button does
                    // nothing.
                    setOnClickListener(null)
                    isClickable = false

                    // The chosen layouts place a MaterialButton at android.R.id.title, so the
                    // uppercased title becomes the button label.
                    findViewById<MaterialButton>(android.R.id.title).setOnClickListener { onButtonClick.onPreferenceClick(preference) }

                    // With null data, for example the show-more row, the summary view is left as
                    // the layout defines it.
                    if (data != null) {
                        findViewById<MaterialTextView>(android.R.id.summary).apply {
                            setCompoundDrawablesWithIntrinsicBounds(data.icon, 0, 0, 0)
                            setStartPadding(this)
                        }
                    }
                }
            }
        }.apply {
            // uppercase() without an argument is locale-invariant, so the label does not change
            // with the device language.
            this.title = title.uppercase()
            summary = data?.summary
            onPreferenceClickListener = onButtonClick
            layoutResource = if (isPrimary) {
                R.layout.cloud_helpandfeedback_text_with_primary_button
            } else {
                R.layout.cloud_helpandfeedback_text_with_secondary_button
            }
        }
    }

    private fun createElementPreference(title: String, subtitle: String?, @DrawableRes iconRes: Int): Preference {
        return object : Preference(getContextWrapper()) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                with(holder.itemView) {
                    setStartPadding(this)
                }
            }
        }.apply {
            this.title = title
            summary = subtitle
            // The icon is loaded with the plain fragment context, not the themed wrapper.
            val iconDrawable = AppCompatResources.getDrawable(requireContext(), iconRes)
            icon = iconDrawable
        }
    }

    /**
     * Only the start edge is replaced, with an absolute value, so repeated binds never add up, and
     * the top, end and bottom padding are kept.
     */
    private fun setStartPadding(view: View) {
        view.apply {
            setPaddingRelative(
                startPadding,
                paddingTop,
                paddingEnd,
                paddingBottom,
            )
        }
    }

    // Wraps the activity with the theme set as its preferenceTheme attribute
    private fun getContextWrapper() =
        TypedValue().apply {
            // resolveRefs is true, so resourceId ends up as the referenced theme; if the attribute
            // is missing, it stays 0.
            requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, this, true)
        }.run {
            ContextThemeWrapper(activity, resourceId)
        }
}
