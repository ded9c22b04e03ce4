package com.meltarix.portal.news.categories

import androidx.annotation.DrawableRes
import com.mail.mobile.android.mail.R

/**
 * The news category e.g. News, Unterhaltung, Sport ...
 *
 * @param categoryName Displayed name e.g. News
 * @param relativeUrl The relative url of the category
 * @param iconResId The res id of the category icon
 */
enum class NewsCategory(val categoryName: String, val relativeUrl: String, @DrawableRes val iconResId: Int) {
    /**
     * STARTSEITE is the only entry with an empty relative url. Declaration order is the order in
     * which NewsCategoryProvider returns the categories.
     */
    STARTSEITE("Startseite", "", R.drawable.news_ic_category_startseite),
    NEWS("News", "magazine/news", R.drawable.news_ic_category_news),
    UNTERHALTUNG("Unterhaltung", "magazine/unterhaltung", R.drawable.news_ic_category_unterhaltung),
    SPORT("Sport", "magazine/sport", R.drawable.news_ic_category_sport),
    RATGEBER("Ratgeber", "magazine/ratgeber", R.drawable.news_ic_category_ratgeber)
}
