/*
 * Simulates pushes by broadcasting the c2dm RECEIVE action to the app's own package with an
 * optional type extra, then checks the latest toast text and whether the default vibrator is
 * running. The Before hook starts the main screen with no server files, so both lists begin empty.
 * It then points StandInServer at stubs/appmaker and resets toasts, so the data a promo or event
 * push brings in is what fills a list afterwards.
 */
package com.melmeria.ghpme

import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var activity: MainActivity

    @Before
    fun startWithoutServerFiles() {
        freshInstall(File("target/no-server-files"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        StandInServer.root = File("stubs/appmaker")
        ShadowToast.reset()
    }

    private fun push(type: String?) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(activity.packageName)
        // A null type leaves the extra out entirely; the last test uses this to check that nothing
        // is shown.
        type?.let { intent.putExtra("type", it) }
        activity.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    private fun vibrated(): Boolean {
        val vibrator = activity.getSystemService(VibratorManager::class.java).defaultVibrator
        return shadowOf(vibrator).isVibrating
    }

    @Test
    fun promoAndEventPushesRefreshTheirListWithVibrationAndToast() {
        push("promo")
        val codes = activity.findViewById<RecyclerView>(R.id.recycler_codes)
        waitUntil("codes") { codes.childCount > 2 }
        assertEquals("New promo code", toast())
        assertEquals(true, vibrated())

        push("event")
        val events = activity.findViewById<RecyclerView>(R.id.recycler_events)
        waitUntil("events") { events.childCount > 2 }
        assertEquals("New web event", toast())
    }

    @Test
    fun dailyResinAndParametricPushesVibrateAndShowTheirToast() {
        for ((type, text) in listOf("daily" to "Time to collect the daily reward", "resin" to "Resin is full",
                "parametric" to "The parametric transformer is ready")) {
            ShadowToast.reset()
            // Moves the looper clock one second ahead so the previous iteration's vibration has
            // ended before the not-vibrating check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(false, vibrated())
            push(type)
            assertEquals(text, toast())
            assertEquals(true, vibrated())
        }
    }

    @Test
    fun pushWithoutTypeSendsNothing() {
        push(null)
        // The only broadcast recorded is the test's own RECEIVE intent, so a push without a type
        // sends nothing further and shows no toast.
        assertEquals(listOf("com.google.android.c2dm.intent.RECEIVE"),
            shadowOf(activity.application).broadcastIntents.map { it.action })
        assertNull(toast())
    }
}
