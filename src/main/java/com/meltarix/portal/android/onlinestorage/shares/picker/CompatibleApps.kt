/*
 * Builds the sharing picker's list for a MIME type: every exported activity that handles
 * ACTION_SEND, led by up to four remembered favorites and a divider when any favorite matches.
 * getListOfCompatibleApps reads the favorites from the store. onAppSelectedForSharing writes the
 * picked app back through the store's editor, so each pick puts that app first for the next call.
 * For plain text, apps from cloudAppsPackages are left out of both the favorites and the full
 * list.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Intent
import java.util.Locale

/**
 * Fetches all the android apps that are exposed to the user and are listening to the SEND intent type.
 */
class CompatibleApps(
    private val exportedActivitiesRetriever: ExportedActivitiesRetriever,
    private val store: SharingPickerStore
) {

    val cloudAppsPackages = listOf(
        "com.meltarix.portal.android.onlinestorage.gmx",
        "com.meltarix.portal.android.onlinestorage.eue",
        "com.meltarix.portal.android.onlinestorage.webde",
        "com.meltarix.portal.android.onlinestorage.gmx.debug",
        "com.meltarix.portal.android.onlinestorage.eue.debug",
        "com.meltarix.portal.android.onlinestorage.webde.debug"
    )

    val mailAppsPackages = listOf(
        "de.gmx.mobile.android.mail",
        "de.web.mobile.android.mail",
        "com.mail.mobile.android.mail",
        "de.eue.mobile.android.mail",
        "de.gmx.mobile.android.mail.debug",
        "de.web.mobile.android.mail.debug",
        "com.mail.mobile.android.mail.debug",
        "de.eue.mobile.android.mail.debug"
    )

    companion object {
        private val prefsName = SharingPickerStore.PREFS_NAME
    }

    fun getListOfCompatibleApps(mimeTypeText: String): List<PickerItem> {
        val appsList = mutableListOf<PickerItem.AppItem>()
        // The package manager comes from the retriever, which fetches it from the context on first
        // use.
        val packageManager = exportedActivitiesRetriever.packageManager
        val intent = Intent(Intent.ACTION_SEND).apply { type = mimeTypeText }

        packageManager.queryIntentActivities(intent, 0).forEach { resolveInfo ->
            if (resolveInfo.activityInfo.exported) {
                val activity = ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                appsList.add(
                    PickerItem.AppItem(
                        title = resolveInfo.loadLabel(packageManager).toString(),
                        iconDrawable = resolveInfo.loadIcon(packageManager),
                        packageName = activity.packageName,
                        className = activity.className
                    )
                )
            }
        }

        val favoriteApps = store.getFavoriteApps()
        // This is an exact, case-insensitive match: "TEXT/PLAIN" counts, while a type with
        // parameters such as "text/plain; charset=utf-8" does not.
        val isPlainText = mimeTypeText.lowercase(Locale.US) == "text/plain"
        val filteredApps = favoriteApps.filterNot { app -> isPlainText && isChosenAppCloudApp(app.packageName) }
        // Favorites keep their stored order. A favorite whose package and class no longer match
        // any exported activity, for example after an uninstall, is dropped.
        val matchedApps = filteredApps.mapNotNull { favoriteResolveInfo ->
            appsList.firstOrNull {
                it.packageName == favoriteResolveInfo.packageName &&
                    it.className == favoriteResolveInfo.activityQualifiedClass
            }
        }

        // With six matches, the first four are shown, then the divider; with none, no divider is
        // added either.
        val firstFourMatched = matchedApps.take(4)
        val appItems = if (firstFourMatched.isNotEmpty()) firstFourMatched + PickerItem.DividerItem else emptyList()

        // The result is the favorites, then a divider when any favorite matched, then the sorted
        // apps.
        return appItems.plus(
            appsList.filterNot { app -> isPlainText && isChosenAppCloudApp(app.packageName) }
                .sortedWith(AppItemComparator())
        )
    }

    private fun isChosenAppCloudApp(packageName: String) = packageName in cloudAppsPackages

    /**
     * Mail apps sort first, then cloud apps, then the rest by lowercase title. Two apps in the
     * same group compare equal, so the stable sort keeps their query order. Example: a mail app
     * against an app titled "Alpha" gives -1.
     */
    private inner class AppItemComparator : Comparator<PickerItem.AppItem> {
        override fun compare(item1: PickerItem.AppItem, item2: PickerItem.AppItem): Int {
            val pkg1 = item1.packageName
            val pkg2 = item2.packageName
            return when {
                pkg1 in mailAppsPackages && pkg2 in mailAppsPackages -> 0
                pkg1 in mailAppsPackages -> -1
                pkg2 in mailAppsPackages -> 1
                isChosenAppCloudApp(pkg1) && isChosenAppCloudApp(pkg2) -> 0
                isChosenAppCloudApp(pkg1) -> -1
                isChosenAppCloudApp(pkg2) -> 1
                else -> item1.title.lowercase(Locale.US).compareTo(item2.title.lowercase(Locale.US))
            }
        }
    }

    /**
     * Adds the recently clicked app to the preferences.
     *
     * @param packageName The name of the package.
     * @param activityName The name of the activity.
     */
    fun onAppSelectedForSharing(packageName: String, activityName: String) {
        val favoriteApps = store.getFavoriteApps()
        val newApps = listOf(AppId(packageName, activityName))
        // The set drops duplicates by package and activity and keeps the first-seen order, so the
        // selected app comes first, even when already stored. At most 20 entries are saved.
        val appsSummedUp = (newApps + favoriteApps).toMutableSet().toList()
        // Entries are stored as packageName/activityQualifiedClass strings joined with semicolons.
        store.preferencesEditor
            .putString("sharing.pickerrecent.apps", appsSummedUp.take(20).joinToString(";") { it.toString() })
            .apply()
    }
}
