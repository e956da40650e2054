/*
 * Drives the bottom sheet that opens when a promo code row is tapped, using the sample files under
 * stubs/appmaker that the default freshInstall serves. The Before hook waits until the code list
 * holds more than two rows, that is the header plus at least two codes. It then clears pending
 * started activities, so nextStartedActivity sees only what each test starts. openSheet finds the
 * sheet by the tag gipn2.book.array.promos, the same string used as the stored promo list key.
 * Tests then inspect the sheet's views, the list order, adapter notifications and stored Paper
 * values.
 */
package com.melmeria.ghpme

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.data.Promo
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CodeSheetTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var codes: RecyclerView

    @Before
    fun loadCodes() {
        freshInstall()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        codes = activity.findViewById(R.id.recycler_codes)
        waitUntil("codes") { codes.childCount > 2 }
        shadowOf(activity).clearNextStartedActivities()
    }

    private fun openSheet(code: String): View {
        codes.row(code).findViewById<View>(R.id.code_item_constraint).performClick()
        // Gives the sheet's transaction and any posted work time to run before the fragment is
        // looked up, since the !! fails if nothing is found under the tag.
        settle(100)
        return activity.supportFragmentManager.findFragmentByTag("gipn2.book.array.promos")!!.requireView()
    }

    private fun text(sheet: View, id: Int) = sheet.findViewById<TextView>(id).text.toString()

    private fun redeemPage(code: String) = "https://genshin.hoyoverse.com/gift?code=$code"

    @Test
    fun sheetShowsTheCodeAndATapCopiesIt() {
        val sheet = openSheet("SPRINGGIFT24")
        assertEquals("Available", text(sheet, R.id.bottom_promo_text_status))
        assertEquals("until 30.04", text(sheet, R.id.bottom_promo_text_period))
        val rewards = listOf(R.id.bottom_promo_reward_1, R.id.bottom_promo_reward_2, R.id.bottom_promo_reward_3)
        assertEquals(listOf("60", "10000", "5"), rewards.map { text(sheet.findViewById(it), R.id.text_quantity) })
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.bottom_promo_button_reactivate).visibility)

        sheet.findViewById<View>(R.id.bottom_promo_text_code).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRINGGIFT24", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Code SPRINGGIFT24 copied", (ShadowToast.getLatestToast().view as TextView).text)

        val mora = openSheet("MORAFEST") // its first reward is one the app has no image for
        assertEquals("30000", text(mora.findViewById(R.id.bottom_promo_reward_1), R.id.text_quantity))
    }

    @Test
    fun activateOpensTheRedeemPageAndMovesTheCodeLast() {
        val announced = ArrayList<String>()
        // Records each adapter notification as text, so the test can check that activation reports
        // a move and a change rather than a removal.
        codes.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(start: Int, count: Int) { announced += "removed $start $count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { announced += "moved $from $to" }
            override fun onItemRangeChanged(start: Int, count: Int) { announced += "changed $start $count" }
        })
        openSheet("SPRINGGIFT24").findViewById<View>(R.id.bottom_promo_button_activate).performClick()
        settle(100)

        assertEquals(redeemPage("SPRINGGIFT24"), shadowOf(activity).nextStartedActivity.dataString)
        assertNull(activity.supportFragmentManager.findFragmentByTag("gipn2.book.array.promos"))
        // With the header at position 0, positions 1 to 3 are the three codes, and the activated
        // one has moved from 1 to the end.
        assertEquals(listOf("Promo codes", "ORESTREAM", "MORAFEST", "SPRINGGIFT24"), rowTexts(codes))
        // The move from adapter position 1 to 3 is followed by a change covering three rows from
        // position 1, so every code row is rebound with its new order and status.
        assertEquals(listOf("moved 1 3", "changed 1 3"), announced)
        assertEquals(View.INVISIBLE, codes.row("SPRINGGIFT24").findViewById<View>(R.id.code_item_status).visibility)
        assertTrue(Paper.book().read<Set<String>>("gipn2.book.promo.activated")!!.contains("SPRINGGIFT24"))
        // The stored list also puts the activated code last, with its status set to
        // Promo.STATUS_ACTIVATED.
        val stored = Paper.book().read<ArrayList<Promo>>("gipn2.book.array.promos")!!.last()
        assertEquals("SPRINGGIFT24" to Promo.STATUS_ACTIVATED, stored.code to stored.status)
    }

    @Test
    fun sheetShownWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        openSheet("ORESTREAM")
        // recreate() builds a new activity instance, so activity and codes must be read again from
        // the controller before use.
        controller.recreate()
        activity = controller.get()
        codes = activity.findViewById(R.id.recycler_codes)
        waitUntil("codes") { codes.childCount > 2 }
        // No sheet fragment is left under the tag after recreation, yet tapping the row again
        // still opens a working sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("gipn2.book.array.promos"))
        assertEquals("Available", text(openSheet("ORESTREAM"), R.id.bottom_promo_text_status))
    }

    @Test
    fun alreadyMarksWithoutOpeningAndReactivateOpensAgain() {
        openSheet("ORESTREAM").findViewById<View>(R.id.bottom_promo_button_already).performClick()
        settle(100)
        // The already button marks the code without starting any activity, but the code still
        // moves to the end of the list.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("Promo codes", "SPRINGGIFT24", "MORAFEST", "ORESTREAM"), rowTexts(codes))

        val sheet = openSheet("ORESTREAM")
        assertEquals("Activated", text(sheet, R.id.bottom_promo_text_status))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.bottom_promo_button_activate).visibility)
        sheet.findViewById<View>(R.id.bottom_promo_button_reactivate).performClick()
        assertEquals(redeemPage("ORESTREAM"), shadowOf(activity).nextStartedActivity.dataString)
        // Reactivate opens the redeem page while leaving the sheet in place, unlike activate,
        // which removes it.
        assertFalse(activity.supportFragmentManager.findFragmentByTag("gipn2.book.array.promos")!!.isRemoving)
    }
}
