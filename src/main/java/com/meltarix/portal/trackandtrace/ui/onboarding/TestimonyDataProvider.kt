/*
 * Supplies the content for one permission onboarding screen: a headline, a list of feature bullets
 * and a list of testimonials, all read from Android string and drawable resources through context.
 * Each of the three public properties switches on data.type and returns one of the private lazy
 * values, so only the resources for the requested type are ever looked up. The testimonial lists
 * also branch on brand, picking one of two resource sets. Every value is computed on its first
 * read and then cached for the life of the instance, so a later locale or configuration change
 * shows up only in a new provider.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.PermissionFeatureDescription
import com.meltarix.portal.ui.smartinbox.PermissionData
import java.util.Objects

/**
 * context, brand and data are plain constructor parameters, not properties; the lazy initializers
 * capture them, so the Context must still be usable whenever a property is first read, which can
 * be long after construction.
 */
internal class TestimonyDataProvider(context: Context, brand: Int, data: PermissionData) {
    /**
     * The public properties must stay lazy: they read private delegates declared further down, and
     * a plain val initializer would run before those delegates exist and fail during construction.
     */
    val headline: String by lazy {
         // This when is used as a value and has no else branch, so every PermissionType needs a
         // branch here; a new type must also get a branch in feature and testimonyList.
         when (data.type) {
            PermissionType.SI_SMART_INBOX -> {
                headlineSmartInbox 
            }
            PermissionType.SI_MANUAL -> {
                headlineQuality
            }
            PermissionType.SI_TRACK_AND_TRACE -> {
                headlineTracking
            }
            PermissionType.SI_INTEREST_BASED_ADS -> {
                headlineSmartAds 
            }
        }
    }

    /**
     * Shown as a bullet list under the headline. SI_SMART_INBOX has four entries, SI_TRACK_AND_TRACE and
     * SI_INTEREST_BASED_ADS have three.
     */
    val feature: List<PermissionFeatureDescription> by lazy {
        // Example: SI_TRACK_AND_TRACE returns featureTracking, which is the three tracking feature
        // strings in order 1, 2, 3, and that list order is the bullet order.
        when(data.type) {
            PermissionType.SI_SMART_INBOX -> {
                featureSmartInbox
            }
            // SI_MANUAL (quality) has no feature bullets. Callers get an empty list, never null, and must
            // handle zero items.
            PermissionType.SI_MANUAL -> {
                emptyList()
            }
            PermissionType.SI_TRACK_AND_TRACE -> {
                featureTracking
            }
            PermissionType.SI_INTEREST_BASED_ADS -> {
                featureSmartAds
            }
        }
    }

    /**
     * The result depends on both data.type and brand. Example: brand 1 with SI_TRACK_AND_TRACE
     * yields three tracking testimonials using brand-1 resources, with avatars 02, 03 and 01 in
     * that order.
     */
    val testimonyList: List<Testimony> by lazy {
        when (data.type) {
            PermissionType.SI_SMART_INBOX -> {
                listOfTestimonySmartInbox 
            }
            PermissionType.SI_MANUAL -> {
                // SI_MANUAL reads from listOfTestimonyOptimization, whose strings all use the
                // `quality` resource prefix.
                listOfTestimonyOptimization
            }
            PermissionType.SI_TRACK_AND_TRACE -> {
                listOfTestimonyTracking
            }
            PermissionType.SI_INTEREST_BASED_ADS -> {
                listOfTestimonySmartAds
            }
        }
    }

