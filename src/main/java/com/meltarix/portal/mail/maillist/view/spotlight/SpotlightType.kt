package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * The different types of spotlight, see [SpotlightConfig]
 */
enum class SpotlightType(val spotlightConfig: SpotlightConfig?) {
    CATEGORY_TEASERS(CategoryTeasersSpotlightConfig), //Rectangular Spotlight
    /**
     * show() never reads the null config for this type.
     */
    SHADOW(null) //Shadow only, without a spotlight target
}
