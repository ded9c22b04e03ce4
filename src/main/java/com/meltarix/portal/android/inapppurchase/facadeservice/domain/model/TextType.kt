package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

/** How a facade text is written: plain, or markdown (legal texts). */
enum class TextType {
    SIMPLE,
    MARKDOWN
}
