package com.melmeria.ghpme

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.standin.StandInServer
import io.paperdb.Paper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [done] holds, while the app's request threads work. */
fun waitUntil(what: String, seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** Lets the app's requests run for a while, for answers that must change nothing. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Empties the app's storage and serves the sample files, so each test starts like a new install. */
fun freshInstall(serverRoot: File = File("stubs/appmaker")) {
    StandInServer.start()
    StandInServer.root = serverRoot
    Paper.book().destroy()
}

/** The main text of each row a list shows: title, empty text, code or event name. */
fun rowTexts(list: RecyclerView): List<String> =
    (0 until list.childCount).map { row ->
        val view = list.getChildAt(row)
        listOf(R.id.text_header_title, R.id.empty_item_text, R.id.code_item_code, R.id.event_item_title)
            .firstNotNullOf { view.findViewById<TextView>(it) }.text.toString()
    }

fun RecyclerView.row(text: String): View = getChildAt(rowTexts(this).indexOf(text))!!
