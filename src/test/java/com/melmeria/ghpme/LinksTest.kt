/*
 * Checks that each link button on the main screen starts an intent for its URL, with the toolbar
 * colour set to cMainBackground. It also checks that the map button follows the map choice stored
 * under gipn2.book.prefs.current-map.
 */
package com.melmeria.ghpme

import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.melmeria.ghpme.utils.Defaults
import com.melmeria.ghpme.utils.URLs
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LinksTest {
    @Test
    fun linkButtonsOpenTheirPagesInACustomTabOfTheThemeColourAndTheMapFollowsTheChoice() {
        freshInstall(File("target/no-server-files"))
        // The six default URLs are passed in this order, so each button below is expected to open
        // the matching Defaults constant.
        URLs.updateUrls(listOf(Defaults.URL_DAILY_CHECK_IN, Defaults.URL_MAP, Defaults.URL_PAIMON_MOE,
            Defaults.URL_HOYOLAB, Defaults.URL_CALCULATOR, Defaults.URL_BUILDS))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val open = { id: Int ->
            activity.findViewById<View>(id).performClick()
            shadowOf(activity).nextStartedActivity
        }

        val buttons = mapOf(
            R.id.constraint_daily_button to Defaults.URL_DAILY_CHECK_IN,
            R.id.main_map_button to Defaults.URL_MAP,
            R.id.main_moe_button to Defaults.URL_PAIMON_MOE,
            R.id.main_hoyolab_button to Defaults.URL_HOYOLAB,
            R.id.main_calc_button to Defaults.URL_CALCULATOR,
            R.id.main_builds_button to Defaults.URL_BUILDS)
        for ((button, url) in buttons) {
            val intent = open(button)
            assertEquals(url, intent.dataString)
            // The toolbar colour travels in CustomTabsIntent.EXTRA_TOOLBAR_COLOR. The fallback of
            // 0 makes the comparison fail if that extra is absent.
            assertEquals(activity.getColor(R.color.cMainBackground),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
        }

        // Choices 1 and 2 each replace the default map URL with a fixed page, which the button
        // picks up on the next click.
        Paper.book().write("gipn2.book.prefs.current-map", 1)
        assertEquals("https://genshin-impact-map.appsample.com/", open(R.id.main_map_button).dataString)
        Paper.book().write("gipn2.book.prefs.current-map", 2)
        assertEquals("https://mapgenie.io/genshin-impact/maps/teyvat", open(R.id.main_map_button).dataString)
    }
}
