/*
 * Checks how the main screen loads its code, event and link lists from StandInServer and stores
 * them with Paper. Most tests serve stubs/appmaker. Others write temporary server roots with
 * expired codes, an empty event list or malformed JSON, then check that the lists fall back to
 * their empty row and that no link is stored. Tests switch StandInServer.root between activity
 * starts or before a resume, to tell apart rows that come from the network from rows that come
 * from storage.
 */
package com.melmeria.ghpme

import android.content.Intent
import android.util.ArraySet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.standin.StandInServer
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private fun codes(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recycler_codes)

    @Test
    fun codesComeAvailableFirstThenActivatedWithoutExpiredAndAreStored() {
        freshInstall()
        // Marking ORESTREAM activated before the start makes it sort after the available codes and
        // lose its status mark.
        Paper.book().write("gipn2.book.promo.activated", ArraySet(listOf("ORESTREAM")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("codes") { codes(activity).childCount > 2 }

        val expected = listOf("Promo codes", "SPRINGGIFT24", "MORAFEST", "ORESTREAM")
        assertEquals(expected, rowTexts(codes(activity)))
        val status = { code: String -> codes(activity).row(code).findViewById<View>(R.id.code_item_status).visibility }
        assertEquals(View.VISIBLE, status("SPRINGGIFT24"))
        assertEquals(View.INVISIBLE, status("ORESTREAM"))
        val icons = listOf(R.id.code_item_smallImage1, R.id.code_item_smallImage2, R.id.code_item_smallImage3)
            .map { codes(activity).row("SPRINGGIFT24").findViewById<ImageView>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), icons.map { it.visibility })
        assertEquals(View.GONE, codes(activity).row("MORAFEST").findViewById<View>(R.id.code_item_smallImage2).visibility)

        // With the server pointed at a root that has no files before the second start, the same
        // rows can only come from what the first start stored.
        StandInServer.root = File("target/no-server-files")
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(300)
        assertEquals(expected, rowTexts(codes(next)))
    }

    @Test
    fun eventsFillAndATapOpensTheEventPage() {
        freshInstall()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = activity.findViewById<RecyclerView>(R.id.recycler_events)
        // Exactly three rows: the header and two events.
        waitUntil("events") { events.childCount == 3 }

        assertEquals(listOf("Web events", "Lantern Rite Web Event", "Photo Contest"), rowTexts(events))
        events.row("Photo Contest").findViewById<View>(R.id.event_item_constraint).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.hoyolab.com/article/photo-contest", opened.dataString)
    }

    @Test
    fun linkListFromTheRepositoryIsStoredAndUsedByTheButtons() {
        freshInstall()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val map = "https://act.hoyolab.com/ys/app/interactive-map/index.html?lang=en-us"
        // Waits until the served map link is stored, then checks the stored paimon.moe link and
        // that the map and builds buttons open the served pages.
        waitUntil("stored links") { Paper.book().read<String>("gipn2.book.url.map") == map }

        assertEquals("https://paimon.moe/wish", Paper.book().read<String>("gipn2.book.url.paimon.moe"))
        activity.findViewById<View>(R.id.main_map_button).performClick()
        assertEquals(map, shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.main_builds_button).performClick()
        assertEquals("https://act.hoyolab.com/ys/event/bbs-lineup-ys-sea/index.html?lang=en-us",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun listsShrinkBackToTheEmptyRowWhenTheServerHasNothingCurrent() {
        freshInstall()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val events = controller.get().findViewById<RecyclerView>(R.id.recycler_events)
        waitUntil("lists") { codes(controller.get()).childCount > 2 && events.childCount > 2 }

        val empty = Files.createTempDirectory("empty-server").toFile()
        File(empty, "re").mkdirs()
        // Copies the sample codes with every expired flag set to true and serves an empty EVENTS
        // array, so neither list has anything current.
        File(empty, "re/promos.json").writeText(File("stubs/appmaker/re/promos.json").readText()
            .replace("\"expired\": false", "\"expired\": true"))
        File(empty, "re/events.json").writeText("""{"EVENTS": []}""")
        StandInServer.root = empty
        // The pause and resume is expected to trigger a new request, after which each list must
        // shrink to two rows: its header and its empty text.
        controller.pause().resume()
        waitUntil("empty lists") { codes(controller.get()).childCount == 2 && events.childCount == 2 }
        assertEquals(listOf("Promo codes", "No codes yet"), rowTexts(codes(controller.get())))
        assertEquals(listOf("Web events", "No web events yet"), rowTexts(events))
    }

    @Test
    fun badAnswersLeaveTheListsAndLinksAsTheyWere() {
        val bad = Files.createTempDirectory("bad-server").toFile()
        File(bad, "re").mkdirs()
        // A code without a period, a URL map with only two entries and an events request answered
        // with 404 are each expected to be rejected. The lists should keep their empty row and no
        // map link should be stored.
        File(bad, "re/promos.json").writeText("""{"CODES": [{"code": "NOPERIOD"}]}""")
        File(bad, "re/urls.json").writeText("""{"URLS": {"daily": "https://example.org/d", "map": "https://example.org/m"}}""")
        freshInstall(bad) // events.json is missing: the server answers 404
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uses settle rather than waitUntil, because the expected outcome is that nothing changes.
        settle()

        assertEquals(listOf("Promo codes", "No codes yet"), rowTexts(codes(activity)))
        assertEquals(listOf("Web events", "No web events yet"), rowTexts(activity.findViewById(R.id.recycler_events)))
        assertNull(Paper.book().read<String>("gipn2.book.url.map"))
    }
}