    /**
     * Each string goes through Objects.requireNonNull, which throws NullPointerException on null.
     * A missing resource id would already throw Resources.NotFoundException inside getString.
     */
    private val featureSmartAds by lazy {
        listOf(
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_1))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_2))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_3)))
        )
    }

    /**
     * Built only when feature is read for SI_TRACK_AND_TRACE; the three entries keep resource
     * order 1 to 3.
     */
    private val featureTracking by lazy {
        listOf(
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_feature_1))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_feature_2))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_feature_3)))
        )
    }

    /**
     * The only feature list with four entries; callers laying out bullets cannot assume a fixed
     * count of three.
     */
    private val featureSmartInbox by lazy {
        listOf(
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_1))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_2))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_3))),
                PermissionFeatureDescription(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_4)))
        )
    }

    /**
     * Unlike the feature and testimonial strings, the headline strings are returned straight from
     * getString without a requireNonNull wrapper.
     */
    private val headlineSmartInbox by lazy {
        context.getString(R.string.smart_inbox_onboarding_smart_inbox_headline)
    }

    private val headlineTracking by lazy {
        context.getString(R.string.smart_inbox_onboarding_tracking_headline)
    }

    private val headlineSmartAds by lazy {
        context.getString(R.string.smart_inbox_onboarding_smart_ads_headline)
    }

    /**
     * Used for SI_MANUAL, whose resources carry the quality prefix rather than a manual prefix.
     */
    private val headlineQuality by lazy {
        context.getString(R.string.smart_inbox_onboarding_quality_headline)
    }

    // brand id 1 has its own set of testimonials, all other brands share the second set
    private val listOfTestimonySmartInbox by lazy {
        // The check is exact equality with 1; every other value, including 0 and negatives, takes
        // the else branch.
        if(brand == 1) {
            // Each Testimony gets a title string, a text string and a drawable resource id. The
            // image stays an Int id and is not loaded here. Brand 1 uses avatars 01, 05 and 04 for
            // testimonials 1 to 3.
            listOf(
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_text_webde)),
                            R.drawable.ic_onboarding_avatar_01_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_text_webde)),
                            R.drawable.ic_onboarding_avatar_05_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_text_webde)),
                            R.drawable.ic_onboarding_avatar_04_webde)
            )
        } else {
            // Other brands use avatars 03, 05 and 04 for the same three positions, so the pairing
            // of avatar to slot differs between the two sets.
            listOf(
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_text_gmx)),
                    R.drawable.ic_onboarding_avatar_03_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_text_gmx)),
                    R.drawable.ic_onboarding_avatar_05_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_text_gmx)),
                    R.drawable.ic_onboarding_avatar_04_gmx
                )
            )
        }
    }

    private val listOfTestimonyTracking by lazy {
        // The same brand split as the smart inbox list. Every testimony type has exactly three
        // entries in each brand branch.
        if(brand == 1) {
            listOf(
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_webde)),
                            R.drawable.ic_onboarding_avatar_02_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_webde)),
                            R.drawable.ic_onboarding_avatar_03_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_webde)),
                            R.drawable.ic_onboarding_avatar_01_webde)
            )
        } else {
            // Other brands: avatars 02, 01, 03. Brand 1 above uses 02, 03, 01, so only the first
            // slot has the same avatar number in both sets.
            listOf(
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_gmx)),
                    R.drawable.ic_onboarding_avatar_02_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_gmx)),
                    R.drawable.ic_onboarding_avatar_01_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_gmx)),
                    R.drawable.ic_onboarding_avatar_03_gmx
                )
            )
        }
    }

    /**
     * Read only through testimonyList for SI_INTEREST_BASED_ADS, which also uses featureSmartAds
     * and headlineSmartAds.
     */
    private val listOfTestimonySmartAds by lazy {
        // Both brand branches give the same avatar numbers, 05, 04, 02, drawn from each brand's
        // own drawable set.
        if(brand == 1) {
            listOf(
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_webde)),
                            R.drawable.ic_onboarding_avatar_05_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_webde)),
                            R.drawable.ic_onboarding_avatar_04_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_webde)),
                            R.drawable.ic_onboarding_avatar_02_webde)
            )
        } else {
            // The title and text for each slot come from matching numbered resources, so
            // testimonial n pairs title n with text n.
            listOf(
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_gmx)),
                    R.drawable.ic_onboarding_avatar_05_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_gmx)),
                    R.drawable.ic_onboarding_avatar_04_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_gmx)),
                    R.drawable.ic_onboarding_avatar_02_gmx
                )
            )
        }
    }

    /**
     * Serves PermissionType.SI_MANUAL. It is evaluated only when `testimonyList` is read for that
     * type.
     */
    private val listOfTestimonyOptimization by lazy {
        // The brand-1 quality set uses avatars 03, 01, 05; like the other lists it is built once
        // and reused on later reads.
        if(brand == 1) {
            listOf(
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_webde)),
                            R.drawable.ic_onboarding_avatar_03_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_webde)),
                            R.drawable.ic_onboarding_avatar_01_webde),
                    Testimony(Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_webde)),
                            Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_webde)),
                            R.drawable.ic_onboarding_avatar_05_webde)
            )
        } else {
            // Other brands: avatars 01, 03, 05. Any change to the count or order here changes what
            // testimonyList returns for SI_MANUAL.
            listOf(
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_gmx)),
                    R.drawable.ic_onboarding_avatar_01_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_gmx)),
                    R.drawable.ic_onboarding_avatar_03_gmx
                ),
                Testimony(
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_gmx)),
                    Objects.requireNonNull(context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_gmx)),
                    R.drawable.ic_onboarding_avatar_05_gmx
                )
            )
        }
    }
}
