/*
 * Checks how the main screen's banner reacts to stored ad state: a tap hides it and writes a
 * deadline five minutes ahead, while a cached purchase hides it and stops taps from writing that
 * deadline. Each test starts from an empty Paper book with no server files. The After hook clears
 * GoogleBilling.bought so a purchase set in one test does not reach the next.
 * GoogleBilling.openConnections is read as a counter of open billing connections.
 */
package com.melmeria.ghpme

import android.os.Looper
import android.view.View
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun install() = freshInstall(File("target/no-server-files"))

    @After
    fun unpaid() {
        GoogleBilling.bought = false
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun banner(activity: MainActivity) = activity.findViewById<View>(R.id.main_appodeal_banner)

    @Test
    fun bannerShowsUntilATapThenStaysHiddenForFiveMinutes() {
        val activity = start()
        assertEquals(View.VISIBLE, banner(activity).visibility)

        val before = System.currentTimeMillis()
        banner(activity).performClick()
        assertEquals(View.GONE, banner(activity).visibility)
        val deadline = Paper.book().read<Long>("gipn2.book.prefs.invalid-traffic")!!
        // Bounds the stored deadline between click time plus 300000 ms and now plus 300000 ms,
        // because the exact instant of the click is not known.
        assertTrue(deadline in before + 300_000..System.currentTimeMillis() + 300_000)

        assertEquals(View.GONE, banner(start()).visibility)
    }

    @Test
    fun aPurchaseIsCachedDestroysTheBannerAndSkipsAdSetupLater() {
        GoogleBilling.bought = true
        val activity = start()
        assertEquals(true, Paper.book().read<Boolean>("gipn2.book.prefs.bought-cache"))
        assertEquals(View.GONE, banner(activity).visibility)
        banner(activity).performClick()
        assertEquals(null, Paper.book().read<Long>("gipn2.book.prefs.invalid-traffic"))

        // Read after the first start, so an equal count after the second start shows that no
        // billing connection was opened once the purchase was cached.
        val connections = GoogleBilling.openConnections
        assertEquals(View.GONE, banner(start()).visibility)
        assertEquals(connections, GoogleBilling.openConnections)
    }

    @Test
    fun destroyClosesTheBillingConnection() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val open = GoogleBilling.openConnections
        controller.pause().stop().destroy()
        assertEquals(open - 1, GoogleBilling.openConnections)
    }
}
