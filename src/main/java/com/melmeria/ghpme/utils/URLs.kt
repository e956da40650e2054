/*
 * Opens web pages in a Custom Tab whose toolbar color follows the stored theme. Each address field
 * starts from the value saved in Paper under its PaperKeys entry, or the Defaults constant if none
 * is saved. updateUrls replaces the fields in memory only and writes nothing back to Paper.
 */
package com.melmeria.ghpme.utils

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.melmeria.ghpme.R

import io.paperdb.Paper

class URLs {
    companion object {

        /**
         * Read once, when the companion object is first accessed; later writes to Paper are not
         * seen here unless updateUrls is called.
         */
        private var URL_DAILY_CHECK_IN = Paper.book().read(
            PaperKeys.URL_DAILY_CHECK_IN,
            Defaults.URL_DAILY_CHECK_IN
        )

        private var URL_MAP = Paper.book().read(
            PaperKeys.URL_MAP,
            Defaults.URL_MAP
        )

        private var URL_PAIMON_MOE = Paper.book().read(
            PaperKeys.URL_PAIMON_MOE,
            Defaults.URL_PAIMON_MOE
        )

        private var URL_CALCULATOR = Paper.book().read(
            PaperKeys.URL_CALCULATOR,
            Defaults.URL_CALCULATOR
        )

        private var URL_HOYOLAB = Paper.book().read(
            PaperKeys.URL_HOYOLAB,
            Defaults.URL_HOYOLAB
        )

        private var URL_BUILDS = Paper.book().read(
            PaperKeys.URL_BUILDS,
            Defaults.URL_BUILDS
        )

        fun openSite(context: Context, url: String?) {
            // The elvis fallback yields 0 when nothing is stored, which gives the cMainBackground
            // toolbar.
            val currentTheme: Int = Paper.book().read(PaperKeys.THEME_CURRENT, 0) ?: 0
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(context.getColor(if (currentTheme == 0) R.color.cMainBackground else R.color.cDarkMainBackground))
                .build()

            val customTabsIntent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorSchemeParams)
                .build()

            customTabsIntent.launchUrl(context, Uri.parse(url))
        }

        fun openDailyCheckIn(context: Context) = openSite(context, URL_DAILY_CHECK_IN)

        /**
         * Map choice 0, and any unknown value such as 3, uses the configurable URL_MAP; choices 1
         * and 2 use fixed addresses that updateUrls cannot change.
         */
        fun openMap(context: Context) = openSite(
            context, when (Paper.book().read(
                PaperKeys.PREFS_CURRENT_MAP,
                0
            ) ?: 0) {
                0 -> URL_MAP
                1 -> "https://genshin-impact-map.appsample.com/"
                2 -> "https://mapgenie.io/genshin-impact/maps/teyvat"
                else -> URL_MAP
            }
        )

        fun openPaimonMoe(context: Context) = openSite(context, URL_PAIMON_MOE)

        fun openHoylab(context: Context) = openSite(context, URL_HOYOLAB)

        fun openCalculator(context: Context) = openSite(context, URL_CALCULATOR)

        fun openBuilds(context: Context) = openSite(context, URL_BUILDS)

        // list order: check-in, map, paimon.moe, hoyolab, calculator, builds
        fun updateUrls(urls: List<String>) {
            // Assigns by position, so a three-item list updates only check-in, map and paimon.moe,
            // and entries past index 5 are ignored. Index 3 sets URL_HOYOLAB and index 4 sets
            // URL_CALCULATOR, the reverse of the order the fields are declared in.
            for ((i, url) in urls.withIndex()) {
                when (i) {
                    0 -> URL_DAILY_CHECK_IN = url
                    1 -> URL_MAP = url
                    2 -> URL_PAIMON_MOE = url
                    3 -> URL_HOYOLAB = url
                    4 -> URL_CALCULATOR = url
                    5 -> URL_BUILDS = url
                }
            }
        }
    }
}
