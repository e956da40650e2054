/*
 * Opens the settings bottom sheet, tagged setting-fragment, after presetting Messaging so that
 * every push kind starts wanted with daily offset 0, then checks what the switches and spinners
 * change. Switch and offset changes reach the FirebaseMessaging topics and Paper only when the
 * sheet's dialog is cancelled. The map choice, by contrast, is stored at once and read by the main
 * map button. Topic names follow gh-promo, gh-event and gh-daily-N, where N is the daily offset.
 */
package com.melmeria.ghpme

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.kyleduo.switchbutton.SwitchButton
import com.skydoves.powerspinner.PowerSpinnerView
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity
    private lateinit var sheet: View

    @Before
    fun openSettings() {
        freshInstall(File("target/no-server-files"))
        // Stored wishes: every push wanted and confirmed, daily at offset 0.
        Messaging.promoSubscribeIsActive = true
        Messaging.eventSubscribeIsActive = true
        Messaging.dailySubscribeIsActive = true
        Messaging.dailyOffset = 0
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.main_settings_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet = fragment().requireView()
        // Clearing started activities lets each test read only the intents its own clicks start.
        shadowOf(activity).clearNextStartedActivities()
    }

    private fun fragment() = activity.supportFragmentManager.findFragmentByTag("setting-fragment") as BottomSheetDialogFragment

    @Test
    fun switchesAndOffsetApplyWhenTheSheetIsCancelled() {
        val promo = sheet.findViewById<SwitchButton>(R.id.settings_code_switch)
        assertTrue(promo.isChecked)
        assertTrue(sheet.findViewById<SwitchButton>(R.id.settings_daily_switch).isChecked)
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("gh-promo", "gh-daily-0")))

        promo.performClick()
        // Index 3 selects offset 3, which after the cancel becomes the topic gh-daily-3 and a
        // stored daily-offset of 3.
        sheet.findViewById<PowerSpinnerView>(R.id.settings_daily_offset_menu).selectItemByIndex(3)
        shadowOf(Looper.getMainLooper()).idle()
        // Still subscribed before the cancel, so the switch alone does not change topics.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("gh-promo"))

        fragment().dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val topics = FirebaseMessaging.getInstance().topics
        assertFalse(topics.contains("gh-promo"))
        assertFalse(topics.contains("gh-daily-0"))
        assertTrue(topics.containsAll(listOf("gh-event", "gh-daily-3")))
        // Both the promo-state and promo-is-active keys end up false once the promo switch is
        // turned off.
        assertEquals(false, Paper.book().read<Boolean>("gipn2.book.prefs.promo-state"))
        assertEquals(false, Paper.book().read<Boolean>("gipn2.book.prefs.promo-is-active"))
        assertEquals(3, Paper.book().read<Int>("gipn2.book.prefs.daily-offset"))
        assertEquals(true, Paper.book().read<Boolean>("gipn2.book.prefs.daily-state"))
    }

    @Test
    fun turningDailyOffHidesTheOffsetRowAndLeavesTheDailyTopicOnCancel() {
        sheet.findViewById<SwitchButton>(R.id.settings_daily_switch).performClick()
        // Turning daily off hides the offset row at once, before any cancel.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.settings_daily_offset_constraint).visibility)

        fragment().dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(FirebaseMessaging.getInstance().topics.contains("gh-daily-0"))
        assertEquals(false, Paper.book().read<Boolean>("gipn2.book.prefs.daily-is-active"))
        assertEquals(false, Paper.book().read<Boolean>("gipn2.book.prefs.daily-state"))
        // The other topics stay as they were; only the daily one is dropped.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("gh-promo"))
    }

    @Test
    fun mapChoiceIsStoredAndTheMapButtonFollowsIt() {
        sheet.findViewById<PowerSpinnerView>(R.id.settings_map_menu).selectItemByIndex(2)
        // The map index is written without any cancel, and index 2 selects the page the map button
        // then opens.
        assertEquals(2, Paper.book().read<Int>("gipn2.book.prefs.current-map"))
        activity.findViewById<View>(R.id.main_map_button).performClick()
        assertEquals("https://mapgenie.io/genshin-impact/maps/teyvat", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun faqAndTelegramButtonsOpenTheirTargets() {
        sheet.findViewById<View>(R.id.settings_faq).performClick()
        assertEquals(FAQActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        sheet.findViewById<View>(R.id.settings_tg_pushes).performClick()
        assertEquals("http://www.telegram.me/SampleNotifier", shadowOf(activity).nextStartedActivity.dataString)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        sheet.findViewById<View>(R.id.settings_tg_pushes).performClick()
        assertEquals("tg://resolve?domain=SampleNotifier", shadowOf(activity).nextStartedActivity.dataString)
    }
}
