/*
 * Robolectric tests of the resin and parametric countdowns. Each test builds MainActivity after a
 * fresh install, clicks a screen button to open a bottom sheet, then checks several things: the
 * target time kept in Paper, the Firebase topic named after that target's minute, the status dot,
 * the Accept/Cancel button and the text the GenSeekBar dial draws. Sheet transactions and the
 * FirebaseMessaging stub both post to the main looper, so each step idles that looper before
 * asserting. Other tests cover resuming after restart, restarting a running timer, screen
 * recreation and how the dial steps under touch.
 */
package com.melmeria.ghpme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.google.firebase.messaging.FirebaseMessaging
import com.melmeria.ghpme.views.GenSeekBar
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
import org.robolectric.annotation.Config
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimersTest {
    @Before
    fun install() = freshInstall(File("target/no-server-files"))

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun openSheet(activity: MainActivity, button: Int, tag: String): View {
        activity.findViewById<View>(button).performClick()
        // Runs the posted fragment transaction; without it findFragmentByTag returns null and the
        // !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The value text the dial draws (upper-cased, as drawn). */
    private fun valueText(bar: GenSeekBar): String {
        // The shadow canvas records each drawText call, so the bitmap only gives the dial
        // something to draw into.
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        bar.layout(0, 0, 400, 400)
        bar.draw(canvas)
        // Takes the first text drawn, so this holds only while the value is the dial's first
        // drawText call.
        return shadowOf(canvas).getDrawnTextEvent(0).text.toString()
    }

    private fun topicFor(prefix: String, target: Long): String {
        // Locale.US keeps ASCII digits under the "fa" qualifier, and GMT makes the topic
        // independent of the device zone; Date(0) gives prefix + "1970-01-01-00-00".
        val format = SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return prefix + format.format(Date(target))
    }

    private fun checkAcceptAndCancel(button: Int, tag: String, dot: Int, key: String, topicKey: String,
                                     prefix: String, progress: Int, added: Long) {
        val activity = start()
        val sheet = openSheet(activity, button, tag)
        val bar = sheet.findViewById<GenSeekBar>(R.id.genSeekBar)
        val accept = sheet.findViewById<Button>(R.id.button)
        assertEquals("Accept", accept.text)
        bar.progress = progress
        val before = System.currentTimeMillis()
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val target = Paper.book().read<Long>(key)!!
        // The target must lie from before+added up to 61 s later; for resin at progress 100, added
        // is 8 h, that is 28,800,000 ms.
        assertTrue(target in before + added..before + added + 60_000 + 1_000)
        val topic = topicFor(prefix, target)
        assertEquals(topic, Paper.book().read<String>(topicKey))
        // The stub only changes its topic set in a posted task, so this passes only after the idle
        // above.
        assertTrue(FirebaseMessaging.getInstance().topics.contains(topic))
        assertEquals(View.VISIBLE, activity.findViewById<View>(dot).visibility)
        assertEquals("Cancel", accept.text)
        assertFalse(bar.isEnabled)
        // Two seconds of fake time lets the countdown redraw; the text is passed as the failure
        // message so a mismatch shows what was drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(valueText(bar), valueText(bar).matches(Regex("\\d+ H.*")))

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(FirebaseMessaging.getInstance().topics.contains(topic))
        // Cancelling writes 0 to the key rather than deleting it.
        assertEquals(0L, Paper.book().read<Long>(key))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(dot).visibility)
        assertEquals("Accept", accept.text)
        assertTrue(bar.isEnabled)
    }

    @Test
    fun resinAcceptSubscribesTheTargetMinuteAndCancelUnsubscribes() = checkAcceptAndCancel(
        R.id.constraint_button_resin, "resin-bottom", R.id.resin_timer_status, "gipn2.book.resin.target",
        "gipn2.book.prefs.resin-topic", "gh-resin-", 100, TimeUnit.MINUTES.toMillis(8L * 60))

    /**
     * Under the fa qualifier, progress 5 must still give a 5 h target and an ASCII-digit topic.
     */
    @Test
    @Config(qualifiers = "fa")
    fun parametricAcceptSubscribesTheTargetMinuteInAsciiDigitsAndCancelUnsubscribes() = checkAcceptAndCancel(
        R.id.constraint_button_transformer, "parametric-bottom", R.id.parametric_timer_status,
        "gipn2.book.parametric.target", "gipn2.book.prefs.parametric-topic", "gh-parametric-", 5,
        TimeUnit.HOURS.toMillis(5))

    @Test
    fun storedTargetResumesAfterRestartAndStopsItselfWhenItRunsOut() {
        // A target 90 s ahead is stored before the activity exists, so the dot and the Cancel
        // label can only come from resuming it.
        Paper.book().write("gipn2.book.resin.target", System.currentTimeMillis() + 90_000)
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.resin_timer_status).visibility)
        val sheet = openSheet(activity, R.id.constraint_button_resin, "resin-bottom")
        assertEquals("Cancel", sheet.findViewById<Button>(R.id.button).text)

        // 100 s passes the 90 s target, so the countdown must end by itself and reset the key to
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.resin_timer_status).visibility)
        assertEquals(0L, Paper.book().read<Long>("gipn2.book.resin.target"))
        assertEquals("Accept", sheet.findViewById<Button>(R.id.button).text)
    }

    @Test
    fun startingAgainWhileRunningKeepsOnlyTheNewCountdown() {
        val timer = RPTimer2("gipn2.book.resin.target")
        val target = System.currentTimeMillis() + 90_000
        // The first target is now + 10 s; after 20 s it has passed, yet the timer must still run
        // with the second target stored.
        timer.startTimer(target - 80_000)
        timer.startTimer(target)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(timer.timerStatus)
        assertEquals(target, Paper.book().read<Long>("gipn2.book.resin.target"))
    }

    @Test
    fun sheetShownWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openSheet(controller.get(), R.id.constraint_button_resin, "resin-bottom")
        // After recreation the sheet is not restored, and opening it again shows Accept.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("resin-bottom"))
        val sheet = openSheet(controller.get(), R.id.constraint_button_resin, "resin-bottom")
        assertEquals("Accept", sheet.findViewById<Button>(R.id.button).text)
    }

    @Test
    fun dialValueTextInBothModes() {
        val activity = start()
        val resin = activity.layoutInflater.inflate(R.layout.dialog_bottom_resin, null)
            .findViewById<GenSeekBar>(R.id.genSeekBar)
        val hours = activity.layoutInflater.inflate(R.layout.dialog_bottom_parametric, null)
            .findViewById<GenSeekBar>(R.id.genSeekBar)
        // Disabled dials show the time given to setValueString; enabled ones show a value from
        // progress.
        resin.isEnabled = false
        hours.isEnabled = false
        // 3,723,000 ms is 3,723 s, which is 1 h, 2 min and 3 s.
        resin.setValueString(3_723_000)
        assertEquals("1 H 2 M 3 S", valueText(resin))
        resin.setValueString(59_000)
        assertEquals("59 S", valueText(resin))
        // 90,061,000 ms is 1 day, 1 h and 61 s; this dial drops minutes and seconds and leaves a
        // trailing space.
        hours.setValueString(90_061_000)
        assertEquals("1 D 1 H ", valueText(hours))
        hours.setValueString(2 * 86_400_000L)
        assertEquals("2 DAYS", valueText(hours))
        hours.setValueString(3 * 3_600_000L)
        assertEquals("3 HOURS", valueText(hours))
        // One minute is shown as "< 1M".
        hours.setValueString(60_000)
        assertEquals("< 1M", valueText(hours))

        hours.isEnabled = true
        // At progress 50 the hours dial shows 50 h as 2 D 2 H.
        hours.progress = 50
        assertEquals("2 D 2 H", valueText(hours))
        resin.isEnabled = true
        resin.progress = 42
        assertEquals("42", valueText(resin))
    }

    @Test
    fun turningTheDialMovesByStepsAndStopsAtMinAndMax() {
        val bar = start().layoutInflater.inflate(R.layout.dialog_bottom_resin, null)
            .findViewById<GenSeekBar>(R.id.genSeekBar)
        // A 400×400 layout puts the centre at (200, 200), and touch() offsets every point from
        // there.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 400)
        fun touch(action: Int, x: Float, y: Float) =
            bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 200 + x, 200 + y, 0))
        val bottom = 0f to 100f
        val left = -100f to 0f
        val top = 0f to -100f
        val right = 100f to 0f
        val nearBottomRight = 17f to 98f   // about 350 degrees from the bottom
        val nearBottomLeft = -9f to 99f    // about 5 degrees past the bottom

        assertEquals(0, bar.progress)
        touch(MotionEvent.ACTION_DOWN, bottom.first, bottom.second)
        // Turning backwards from the bottom would go below the minimum, so progress stays 0.
        touch(MotionEvent.ACTION_MOVE, nearBottomRight.first, nearBottomRight.second)
        assertEquals(0, bar.progress)
        touch(MotionEvent.ACTION_DOWN, bottom.first, bottom.second)
        for (point in listOf(left, top, right)) touch(MotionEvent.ACTION_MOVE, point.first, point.second)
        // A clockwise turn through left, top and right reaches 123.
        assertEquals(123, bar.progress)
        touch(MotionEvent.ACTION_MOVE, nearBottomRight.first, nearBottomRight.second)
        assertEquals(160, bar.progress)
        touch(MotionEvent.ACTION_MOVE, nearBottomLeft.first, nearBottomLeft.second)
        // Crossing past the bottom again leaves progress held at 160.
        assertEquals(160, bar.progress)
        // A press 190 px right of the centre, near the view's edge, is not taken.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 190f, 0f))
    }
}
